package com.galraro.app.market.section

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.dagger.DaggerMarketComponent
import com.galraro.app.market.sdk.data.paging.getPagingData
import com.galraro.sdk.network.catalog.CatalogRepo

/**
 * Pages the products of a section; map is passed unchanged as query params on every page request.
 */
class SectionProductsViewModel(
    impl: DaggerMarketComponent.MarketComponentImpl,
    map: Map<String, String>
) : ViewModel() {
    private val repo = impl.provideCatalogRepoProvider.get() as CatalogRepo

    /**
     * pageSize and limit must stay equal, both 20, or page boundaries would not line up.
     */
    val products = getPagingData(
        scope = viewModelScope,
        pageSize = 20,
        source = {
            repo.getProductsPage(it, limit = 20, params = map)
        }
    )
}
