/*
 * tradeinRepo's initializer reads tradeinService, so the first access to the repo builds both, on
 * globalClient when no client is given.
 */
package com.galraro.sdk.network.tradein

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the trade-in service and repo on the app's client; each is created on first access.
 */
class TradeinFactory(val client: HttpClient = globalClient) {
    val tradeinService by lazy { TradeinService(client) }
    val tradeinRepo by lazy { TradeinRepo(tradeinService) }
}
