/*
 * Chooses between the order-status view and the other-party view of a purchase. Whichever view it
 * renders receives the same purchase and navigation controller.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.galraro.sdk.model.Purchase

/**
 * Any classId other than 0 shows the other user instead of the order status.
 */
@Composable
internal fun SaleStatusOrOtherUser(purchase: Purchase, controller: NavHostController, classId: Int) {
    when (classId) {
        0 -> {
            OrderStatus(purchase, controller)
        }
        else -> {
            SaleOtherUser(purchase, controller)
        }
    }
}
