/*
 * Flips a listing's subscribed flag before the repo call so the change shows at once, then flips
 * it back if the call throws.
 */
package com.galraro.app.market.util

import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.subscribe

class SubscriptionHelper(
    private val dataHelper: ListingRepo,
    var listing: Listing,
) {

    suspend fun toggle(): Boolean {
        listing.subscribed = !listing.subscribed

        try {
            dataHelper.subscribe(listing.code, listing.subscribed)
        } catch (e: Exception) {
            // Restores the flag the listing had before toggle.
            listing.subscribed = !listing.subscribed
        }

        return listing.subscribed
    }
}
