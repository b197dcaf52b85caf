/*
 * Fetches one metro's local listings from LocalService page by page, moving forward only and
 * mapping any exception to LoadResult.Error.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.LocalService
import com.galraro.sdk.model.Listing

/**
 * Local listings of one metro (local/metro/listings/{metro}), page by page.
 */
class LocalListingDataSource(
    private val service: LocalService,
    private val metroSlug: String,
) : PagingSource<Int, Listing>() {

    /**
     * prevKey is never set, so the refresh page is the anchor page's nextKey minus one: nextKey 2
     * means page 1. An anchor on the final page yields null, and the reload starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Listing>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listing> {
        // Keys are 1-based page numbers; an empty page ends the list.
        val pageNumber = params.key ?: 1
        return try {
            val result = service.getLocalListings(metroSlug, pageNumber)
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
