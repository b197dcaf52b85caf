/*
 * Reads, writes and clears the API token under TOKEN_KEY in the given settings.
 */
package com.galraro.sdk.network

import com.russhwolf.settings.Settings
import io.ktor.client.HttpClient

/**
 * Keeps the user's API token in the settings; the clients built by authorizedHttpClient read it on
 * every request, so a new or deleted token takes effect on the next call.
 */
class OAuth2AuthenticationTokensManager(
    val options: Settings,
    private val client: () -> HttpClient
) {
    /**
     * Null until a token is set.
     */
    fun getToken(): String? = options.getStringOrNull(TOKEN_KEY)

    fun setToken(token: String) = options.putString(TOKEN_KEY, token)

    fun deleteToken() = options.remove(TOKEN_KEY)

    /** The clients hold no copy of the token, so there is nothing to reset in them. */
    fun resetClientToken() {}

    companion object {
        /**
         * storedTokenAuth reads this same key, so renaming it would leave stored tokens unread and
         * users signed out.
         */
        const val TOKEN_KEY = "com.galraro.sdk.auth"
    }
}
