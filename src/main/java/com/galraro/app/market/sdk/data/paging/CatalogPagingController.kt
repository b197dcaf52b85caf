/*
 * Wraps a CatalogRepo to build paged product flows for a filtered catalog listing and for a
 * section search. Both go through getPagingData with a page size of 20. Each flow is therefore
 * cached in the scope the caller passes, and every refresh builds a new source from the factory
 * lambda.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingData
import com.galraro.app.market.section.getProductsPage
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Pages the catalog's products for the fragment screens. */
class CatalogPagingController(private val repo: CatalogRepo) {
    /** The products matching [filters] (passed as query params), 20 a page. */
    fun getCatalogProducts(scope: CoroutineScope, filters: Map<String, String>): Flow<PagingData<Product>> =
        getPagingData(scope, 20) { repo.getProductsPage(limit = 20, params = filters) }

    /** The products a search for [query] finds within [section], 20 a page. */
    fun search(scope: CoroutineScope, query: String?, section: String): Flow<PagingData<Product>> =
        getPagingData(scope, 20) { com.galraro.app.market.search.SearchSectionDataSource(repo, query, section) }
}

/**
 * A shorthand that builds a new controller on each call; a controller keeps no state besides its
 * repo.
 */
fun CatalogRepo.pagingController() = CatalogPagingController(this)
