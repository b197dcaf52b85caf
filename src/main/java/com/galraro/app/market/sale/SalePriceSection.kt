/*
 * Chooses one price-related block of a sale from an integer selector. The price block then splits
 * on whether the current user is the seller, and shows either the fee grid or the plain price
 * details.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composable
import com.galraro.sdk.model.Purchase

/**
 * Picks one price section by classId: 0 is the price block, 1 shipments, and any other value
 * payments.
 */
@Composable
internal fun SalePriceSection(purchase: Purchase, classId: Int) {
    when (classId) {
        0 -> {
            // Sellers see the fee breakdown, everyone else the plain price details
            if (purchase.currentSeller) {
                // The payout shown is the purchase's priceToSeller as given, not ask price minus
                // fee computed here.
                SellerFeeGrid(
                    purchase.askPrice,
                    purchase.feeSeller,
                    purchase.priceToSeller
                )
            } else {
                PriceDetails(purchase)
            }
        }

        1 -> {
            SaleShipments(purchase)
        }

        else -> {
            SalePayments(purchase)
        }
    }
}
