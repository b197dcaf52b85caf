/*
 * Holds a request together with its client, so the request can be sent later.
 */
package com.galraro.sdk.network

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse

/**
 * A request built ahead of time, sent on the given client by fetchResponse.
 */
class PreparedRequest(private val builder: HttpRequestBuilder, private val client: HttpClient) {
    /**
     * Each call sends the request again and returns the raw response.
     */
    suspend fun fetchResponse(): HttpResponse = client.request(builder)
}
