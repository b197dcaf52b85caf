/*
 * Defines an internal Ktor HttpResponse that carries an AuthToken as its payload, for code that
 * reads the token off the response object. Its call property is built over globalClient as a
 * FakeHttpClientCall.
 */
package com.galraro.sdk.network

import com.galraro.sdk.model.AuthToken
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.CoroutineContext

internal class FakeHttpResponse(val token: AuthToken) : HttpResponse() {

    /**
     * A getter, so each read builds a new call object. Two reads never return the same instance.
     */
    override val call: HttpClientCall
        get() = FakeHttpClientCall(globalClient)

    override val coroutineContext: CoroutineContext
        get() = TODO("Not yet implemented")

    /**
     * Ktor marks rawContent as internal API, so overriding it needs this opt-in.
     */
    @OptIn(InternalAPI::class)
    override val rawContent: ByteReadChannel
        get() = TODO("Not yet implemented")

    override val headers: Headers
        get() = TODO("Not yet implemented")

    override val requestTime: GMTDate
        get() = TODO("Not yet implemented")

    override val responseTime: GMTDate
        get() = TODO("Not yet implemented")

    override val status: HttpStatusCode
        get() = TODO("Not yet implemented")

    override val version: HttpProtocolVersion
        get() = TODO("Not yet implemented")
}
