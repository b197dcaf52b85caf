package com.galraro.app.market.listing

import androidx.paging.PagingData

internal suspend fun ListingFragment.submitVideos(it: PagingData<*>) {
    // Cast is unchecked; the caller must supply VideoLink items.
    @Suppress("UNCHECKED_CAST")
    binding.listingView.setVideos(it as PagingData<com.galraro.sdk.model.VideoLink>)
}
