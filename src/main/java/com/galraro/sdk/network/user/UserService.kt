/*
 * Wraps the user, address, listing, feedback, business-profile and PayPal HTTP endpoints as
 * suspend calls on one shared Ktor HttpClient. Each method builds a single GET or POST and sets
 * only the encoded path and sometimes query parameters, so the rest of the URL comes from how the
 * injected client is set up. Writes send their fields as a URL-encoded form body through
 * FormDataContent. Every reply except the one from removeAddress is turned into a model type with
 * body(), which relies on the client being able to deserialize that type. The class keeps no state
 * beyond the client, so no call depends on another having run first.
 */
package com.galraro.sdk.network.user

import com.galraro.sdk.model.Address
import com.galraro.sdk.model.AddressList
import com.galraro.sdk.model.ApiPagedResponse
import com.galraro.sdk.model.ApiResult
import com.galraro.sdk.model.Business
import com.galraro.sdk.model.FeedbackWrapper
import com.galraro.sdk.model.ListingDashboard
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.model.VideoLink
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.Parameters
import io.ktor.http.encodedPath

class UserService(@JvmField val client: HttpClient) {

    suspend fun addAddress(postData: HashMap<String, String>): Address {
        val response = client.post {
            setBody(
                FormDataContent(Parameters.build {
                    // Each map entry becomes one form field, in the map's iteration order. Keys
                    // are unique, so no field is sent twice, and an empty map posts an empty form.
                    postData.forEach {
                        append(it.key, it.value)
                    }
                })
            )
            // This is the same path addressForm reads: a GET there fetches the form definition,
            // and this POST submits the filled-in values.
            url.encodedPath = "v2/user/address/add"
        }

        return response.body()
    }

    /** `POST v2/user/address/remove/{id}`; the reply carries nothing the app reads. */
    suspend fun removeAddress(id: Int) {
        client.post { url.encodedPath = "v2/user/address/remove/$id" }
    }

    suspend fun addressForm(): Form {
        return client.get { url.encodedPath = "v2/user/address/add" }.body()
    }

    suspend fun addressList(): AddressList {
        return client.get { url.encodedPath = "v2/user/address/all" }.body()
    }

    suspend fun business(username: String): Business {
        return client.get { url.encodedPath = "v1/profiles/business/$username" }.body()
    }

    suspend fun businessListingsActive(username: String, page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v3/business/listings/active/$username"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun editAddress(
        id: Int,
        name: String?,
        street1: String?,
        street2: String?,
        city: String?,
        state: String?,
        postalCode: String?,
        phone: String?,
        countryCode: String?,
        isDefault: Boolean?
    ): Address {
        val response = client.post {
            setBody(
                FormDataContent(Parameters.build {
                    // Only non-null arguments are appended, so a null leaves that field out of the
                    // body instead of sending an empty value. isDefault is sent as "true" or
                    // "false".
                    name?.let { append("name", it) }
                    street1?.let { append("street1", it) }
                    street2?.let { append("street2", it) }
                    city?.let { append("city", it) }
                    state?.let { append("state", it) }
                    postalCode?.let { append("postal_code", it) }
                    phone?.let { append("phone", it) }
                    countryCode?.let { append("label", it) }
                    isDefault?.let { append("is_default", it.toString()) }
                })
            )
            url.encodedPath = "v2/user/address/edit/$id"
        }

        return response.body()
    }

    /**
     * This overload posts whatever keys the caller supplies, unchanged, to the same edit path as
     * the typed overload above.
     */
    suspend fun editAddress(id: Int, postData: HashMap<String, String>): Address {
        val response = client.post {
            setBody(
                FormDataContent(Parameters.build {
                    postData.forEach {
                        append(it.key, it.value)
                    }
                })
            )
            url.encodedPath = "v2/user/address/edit/$id"
        }

        return response.body()
    }

