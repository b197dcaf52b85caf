package com.galraro.sdk.network

import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.error.generateNetworkError
import com.russhwolf.settings.Settings
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The server the app talks to when the `galraro.host` system property is not set. */
const val DEFAULT_HOST = "https://marketplace.example"

/**
 * The base every Ktor path ("v2/catalog/sections", "trade-in/v1/offers"...) is relative to: the
 * host from the `galraro.host` system property, then "/api/app/".
 */
fun apiBaseUrl(): String = System.getProperty("galraro.host", DEFAULT_HOST).trimEnd('/') + "/api/app/"

internal val networkJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    explicitNulls = false
}

/**
 * The setup both clients share: the API base URL, JSON bodies, and non-2xx replies thrown as
 * ClientRequestException/ServerResponseException so that generateNetworkError can read them.
 */
fun HttpClientConfig<*>.defaultHttpClient(context: MppContext?) {
    expectSuccess = true
    defaultRequest { url(apiBaseUrl()) }
    install(ContentNegotiation) { json(networkJson) }
}

/**
 * Sends `Authorization: Token <token>` with the token stored by OAuth2AuthenticationTokensManager;
 * without a stored token the request goes out without the header.
 */
internal fun storedTokenAuth(settings: () -> Settings) = createClientPlugin("StoredTokenAuth") {
    onRequest { request, _ ->
        val token = settings().getStringOrNull(OAuth2AuthenticationTokensManager.TOKEN_KEY) ?: return@onRequest
        request.headers.remove(HttpHeaders.Authorization)
        request.headers.append(HttpHeaders.Authorization, "Token $token")
    }
}

/** Client that carries the user's token. */
fun authorizedHttpClient(context: MppContext?, settings: Settings? = null): HttpClient = HttpClient {
    defaultHttpClient(context)
    // Without given settings the token is read from the running application's, on each request
    install(storedTokenAuth { settings ?: Settings() })
}

/** Client without the token, for logging in. */
fun plainHttpClient(context: MppContext?): HttpClient = HttpClient {
    defaultHttpClient(context)
}

/** The app-wide client that sends the user's token. */
val globalClient: HttpClient by lazy { authorizedHttpClient(null) }

/** The app-wide client without the token (log-in, two-factor, registration). */
val tokenClient: HttpClient by lazy { plainHttpClient(null) }

/**
 * Runs a network call; any failure comes out as the NetworkError that generateNetworkError makes
 * of it (display string, field errors), or as itself when there is nothing to report (a
 * cancellation).
 */
suspend fun <T> networkFunction(block: suspend () -> T): T = try {
    block()
} catch (e: Exception) {
    throw e.generateNetworkError() ?: e
}

/** The same for a call handed over as a value. */
@JvmName("networkFunctionOf")
suspend fun <T> (suspend () -> T).networkFunction(): T = networkFunction(this)
