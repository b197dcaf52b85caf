/*
 * Supplies base URLs for three API versions and a header interceptor carrying the client
 * credentials. The URLs are parsed once, when the companion object is initialized, from a host
 * read from the "galraro.host" system property, with a built-in default.
 */
package com.galraro.sdk

import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UrlModule() {

    fun provideClientId ( ) = ""

    fun provideClientSecret ( ) = ""

    fun provideBaseUrlVersion1(): HttpUrl { return PRODUCTION_API_URL_V1 }

    fun provideBaseUrlVersion2(): HttpUrl { return PRODUCTION_API_URL_V2 }

    fun provideBaseUrlVersion3(): HttpUrl { return PRODUCTION_API_URL_V3 }

    /**
     * The client id and secret authorize calls made without a user token.
     */
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor().apply {
            username = provideClientId()
            password = provideClientSecret()
        }
    }

    companion object {
        private val HOST = System.getProperty("galraro.host", "https://marketplace.example")
        /**
         * If HOST does not parse as an HTTP URL, toHttpUrlOrNull returns null and the !! makes
         * initialization of the companion fail with a NullPointerException.
         */
        private val PRODUCTION_API_URL_V1 = "$HOST/api/app/v1/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_V2 = "$HOST/api/app/v2/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_V3 = "$HOST/api/app/v3/".toHttpUrlOrNull ( )!!
        private val PRODUCTION_API_URL_BASE = "$HOST/api/".toHttpUrlOrNull ( )!!
    }
}
