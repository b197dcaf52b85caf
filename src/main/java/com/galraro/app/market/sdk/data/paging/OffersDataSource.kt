/*
 * Pages trade-in offers for one product and a filter map through the trade-in service, 10 per
 * page. load requests 1-based pages and continues as long as the response carries a next link.
 * getOffersPaginated passes an empty map when no filters are given, so the source never receives
 * null filters.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galraro.sdk.model.Offer
import com.galraro.sdk.network.tradein.TradeinService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Trade-in offers for a product and filter set; the server's `next` link decides whether another
 * page follows.
 */
class OffersDataSource(
    private val service: TradeinService,
    private val product: String,
    private val filters: Map<String, String>,
) : PagingSource<Int, Offer>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Offer> {
        val page = params.key ?: 1
        return try {
            val results = service.offers(product, filters, page)
            // Page 1 with a next link yields nextKey 2. How many offers the page holds plays no
            // part in the decision.
            LoadResult.Page(
                data = results.offers,
                prevKey = null,
                nextKey = if (results.next != null) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Offer>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}

fun getOffersPaginated(
    service: TradeinService,
    scope: CoroutineScope,
    product: String,
    filters: Map<String, String>?
): Flow<PagingData<Offer>> =
    getPagingData(scope, 10) { OffersDataSource(service, product, filters ?: mapOf()) }
