/*
 * Wraps the listing endpoints on a shared Ktor HttpClient, where each method sets only the encoded
 * path and optional parameters and decodes the response into its return type with body(). Reads
 * use GET, and submissions use submitForm, which sends url-encoded form fields as a POST. Several
 * reads and writes share a path: buyForm and paypalLink both use v2/listing/buy, createForm and
 * submitCreateForm both use v3/listing/new, and editForm and submitEditForm both use
 * v2/listing/edit. The class keeps no state besides the client.
 */
package com.galraro.sdk.network.listing

import com.galraro.sdk.model.ApiPagedResponse
import com.galraro.sdk.model.BuyForm
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.MessageResponse
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.SalesTax
import com.galraro.sdk.model.VideoLink
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.Parameters
import io.ktor.http.encodedPath

/**
 * Listing views, forms, media and purchase links.
 */
class ListingService(val client: HttpClient) {

    /**
     * GET on the same path that paypalLink posts to.
     */
    suspend fun buyForm(listingId: String): BuyForm =
        client.get { url { encodedPath = "v2/listing/buy/$listingId" } }.body()

    /**
     * GET on the same path that submitCreateForm posts to.
     */
    suspend fun createForm(listingId: String): Form =
        client.get { url { encodedPath = "v3/listing/new/$listingId" } }.body()

    suspend fun editForm(listingId: String): Form =
        client.get { url { encodedPath = "v2/listing/edit/$listingId" } }.body()

    /**
     * Returns the estimated sales tax for the listing shipped to the given address.
     */
    suspend fun estimateSalesTax(listingId: String, addressId: Int): SalesTax =
        client.submitForm(
            formParameters = Parameters.build {
                // The integer is sent as text, so id 7 is sent as address_id=7.
                append("address_id", addressId.toString())
            }
        ) {
            url { encodedPath = "v2/listing/tax_preview/$listingId" }
        }.body()

    /**
     * Plain POST with no body, and the listing is named only by the path.
     */
    suspend fun extend(listingId: String): MessageResponse =
        client.post { url { encodedPath = "v2/listing/extend/$listingId" } }.body()

    suspend fun listing(listingId: String): Listing =
        client.get { url { encodedPath = "v2/listing/view/$listingId" } }.body()

    suspend fun media(listingId: String, page: Int): ApiPagedResponse<VideoLink> =
        client.get {
            url {
                encodedPath = "v1/listings/$listingId/medias"
                // For page 2 the query becomes page=2&type=video, so only video media are
                // requested.
                parameters["page"] = page.toString()
                parameters["type"] = "video"
            }
        }.body()

    /**
     * Returns the paypal link for the listing id.
     */
    suspend fun paypalLink(listingId: String, shippingAddressId: Int?): PaypalLink =
        client.submitForm(
            formParameters = Parameters.build {
                // When shippingAddressId is null the form is sent empty, and 42 is sent as
                // shipping_address=42.
                shippingAddressId?.let { append("shipping_address", it.toString()) }
            }
        ) {
            url { encodedPath = "v2/listing/buy/$listingId" }
        }.body()

    /**
     * Submits the new listing form and returns the resulting form.
     */
    suspend fun submitCreateForm(listingId: String, fields: Map<String, String>?): Form =
        client.submitForm(
            formParameters = Parameters.build {
                // When fields is null, an empty form is posted to the create path.
                fields?.forEach { (k, v) -> append(k, v) }
            }
        ) {
            url { encodedPath = "v3/listing/new/$listingId" }
        }.body()

    /**
     * Submits the edit listing form and returns the resulting form.
     */
    suspend fun submitEditForm(listingId: String, fields: Map<String, String>): Form =
        client.submitForm(
            formParameters = Parameters.build {
                // Unlike submitCreateForm, fields here cannot be null, but an empty map still
                // posts an empty form.
                fields.forEach { (k, v) -> append(k, v) }
            }
        ) {
            url { encodedPath = "v2/listing/edit/$listingId" }
        }.body()

    suspend fun validateFormGroup(formId: String, group: String, fields: Map<String, String>?): Form =
        client.submitForm(
            formParameters = Parameters.build {
                // group is appended before the caller's fields, so a "group" key in fields is sent
                // as a second value rather than replacing this one.
                append("group", group)
                fields?.forEach { (k, v) -> append(k, v) }
            }
        ) {
            // The path is keyed by formId, not by a listing id.
            url { encodedPath = "v3/listing/new/validate/$formId" }
        }.body()
}
