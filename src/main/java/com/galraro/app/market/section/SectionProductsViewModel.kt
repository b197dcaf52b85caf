/*
 * Exposes a paged product list filtered by the given string map. The pager's page size and the
 * repository's per-request limit are both 20, so each load fetches one page.
 */
package com.galraro.app.market.section

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.sdk.data.paging.getPagingData
import com.galraro.sdk.network.catalog.CatalogRepo

class SectionProductsViewModel(
    @JvmField var repo: CatalogRepo,
    map: Map<String, String>
) : ViewModel() {

    val products = getPagingData(
        coroutineScope = viewModelScope,
        pageSize = 20,
        pagingSourceFactory = {
            repo.getProductsPage(limit = 20, params = map)
        }
    )
}
