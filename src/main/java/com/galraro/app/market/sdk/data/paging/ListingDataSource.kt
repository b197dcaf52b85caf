/*
 * Pages a product's listings for Jetpack Paging by calling the catalog service with the query, an
 * optional filter map and a 1-based page number. The pager calls load for each page and
 * getRefreshKey on invalidation. getListingsPaginated creates a fresh source for each refresh and
 * wraps it in a cached flow.
 */
@file:JvmName("ListingDataSourceKt")

package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.catalog.CatalogService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Listings of one product for a filter set; keys are 1-based pages and an empty page ends the list.
 */
class ListingDataSource(
    private val catalogService: CatalogService,
    private val query: String,
    private val filters: Map<String, Set<String>>?,
) : PagingSource<Int, Listing>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Listing> {
        // A load without a key is the first load. prevKey stays null throughout, so the list only
        // grows forward from page 1.
        val page = params.key ?: 1
        return try {
            val listings = catalogService.listings(query, filters, page)
            LoadResult.Page(
                data = listings,
                prevKey = null,
                nextKey = if (listings.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // Exceptions are returned as an error result rather than thrown, so the pager reports
            // them through its load states.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Listing>): Int? {
        // For example, an anchor on a page with nextKey 5 gives refresh key 4. With no anchor yet
        // the result is null, and the refresh starts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

/**
 * Builds a paged listing stream for one query and filter set, shared and cached in the given
 * scope; each page requests ten items.
 */
fun getListingsPaginated(
    catalogService: CatalogService,
    coroutineScope: CoroutineScope,
    query: String,
    filters: Map<String, Set<String>>?
): Flow<PagingData<Listing>> =
    getPagingData(coroutineScope, 10) { ListingDataSource(catalogService, query, filters) }
