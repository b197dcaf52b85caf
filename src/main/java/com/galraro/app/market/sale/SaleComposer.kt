/*
 * Defines a serializable route holding a sale code and comments flag, plus a helper that navigates
 * to it.
 */
package com.galraro.app.market.sale

import androidx.navigation.NavController
import kotlinx.serialization.Serializable

class SaleComposer {

    @Serializable
    data class Sale(
        val code: String,
        val showComments: Boolean = false,
    )
}

fun navigateToSale(navController: NavController, code: String, showComments: Boolean = false) {
    // The Sale instance is the type-safe route, so its fields become navigation arguments.
    navController.navigate(SaleComposer.Sale(code, showComments))
}
