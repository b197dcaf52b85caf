/*
 * Exception that carries the HttpUrl involved along with the underlying failure cause.
 */
package com.galraro.sdk.data.network

import okhttp3.HttpUrl

class HttpUrlException(val url: HttpUrl, cause: Throwable) : Exception(cause)
