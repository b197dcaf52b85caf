/*
 * marketRepo reads marketService in its initializer, so the first access to the repo builds both,
 * on globalClient unless a client is given.
 */
package com.galraro.sdk.network.market

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the market service and repo on the app's client; each is created on first access and
 * reused.
 */
class MarketFactory(val client: HttpClient = globalClient) {
    val marketService by lazy { MarketService(client) }
    val marketRepo by lazy { MarketRepo(marketService) }
}
