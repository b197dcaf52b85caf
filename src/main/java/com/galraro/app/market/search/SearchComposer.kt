package com.galraro.app.market.search

import kotlinx.serialization.Serializable

class SearchComposer {

    /**
     * All defaults: decoding an empty object gives a null initial query.
     */
    @Serializable
    data class Search(val initialQuery: String? = null)

}

/** The search that a browse item stands for, opened with its query. */
fun com.galraro.sdk.model.Browse.searchRoute(): SearchComposer.Search = SearchComposer.Search(query)
