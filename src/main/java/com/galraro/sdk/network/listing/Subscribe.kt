/*
 * Posts a listing status change as form data and toggles the subscription with a GET, each through
 * PreparedRequest on the listing client.
 */
package com.galraro.sdk.network.listing

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.encodedPath
import com.galraro.sdk.network.PreparedRequest

suspend fun ListingRepo.setStatus(code: String?, reactivate: Boolean) =
    PreparedRequest(HttpRequestBuilder().apply {
        method = HttpMethod.Post
        // true sends status=reactivate and false sends status=cancel, as one form-encoded field.
        setBody(FormDataContent(Parameters.build { append("status", if (reactivate) "reactivate" else "cancel") }))
        url.encodedPath = "v2/listing/$code/status"
    }, listingService.client).fetchResponse()
suspend fun ListingRepo.subscribe(code: String, subscribe: Boolean) =
    PreparedRequest(HttpRequestBuilder().apply {
        // subscribe=true picks the subscribe path and false the unsubscribe path, with the code
        // last.
        url.encodedPath = "v2/listing/${if (subscribe) "subscribe" else "unsubscribe"}/$code"
        method = HttpMethod.Get
    }, listingService.client).fetchResponse()
