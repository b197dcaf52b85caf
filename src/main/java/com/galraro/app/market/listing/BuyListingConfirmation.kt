package com.galraro.app.market.listing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun ListingFragment.handleBuyListingConfirmed(
    scope: CoroutineScope,
    result: Boolean
) {
    //buy on the first confirmed event, then stop collecting
    if (result) {
        buyListing()
        // Cancelling the collecting scope makes sure one confirmation buys only once.
        scope.cancel()
    }
}
