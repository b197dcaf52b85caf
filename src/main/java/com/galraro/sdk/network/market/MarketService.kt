/*
 * getHome sends GET v3/home through the injected client and decodes the reply into a list of Row.
 */
package com.galraro.sdk.network.market

import com.galraro.sdk.model.Row
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class MarketService(private val client: HttpClient) {

    /** The rows of the home screen (banners, product rows, browse grids). */
    suspend fun getHome(): List<Row> = client.get("v3/home").body()
}
