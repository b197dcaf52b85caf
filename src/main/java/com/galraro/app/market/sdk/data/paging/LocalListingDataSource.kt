/*
 * Pages a metro's local listings forward by page number, starting at 1 and stopping once a page
 * comes back empty.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.network.local.LocalRepo
import com.galraro.sdk.network.local.getListingsLocal

class LocalListingDataSource(
    private val service: LocalRepo,
    private val metroSlug: String,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key, so it uses page 1. Later keys count up by one, for example 1,
        // 2, 3.
        val offset = params.key ?: 1
        return try {
            val listings = service.getListingsLocal(metroSlug, offset)
            LoadResult.Page(
                data = listings,
                prevKey = null,
                nextKey = if (listings.isEmpty()) null else offset + 1
            )
        } catch (e: Exception) {
            // A thrown exception becomes an Error result for the pager rather than propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * Rebuilds a key from the page nearest the anchor. Because prevKey is always null, a page
     * loaded with key 3 has nextKey 4, and the refresh restarts at 3.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
