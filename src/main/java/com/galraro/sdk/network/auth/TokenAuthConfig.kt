package com.galraro.sdk.network.auth

import io.ktor.client.request.HttpRequestBuilder

/**
 * A val that is always null; it cannot be set here and is passed to TokenAuthProvider unchanged.
 */
class TokenAuthConfig {

    /**
     * [realm] attribute that is used to identify the proper credential to use.
     */
    val realm: String? = null

    /**
     * This block is responsible for fetching a token for outgoing requests; returns null by default.
     */
    internal var _loadToken: suspend () -> String? =
        { null }
        /**
         * Only loadToken can replace this block; a later call overwrites an earlier one.
         */
        private set

    /**
     * Filter applied to outgoing requests; accepts every request by default.
     */
    internal var _sendWithoutRequest: (builder: HttpRequestBuilder) -> Boolean =
        { true }
        private set

    fun loadToken(block: suspend () -> String?) {
        _loadToken = block
    }
}
