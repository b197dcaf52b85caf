/*
 * Normalizes no-content status codes for callers further up the OkHttp chain, and passes every
 * other response through unchanged.
 */
package com.galraro.sdk.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class EmptyBodyInterceptor : Interceptor {

    // Turns successful 204/205 responses into 200, giving them an empty body if none is known
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (!response.isSuccessful || (response.code != 204 && response.code != 205)) {
            return response
        }
        // -1 covers both a missing body and a body whose length is unknown.
        var contentLength = -1L
        response.body?.let {
            contentLength = it.contentLength()
        }
        // A known length, including 0, keeps the original body and changes only the code.
        if (contentLength >= 0) {
            return response.newBuilder().code(200).build()
        }

        val mediaType = "text/plain".toMediaType()
        val body: ResponseBody = "".toResponseBody(mediaType)

        return response.newBuilder().code(200).body(body).build()
    }

}
