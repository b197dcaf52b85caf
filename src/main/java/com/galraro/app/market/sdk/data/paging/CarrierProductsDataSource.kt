/*
 * Pages a carrier's products from CatalogRepo forward only, starting at page 1 and stopping after
 * the first empty page.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo

internal class CarrierProductsDataSource(
    private val service: CatalogRepo,
    private val carrierSlug: String,
) : PagingSource<Int, Product>() {

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            val pageNumber = params.key ?: 1
            val result = service.getCarrierProducts(carrierSlug, pageNumber).run {
                // A null product list counts as an empty page, which ends paging.
                this.products ?: listOf()
            }
            LoadResult.Page(
                result,
                null,
                if (result.isNotEmpty()) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            // Any failure becomes an error result for the pager instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
