/*
 * Auth calls on AuthService, each wrapped in networkFunction so that failures arrive as
 * NetworkError.
 */
package com.galraro.sdk.network.auth

import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.AuthToken
import com.galraro.sdk.network.networkFunction

/**
 * socialLogin passes provider and codeKey to the service unchanged; only their defaults pick
 * Google.
 */
class AuthRepo(private val authService: AuthService) {

    /** Trades a social sign-in token (Google by default) for an API token. */
    suspend fun socialLogin(
        code: String,
        provider: String = "google-oauth2",
        codeKey: String = "access_token"
    ): AuthToken = networkFunction { authService.socialLogin(provider, code, codeKey) }

    /** Activates an account with the token of its activation link. */
    suspend fun verifyEmail(token: String?): ApiResult = networkFunction { authService.verifyEmail(token) }
}
