package com.galraro.sdk.network.auth

import io.ktor.client.request.HttpRequestBuilder

/**
 * Holds the callbacks that Stamp.ink copies into a StampProvider once the configuration block has
 * run.
 */
class StampConfig {

    /**
     * Gets a String argument and returns null by default, so no ink is produced until loadInk is
     * called.
     */
    internal var _loadInk: suspend (String) -> String? =
        { null }
        private set

    /**
     * Filter applied to outgoing requests; accepts every request by default.
     */
    internal var _sendWithoutRequest: (builder: HttpRequestBuilder) -> Boolean =
        { true }
        private set

    fun loadInk(block: suspend (String) -> String?) {
        _loadInk = block
    }


}
