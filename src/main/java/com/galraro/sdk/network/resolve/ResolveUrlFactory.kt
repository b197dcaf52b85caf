/*
 * resolveUrlRepo's initializer reads resolveUrlService, so the first access to the repo builds the
 * service too, both on globalClient by default.
 */
package com.galraro.sdk.network.resolve

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the URL-resolve service and repo on the app's client; each is created on first access.
 */
class ResolveUrlFactory(val client: HttpClient = globalClient) {
    val resolveUrlService by lazy { ResolveUrlService(client) }
    val resolveUrlRepo by lazy { ResolveUrlRepo(resolveUrlService) }
}
