/*
 * Deletes one image of a listing with a DELETE request sent through the listing client.
 */
package com.galraro.sdk.network.listing

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import com.galraro.sdk.network.PreparedRequest

suspend fun ListingRepo.deleteImage(code: String?, imageId: Long) =
    PreparedRequest(HttpRequestBuilder().apply {
        method = HttpMethod.Delete
        // A null code becomes the text "null" in this path.
        url.encodedPath = "v2/listing/$code/image/$imageId"
    }, listingService.client).fetchResponse()
