/*
 * Builds the auth and token services and repositories lazily, so each is created once, on first
 * access, and then reused.
 */
package com.galraro.sdk.network.auth

import com.galraro.sdk.network.globalClient

import io.ktor.client.HttpClient

class AuthFactory(
    val client: HttpClient = globalClient,
    private val tokenClient: HttpClient = com.galraro.sdk.network.tokenClient
) {

    val authService by lazy {
        AuthService(client = client)
    }

    val authRepo by lazy {
        AuthRepo(
            authService = authService
        )
    }


    val tokenService by lazy {
        TokenService(tokenClient)
    }

    /**
     * Gets its service from tokenClient but its client from the main client.
     */
    val tokenRepo by lazy {
        TokenRepo(
            authService = tokenService,
            client = client
        )
    }
}