    suspend fun editAddressForm(id: Int): Form {
        // A GET on the edit path returns the Form for address id, and both editAddress overloads
        // POST to that same path.
        return client.get { url.encodedPath = "v2/user/address/edit/$id" }.body()
    }

    suspend fun editProfile(postData: HashMap<String, String>): ApiResult {
        val response = client.post {
            setBody(
                FormDataContent(Parameters.build {
                    postData.forEach {
                        append(it.key, it.value)
                    }
                })
            )
            // This path is shared with profileForm, which uses a GET to fetch the form this POST
            // submits.
            url.encodedPath = "v1/profile/edit"
        }

        return response.body()
    }

    /**
     * Deletes the signed-in user's account; `POST v1/profile/delete` with the reason the user gave
     * (the stand-in server's path for it).
     */
    suspend fun deleteProfile(description: String): ApiResult {
        return client.post {
            setBody(FormDataContent(Parameters.build { append("description", description) }))
            url.encodedPath = "v1/profile/delete"
        }.body()
    }

    suspend fun feedbackBusiness(username: String, page: Int): FeedbackWrapper {
        return client.get {
            // Business feedback uses the v3 business path, while feedbackReceived below uses the
            // v2 user path.
            url.encodedPath = "v3/business/feedbacks/received/$username"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun feedbackReceived(username: String?, page: Int): FeedbackWrapper {
        return client.get {
            // A null username leaves the last segment empty, so null with page 2 requests
            // v2/user/feedbacks/received/ with a trailing slash and page=2. listingsActive and
            // listingsSold build their paths the same way.
            url.encodedPath = "v2/user/feedbacks/received/${username ?: ""}"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun isPaypalAccountLinked(): ApiResult {
        return client.get { url.encodedPath = "v2/user/paypal/check" }.body()
    }

    suspend fun listingsActive(username: String?, page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v2/user/listings/active/${username ?: ""}"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun listingsBought(page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v2/user/listings/bought"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun listingsClosed(page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v2/user/listings/closed"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun listingsPending(page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v2/user/listings/pending"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun listingsSold(username: String?, page: Int?): List<UserListing> {
        return client.get {
            url.encodedPath = "v2/user/listings/sold/${username ?: ""}"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun listingsSubscribed(page: Int?): List<UserListing> {
        return client.get {
            // The page parameter is added to the query string, while the path stays fixed.
            url.encodedPath = "v2/user/profile/listing/subscriptions"
            url.parameters["page"] = page.toString()
        }.body()
    }

    suspend fun media(
        username: String,
        page: Int
    ): ApiPagedResponse<VideoLink> {
        return client.get {
            url.encodedPath = "v1/profiles/business/$username/medias"
            url.parameters["page"] = page.toString()
            // The type is fixed to video, which matches the VideoLink elements of the paged
            // result.
            url.parameters["type"] = "video"
        }.body()
    }

    suspend fun paypalMarketplacesLink(): PaypalLink {
        return client.get { url.encodedPath = "v2/user/paypal/start" }.body()
    }

    suspend fun listingDashboard(): ListingDashboard {
        return client.get { url.encodedPath = "v2/user/dashboard" }.body()
    }

    suspend fun productsSubscribed(): List<UserListing> {
        // Unlike listingsSubscribed, this call sends no page parameter, so it is one request for
        // one list.
        return client.get { url.encodedPath = "v2/user/profile/product/subscriptions" }.body()
    }

    suspend fun profile(username: String): User {
        // The overloads differ by argument. This one loads a named user's public profile as User,
        // while profile() with no argument reads v1/profiles/self as UserWrapper.
        return client.get { url.encodedPath = "v1/profiles/user/$username" }.body()
    }

    suspend fun profileForm(): Form {
        return client.get { url.encodedPath = "v1/profile/edit" }.body()
    }

    suspend fun profile(): UserWrapper {
        // The type argument is written out because the result goes into an untyped local first, so
        // it cannot be inferred from the return type.
        val response = client.get { url.encodedPath = "v1/profiles/self" }.body<UserWrapper>()

        return response
    }
}
