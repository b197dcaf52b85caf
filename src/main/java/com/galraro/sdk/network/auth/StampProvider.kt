/*
 * Loads a signature for an id through the loadInk callback and sets it as the only "signature"
 * header on the request.
 */
package com.galraro.sdk.network.auth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers

internal class StampProvider(
    private val loadInk: suspend (id: String) -> String?,
    private val sendWithoutRequestCallback: (context: HttpRequestBuilder) -> Boolean
) {

    suspend fun addRequestHeaders(request: HttpRequestBuilder, id: String? = null) {
        // Stamp calls this without an id, so the lookup key becomes "". If the callback returns
        // null, the request is left untouched.
        val stamp = loadInk(id ?: "") ?: return

        request.headers {
            val headerName = "signature"
            // Replace any previously set signature instead of adding a second value
            remove(headerName)
            append(headerName, stamp)
        }
    }
}
