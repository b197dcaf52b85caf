/*
 * Loads a carrier's products from MobileService one numbered page at a time, forward only, and
 * turns any exception into an error result. A null product list counts as an empty, final page.
 */
package com.galraro.sdk.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.data.network.service.MobileService
import com.galraro.sdk.model.Product

/**
 * Products of one carrier's page (mobile/carrier/{slug}), page by page.
 */
class CarrierProductsDataSource(
    private val service: MobileService,
    private val carrierSlug: String,
) : PagingSource<Int, Product>() {

    /**
     * prevKey is always null here, so the key comes from nextKey - 1. An anchor on the page with
     * nextKey 4 refreshes from page 3, and an anchor on the last page gives null, so the refresh
     * starts from page 1.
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
            val result = service.getProducts(carrierSlug, pageNumber).products ?: listOf()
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
