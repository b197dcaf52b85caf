/*
 * The repo wraps the service built here, so both share the factory's client.
 */
package com.galraro.sdk.network.catalog

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the catalog service and repo on the app's client; each is created on first access and reused.
 */
class CatalogFactory(val client: HttpClient = globalClient) {
    /**
     * Separate factories build separate services.
     */
    val catalogService by lazy { CatalogService(client) }
    val catalogRepo by lazy { CatalogRepo(catalogService) }
}
