/*
 * Chooses which sale action button to show for a purchase, and passes the same purchase, state and
 * model to each choice.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composable
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.sdk.model.Purchase

@Composable
internal fun SaleActionReportButtonPreview(purchase: Purchase, state: SharedAppState, model: SaleViewModel, classId: Int) {
    when (classId) {
        0 -> {
            SaleActionCompleteButton(purchase, state, model)
        }
        1 -> {
            SaleActionShippingButton(purchase, state, model)
        }
        else -> {
            // Any classId other than 0 or 1 falls back to SaleActionButton.
            SaleActionButton(purchase, state, model)
        }
    }
}
