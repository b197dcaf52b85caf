/*
 * Loads a section's products from CatalogService with a fixed filter map, one numbered page at a
 * time and forward only; exceptions become LoadResult.Error.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.model.Product

/**
 * Products of a section under the given filters (catalog/product/list), page by page.
 */
class SectionProductsDataSource(
    private val service: CatalogService,
    private val filterMap: Map<String, String>,
) : PagingSource<Int, Product>() {

    /**
     * prevKey is never set, so the refresh key is nextKey - 1. An anchor on a page with nextKey 3
     * reloads from page 2, and an anchor on the last page reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // Keys are 1-based page numbers; an empty page ends the list.
        val pageNumber = params.key ?: 1
        return try {
            val result = service.getProducts(filterMap, pageNumber).products ?: listOf()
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
