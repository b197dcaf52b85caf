package com.galraro.sdk.network.auth

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

internal class TokenAuthProvider(
    loadTokenFromApp: suspend () -> String?,
    private val sendWithoutRequestCallback: (context: HttpRequestBuilder) -> Boolean
) {
    private val tokensHolder = AuthTokenHolder(loadTokenFromApp)

    suspend fun addRequestHeaders(request: HttpRequestBuilder) {
        // With no token the request goes out without an Authorization header.
        val authToken = tokensHolder.loadToken() ?: return

        println("Auth. AddRequestHeaders")

        request.headers {
            val headerName = HttpHeaders.Authorization
            // Uses the "Token" scheme, not "Bearer": a token abc123 gives "Token abc123".
            val headerValue = "Token $authToken"

            // Drops any earlier Authorization value so the request carries only one.
            remove(headerName)
            append(headerName, headerValue)
        }
    }
}
