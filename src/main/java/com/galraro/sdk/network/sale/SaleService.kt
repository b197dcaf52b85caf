/*
 * Performs sale actions through the injected HttpClient: each POST sends URL-encoded form fields
 * to a v2/sale/action path ending in the sale id, and sale() GETs v2/sale/view with the id and
 * decodes the reply into a Purchase. Optional fields are left out of the form rather than sent
 * empty. A null saleId is written into the path as the text null.
 */
package com.galraro.sdk.network.sale

import com.galraro.sdk.model.Purchase

import io.ktor.http.encodedPath
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters

class SaleService(val client: HttpClient) {
    suspend fun postShipping(
        saleId: String?,
        shippingCompany: String,
        trackingNumber: String,
        comment: String?
    ): HttpResponse {
        return client.post {
            setBody(FormDataContent(Parameters.build {
                append("shipping_company", shippingCompany)
                append("tracking_number", trackingNumber)
                // Only a null comment is dropped; an empty string is still sent as an empty field.
                comment?.let {
                    append("comment", it)
                }
            }))

            url.encodedPath = "v2/sale/action/ship/$saleId"
        }.body()
    }

    /** `POST v2/sale/action/comment/{code}`: a message on the sale, optionally asking staff to help. */
    suspend fun postComment(saleId: String, comment: String, staffHelp: Boolean): HttpResponse =
        client.post {
            setBody(FormDataContent(Parameters.build {
                append("comment", comment)
                // Both values are sent, as true or false.
                append("notify_staff", staffHelp.toString())
            }))
            url.encodedPath = "v2/sale/action/comment/$saleId"
        }

    /** `POST v2/sale/action/complete/{code}`: the buyer received the item and rates the seller. */
    suspend fun completeSale(saleId: String, score: Int, comment: String?, received: Boolean = false): HttpResponse =
        client.post {
            setBody(FormDataContent(Parameters.build {
                append("score", score.toString())
                comment?.let { append("comment", it) }
                // Unlike notify_staff, received appears only when true; false sends no field at
                // all.
                if (received) append("received", "true")
            }))
            url.encodedPath = "v2/sale/action/complete/$saleId"
        }

    suspend fun sale(saleId: String?): Purchase {
        return client.get {
            url.encodedPath = "v2/sale/view/$saleId"
        }.body()
    }
}
