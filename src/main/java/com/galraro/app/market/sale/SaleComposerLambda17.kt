/*
 * Calls SaleListings with captured listings, offer flag and open callback as a (Composer, Int)
 * lambda. Both classId branches make the same call.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

@Suppress("KotlinFunctionalInterface")
class SaleComposerLambda17: (Composer, Int) -> Unit {
    private val listings: List<Offer>
    private val currentOffer: Boolean
    private val classId: Int
    private val onOpen: (Offer) -> Unit
    constructor(
        listings: List<Offer>,
        currentOffer: Boolean,
        onOpen: (Offer) -> Unit,
        flags: Int,
        classId: Int
    ) {
        this.classId = classId
        this.listings = listings
        this.currentOffer = currentOffer
        this.onOpen = onOpen
    }
    override fun invoke(composer: Composer, changed: Int): Unit {
        when (classId) {
            0 -> {
                // The outer changed value is ignored. A fixed value of 1, passed through
                // updateChangedFlags, is sent instead, so the call does not depend on the caller's
                // flags.
                SaleListings(listings, currentOffer, onOpen, composer, updateChangedFlags(1))
            }
            else -> {
                SaleListings(listings, currentOffer, onOpen, composer, updateChangedFlags(1))
            }
        }
    }
}
