/*
 * Asks the given listing view model to refresh its listing and suspends while that call runs.
 */
package com.galraro.app.market.photo

import com.galraro.app.market.listing.ListingViewModel

/**
 * Refresh [ListingViewModel].
 *
 * @param listingModel Listing
 */
internal suspend fun refreshListingAfterUpload(listingModel: ListingViewModel) {
    listingModel.refreshListing()
}
