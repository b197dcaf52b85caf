/*
 * Loads a product's listings from CatalogService one numbered page at a time, forward only, and
 * reports exceptions as LoadResult.Error.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.model.Listing

/**
 * A product's listings under the chosen variations (product/listings/{slug}), page by page.
 */
class ListingDataSource(
    private val service: CatalogService,
    private val productSlug: String,
    private val variantMap: HashMap<String, Set<String>>?,
) : PagingSource<Int, Listing>() {

    /**
     * Since prevKey is always null, the refresh key is nextKey - 1, for example 5 - 1 = page 4. An
     * anchor on the last page gives null, so the refresh starts over at page 1.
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
            // A null variantMap is passed as a FilterSet over an empty map.
            val result = service.getListings(productSlug, "", FilterSet(variantMap ?: HashMap()), pageNumber)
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
