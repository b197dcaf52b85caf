/*
 * Defines a serializable trade-in route carrying a slug, a helper that navigates to it, and the
 * top bar's back-arrow icon.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import kotlinx.serialization.Serializable

/**
 * Only holds the nested route type and keeps no state.
 */
class TradeinComposer {

    /** The trade-in offers for a product. */
    @Serializable
    data class Tradein(val slug: String)
}

fun navigateToTradein(navController: NavController, slug: String) {
    // The serializable route object is the destination, so the slug travels as a typed argument.
    navController.navigate(TradeinComposer.Tradein(slug))
}

/** Navigation icon of the trade-in top bar. */
val tradeinNavIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
