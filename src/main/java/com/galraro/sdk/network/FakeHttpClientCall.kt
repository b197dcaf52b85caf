/*
 * Subclasses Ktor's HttpClientCall, bound to the given client, adding nothing.
 */
package com.galraro.sdk.network

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall

internal class FakeHttpClientCall(
    client: HttpClient
) : HttpClientCall(client)
