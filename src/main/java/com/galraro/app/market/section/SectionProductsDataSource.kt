/*
 * Pages the catalog's filtered product list for Paging 3. The extension at the end gives a pager a
 * new source on each refresh, because an invalidated PagingSource cannot be reused.
 */
package com.galraro.app.market.section

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.model.toRow

/**
 * The products of the catalog's product list for one set of filters; keys are 1-based pages and a
 * page with fewer than [limit] products ends the list.
 */
class SectionProductsDataSource(
    private val repo: CatalogRepo,
    private val params: Map<String, String>,
    private val limit: Int,
) : PagingSource<Int, Product>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        val page = params.key ?: 1
        return try {
            // this.params is the filter map; a plain params here would be the Paging load
            // parameters.
            val products = repo.catalogService.products(this.params, page).toRow().products.orEmpty()
            // With limit 20, a full page of 20 asks for page + 1, and a page of 7 ends the list.
            LoadResult.Page(
                data = products,
                prevKey = null,
                nextKey = if (products.size < limit) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh keys work as in the search source: nextKey - 1, or page 1 when there is none.
     */
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

/** A fresh source of the filtered product list, for each refresh of a pager. */
fun CatalogRepo.getProductsPage(limit: Int, params: Map<String, String>): PagingSource<Int, Product> =
    SectionProductsDataSource(this, params, limit)
