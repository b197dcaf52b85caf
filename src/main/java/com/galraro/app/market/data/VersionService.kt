/*
 * Fetches the versions the server supports with a Ktor GET to the relative path v2/version,
 * decoded into a Version.
 */
package com.galraro.app.market.data

import com.galraro.sdk.model.Version
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.networkFunction
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

/**
 * The versions the server still supports: below min_supported the app must be updated, below warn
 * an update is offered.
 */
class VersionService(private val client: HttpClient = globalClient) {
    /**
     * The path is relative, so it resolves against whatever base URL the client carries;
     * networkFunction wraps the request and its decoding.
     */
    suspend fun getVersion(): Version = networkFunction { client.get("v2/version").body() }
}
