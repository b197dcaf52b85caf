package com.galraro.sdk.network.resolve

import io.ktor.client.HttpClient
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders

/**
 * The link an e-mail click-tracking URL stands for: the tracking host answers with a redirect to
 * it, which is read without being followed. A URL that does not redirect stands for itself.
 */
suspend fun resolveTrackedUrl(client: HttpClient, url: String): String? =
    client.config { followRedirects = false }.use { noRedirects ->
        noRedirects.get(url) { expectSuccess = false }.headers[HttpHeaders.Location] ?: url
    }
