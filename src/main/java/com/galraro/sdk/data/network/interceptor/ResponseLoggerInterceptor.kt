/*
 * OkHttp interceptor that reports each response's encoded path and round-trip time to
 * AnalyticsManager, then returns the response unchanged.
 */
package com.galraro.sdk.data.network.interceptor

import com.galraro.sdk.util.AnalyticsManager

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

@Suppress("unused")
class ResponseLoggerInterceptor : Interceptor {

    /**
     * Must be injected before the first request, or accessing this lateinit property throws.
     */
    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        analyticsManager.logResponseTime(response.request.url.encodedPath, response.receivedResponseAtMillis - response.sentRequestAtMillis)
        return response
    }
}
