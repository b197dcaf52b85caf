/*
 * Every method forwards to TradeinService. The calls that take filters first flatten the filter
 * map with toParams, so the service only ever sees string-to-string parameters, and a null filter
 * map is accepted everywhere.
 */
package com.galraro.sdk.network.tradein

import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.model.TradeinResults

/**
 * Trade-in offers for a product. A filter set (filter slug to checked choice slugs) goes out as
 * one query parameter per filter, its choices joined by commas.
 */
class TradeinRepo(val tradeinService: TradeinService) {

    suspend fun getFilters(product: String): List<FilterOption> = tradeinService.filters(product)

    /** Same as getFilters. */
    suspend fun getTradein(product: String): List<FilterOption> = getFilters(product)

    suspend fun getStats(product: String, filters: Map<String, Set<String>>?): TradeIn =
        tradeinService.offerStats(product, filters.toParams())

    /** Same as getStats. */
    suspend fun tokenLogin(product: String, filters: Map<String, Set<String>>?): TradeIn =
        getStats(product, filters)

    /**
     * page is passed through untouched; this is the only paged call in the repo.
     */
    suspend fun getOffers(product: String, filters: Map<String, Set<String>>?, page: Int): TradeinResults =
        tradeinService.offers(product, filters.toParams(), page)

    /** The referral link of an offer, for a condition when one is chosen. */
    suspend fun createUrl(offerId: String, condition: String?): PaypalLink =
        tradeinService.url(offerId, condition)

    /** Same as createUrl. */
    suspend fun tokenLogin(offerId: String, condition: String?): PaypalLink = createUrl(offerId, condition)

    /**
     * A null map gives no parameters. For example, "color" to setOf("red","blue") becomes
     * color=red,blue, with the choices in the set's iteration order, and an empty set gives an
     * empty value.
     */
    private fun Map<String, Set<String>>?.toParams(): Map<String, String> =
        this?.mapValues { it.value.joinToString(",") } ?: emptyMap()
}
