package com.galraro.sdk.network.auth

/**
 * Returns the cached token, or uses the loadTokens function when nothing is cached
 */
class TokenHolder(private val loadTokens: suspend () -> String?) {
    /**
     * Nothing in this class ever assigns a token here, so loadToken always calls loadTokens.
     */
    private var cachedToken: String? = null

    /**
     * Clear any cached tokens
     */
    internal fun clearToken() {
        cachedToken = null
    }

    /**
     * Get a valid token for a new request
     */
    internal suspend fun loadToken(): String? {
        // A null result from loadTokens is not cached, so the next call asks again.
        return if ( cachedToken == null) {
            loadTokens()
        } else {
            cachedToken
        }
    }

}
