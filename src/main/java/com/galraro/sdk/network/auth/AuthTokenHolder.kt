package com.galraro.sdk.network.auth

/**
 * Delegates every token request to the loadTokens function
 */
class AuthTokenHolder(private val loadTokens: suspend () -> String?) {

    /**
     * Get a valid token for a new request
     */
    internal suspend fun loadToken() = loadTokens()

    /**
     * Runs the given block and returns its token
     */
    internal suspend fun setToken(block: suspend () -> String? ) = block()


    /**
     * Left empty: nothing is cached here, so there is nothing to clear, and every loadToken call
     * goes to loadTokens.
     */
    internal fun clearToken() {

    }


}
