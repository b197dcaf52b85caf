/*
 * Pages one section's search results for Paging 3: load fetches the page for its key, 1 when there
 * is none, and flattens the products of every result the repo returns into one list.
 */
package com.galraro.app.market.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo

/**
 * The products a search finds within one section; keys are 1-based pages and an empty page ends
 * the list.
 */
class SearchSectionDataSource(
    private val repo: CatalogRepo,
    private val query: String?,
    private val section: String,
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val page = params.key ?: 1
        return try {
            val products = repo.search(query?.trim(), section, page).flatMap { it.products.orEmpty() }
            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * prevKey is always null, so the key comes from nextKey - 1. A page keyed 3 has nextKey 4 and
     * refreshes at 3; a last page has no nextKey, so refresh starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
