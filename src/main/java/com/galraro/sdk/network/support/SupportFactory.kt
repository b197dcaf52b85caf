/*
 * supportRepo wraps supportService, so touching the repo builds the service as well, on
 * globalClient unless another client is passed.
 */
package com.galraro.sdk.network.support

import com.galraro.sdk.network.globalClient
import io.ktor.client.HttpClient

/**
 * Builds the support service and repo on the app's client; each is created on first access.
 */
class SupportFactory(val client: HttpClient = globalClient) {
    val supportService by lazy { SupportService(client) }
    val supportRepo by lazy { SupportRepo(supportService) }
}
