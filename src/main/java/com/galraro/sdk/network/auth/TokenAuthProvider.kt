/*
 * Plugs into Ktor's Auth plugin to attach an "Authorization: Token <value>" header. A per-request
 * callback decides whether the header goes out before any challenge. After a 401, isApplicable
 * decides whether the challenge belongs to this provider. The token is read through
 * AuthTokenHolder, which wraps the app-supplied loader.
 */
package com.galraro.sdk.network.auth

import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader

internal class TokenAuthProvider(
    loadTokenFromApp: suspend () -> String?,
    private val sendWithoutRequestCallback: (context: HttpRequestBuilder) -> Boolean,
    private val realm: String?
) : AuthProvider {
    /**
     * Reading the property form is a compile-time error and throws if reached. The per-request
     * overload below carries the actual decision.
     */
    @Deprecated("Ktor 3 asks sendWithoutRequest(request)", level = DeprecationLevel.ERROR)
    override val sendWithoutRequest: Boolean get() = error("Deprecated")

    override fun sendWithoutRequest(request: HttpRequestBuilder) = sendWithoutRequestCallback(request)

    /** A 401 asking for the "Token" scheme (of this realm, when one is set) is this provider's. */
    override fun isApplicable(auth: HttpAuthHeader) = auth.authScheme.equals("Token", ignoreCase = true) &&
        (realm == null || (auth as? HttpAuthHeader.Parameterized)?.parameter("realm") == realm)

    private val tokensHolder = AuthTokenHolder(loadTokenFromApp)

    /**
     * The challenge argument is not used. A null token leaves the request as it is; otherwise
     * token "abc" becomes "Authorization: Token abc".
     */
    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        val authToken = tokensHolder.loadToken() ?: return

        println("Auth. AddRequestHeaders")

        request.headers {
            val headerName = HttpHeaders.Authorization
            val headerValue = "Token $authToken"

            // Removing before appending keeps a single Authorization value, even when the request
            // already carried one.
            remove(headerName)
            append(headerName, headerValue)
        }
    }
}
