package com.galraro.sdk

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlModule() {

    fun provideClientId ( ) = ""

    fun provideClientSecret ( ) = ""

    /**
     * Only the v1 base is handed out; the other URLs here are never returned.
     */
    fun provideBaseUrlVersion1(): HttpUrl { return PRODUCTION_API_URL_V1 }

    companion object {
        /**
         * The double bang throws while the companion object loads if any of these literals fails
         * to parse.
         */
        private val PRODUCTION_API_URL_V1 = "https://marketplace.example/api/app/v1/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_V2 = "https://marketplace.example/api/app/v2/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_V3 = "https://marketplace.example/api/app/v3/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_BASE = "https://marketplace.example/api/".toHttpUrlOrNull ( )!!
    }
}
