package com.galraro.app.market.listing

import androidx.paging.PagingData

internal suspend fun ListingFragment.submitVideos(it: PagingData<*>) {
    // Cast is unchecked; the caller must supply ListingVideo items.
    @Suppress("UNCHECKED_CAST")
    binding.listingView.setVideos(it as PagingData<ListingVideo>)
}
