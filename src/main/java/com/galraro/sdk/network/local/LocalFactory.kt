/*
 * LocalRepo only holds a client, and its calls are added as extension functions in LocalRequests;
 * localRepo uses globalClient unless another client is passed.
 */
package com.galraro.sdk.network.local

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the local (metro) listings repo on the app's client. The server's paths for local
 * listings are not known, so the repo holds no calls yet.
 */
class LocalFactory(val client: HttpClient = globalClient) {
    val localRepo by lazy { LocalRepo(client) }
}

class LocalRepo(val client: HttpClient)
