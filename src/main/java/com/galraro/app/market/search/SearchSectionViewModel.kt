package com.galraro.app.market.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.zzs
import com.galraro.app.market.dagger.DaggerMarketComponent
import com.galraro.app.market.sdk.data.paging.getPagingData
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow

class SearchSectionViewModel(
    component: DaggerMarketComponent.MarketComponentImpl,
    slug: String?,
    query: String
) : ViewModel() {

    /**
     * Built once at construction, so slug and query stay fixed for this instance.
     */
    val pager = run {
        // A null provider result throws instead of building a pager without a repository.
        val catalogRepo = component.provideCatalogRepoProvider.get().takeIf { it != null }
            ?: throw UninitializedPropertyAccessException("lateinit property catalogRepo has not been initialized")
        val source = zzs(catalogRepo.catalogService)
        MutableStateFlow(LoadingState.Start)
        // Pages of 10 items, each page produced from the wrapped catalog service
        getPagingData(viewModelScope, 10) { source(slug, query) }
    }

}
