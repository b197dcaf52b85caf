package com.galraro.app.market.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.app.market.sdk.data.paging.getPagingData
import com.galraro.sdk.network.catalog.CatalogRepo

/**
 * Pages the products of one search result section: the query searched within the section slug.
 */
class SearchSectionViewModel(
    @JvmField var catalogRepo: CatalogRepo,
    query: String?,
    slug: String
) : ViewModel() {

    /**
     * Built once at construction, so slug and query stay fixed for this instance.
     */
    val pager = run {
        // Pages of 10 items, each page produced from the catalog search within the section
        getPagingData(viewModelScope, 10) { SearchSectionDataSource(catalogRepo, query, slug) }
    }

}
