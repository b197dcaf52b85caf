/*
 * Comment actions on a listing, posted as URL-encoded forms through the listing service's client
 * and wrapped in networkFunction.
 */
package com.galraro.sdk.network.listing

import com.galraro.sdk.network.networkFunction
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.encodedPath

/**
 * Posts a comment (a question to the seller) on the listing; [privately] sends it to the staff as
 * well. A refused comment (an empty one, no log-in) comes out as the NetworkError of the reply.
 */
suspend fun ListingRepo.postComment(code: String, comment: String, privately: Boolean): HttpResponse = networkFunction {
    // submitForm sends a POST with the parameters as the body.
    listingService.client.submitForm(
        formParameters = Parameters.build {
            append("comment", comment)
            append("notify_staff", privately.toString())
        }
    ) {
        // encodedPath takes the value as already encoded, so code goes into the path unchanged.
        // Being relative, the path is appended to the client's base path.
        url { encodedPath = "v2/listing/comment/$code" }
    }
}

/**
 * Reports a comment to the staff with the chosen reason and, when given, the reporter's own words.
 */
suspend fun ListingRepo.reportComment(commentId: String, reason: String, comments: String?): HttpResponse = networkFunction {
    listingService.client.submitForm(
        formParameters = Parameters.build {
            append("reason", reason)
            // A null comments leaves the field out rather than sending it empty.
            comments?.let { append("comments", it) }
        }
    ) {
        url { encodedPath = "v2/listing/comment/report/$commentId" }
    }
}
