/*
 * Touching listingRepo first also builds listingService, because the repo's initializer reads it;
 * with no client passed, both run on globalClient.
 */
package com.galraro.sdk.network.listing

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the listing service and repo on the app's client; each is created on first access and reused.
 */
class ListingFactory(val client: HttpClient = globalClient) {
    val listingService by lazy { ListingService(client) }
    val listingRepo by lazy { ListingRepo(listingService) }
}
