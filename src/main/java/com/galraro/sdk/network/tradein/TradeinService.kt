/*
 * Wraps a shared HttpClient to read trade-in offer data: each suspend method sends one GET, builds
 * its path and query inside the url block, and turns the response body into its declared return
 * type via body(). The class holds no state beyond the client, so the calls are independent and
 * may run in any order.
 */
package com.galraro.sdk.network.tradein

import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.model.TradeinResults

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

/**
 * Sell / trade-in endpoints.
 */
class TradeinService(val client: HttpClient) {

    /** `GET trade-in/v1/offers/filters` → `List<FilterOption>`. */
    suspend fun filters(product: String): List<FilterOption> =
        client.get {
            url {
                encodedPath = "trade-in/v1/offers/filters"
                // set replaces any existing product value, so the query carries exactly one.
                parameters.set("product", product)
            }
        }.body()

    /** `GET trade-in/v1/offers/offer` → the trade-in summary block (`TradeIn`). */
    suspend fun offerStats(product: String, params: Map<String, String>): TradeIn =
        client.get {
            url {
                encodedPath = "trade-in/v1/offers/offer"
                // Caller entries go in first; because product is then appended, not set, a product
                // key in params yields two product values.
                params.forEach { (k, v) -> parameters.append(k, v) }
                parameters.append("product", product)
            }
        }.body()

    /** `GET trade-in/v1/offers` → offer listings, paged. */
    suspend fun offers(product: String, params: Map<String, String>, page: Int): TradeinResults =
        client.get {
            url {
                encodedPath = "trade-in/v1/offers"
                params.forEach { (k, v) -> parameters.append(k, v) }
                parameters.append("product", product)
                // The page number is sent as decimal text, so page 3 becomes page=3.
                parameters.append("page", page.toString())
            }
        }.body()

    /** `GET trade-in/v1/offers/{id}/referral` → the PayPal link for an offer, optionally for a condition. */
    suspend fun url(offerId: String, condition: String?): PaypalLink =
        client.get {
            url {
                encodedPath = "trade-in/v1/offers/$offerId/referral"
                // When condition is null the parameter is left out entirely rather than sent
                // empty.
                condition?.let { parameters.set("condition", it) }
            }
        }.body()
}
