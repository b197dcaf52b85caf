package com.galraro.sdk.network.resolve

import io.ktor.client.request.get
import io.ktor.http.Url

class ResolveUrlRepo(@JvmField val resolveUrlService: ResolveUrlService) {

    /**
     * Resolves a click-tracking link: the client follows the tracking host's redirects, so the URL
     * of the last request is the link the tracked one stands for.
     */
    suspend fun resolve(url: String): Url? = resolveUrlService.client.get(url).call.request.url
}
