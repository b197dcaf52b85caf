package com.galraro.app.market.sell.tradein

import androidx.navigation.NavController
import kotlinx.serialization.Serializable

class TradeinComposer {

    /** The trade-in offers for a product. */
    @Serializable
    data class Tradein(val slug: String)
}

fun navigateToTradein(navController: NavController, slug: String) {
    navController.navigate(TradeinComposer.Tradein(slug))
}
