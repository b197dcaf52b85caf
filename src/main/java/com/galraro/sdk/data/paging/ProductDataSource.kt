/*
 * Runs a section search on CatalogService one numbered page at a time, forward only, and maps
 * exceptions to LoadResult.Error.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.model.Product

/**
 * Search results of one section (product/search): the products of the first row of each page.
 */
class ProductDataSource(
    private val service: CatalogService,
    private val query: String?,
    private val sectionType: String,
) : PagingSource<Int, Product>() {

    /**
     * prevKey is always null, so the refresh key is nextKey - 1: nextKey 6 refreshes page 5. No
     * nextKey means a reload from page 1.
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
            // A response with no rows, or a first row with null products, gives an empty page and
            // so ends paging.
            val result = service.search(query, sectionType, pageNumber).firstOrNull()?.products ?: listOf()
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
