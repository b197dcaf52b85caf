/*
 * Wraps a Ktor HttpClient with one suspend call per catalog endpoint: each call sets a relative
 * path, adds query or form parameters, sends the request and deserializes the body into its
 * declared return type. The only state is the client, so calls can be made in any order. Host and
 * deserialization settings are not set here and come from the client passed in.
 */
package com.galraro.sdk.network.catalog

import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.TempRow
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters
import io.ktor.http.parameters
import io.ktor.http.encodedPath

class CatalogService(
    private val client: HttpClient
) {

    /**
     * The page number is sent as decimal text, so page 2 adds page=2 to the query.
     */
    suspend fun carrierProducts(carrierId: String, page: Int): TempRow = client.get {
        url {
            encodedPath = "v2/mobile/carrier/$carrierId"
            parameters["page"] = "$page"
        }
    }.body()

    suspend fun filterOptions(productId: String): List<FilterOption> = client.get {
        url {
            encodedPath = "v3/product/listings/$productId/filters"
        }
    }.body()

    /**
     * A null map or a key with an empty set adds nothing. Otherwise each value is appended under
     * its key, so {"size": {"M", "L"}} becomes size=M&size=L.
     */
    internal suspend fun listingCount(
        productId: String,
        filters: Map<String, Set<String>>?
    ): ProductListingsCount = client.get {
        url {
            encodedPath = "v3/product/listings/count/$productId"
            filters?.let {
                it.forEach { (key, values) ->
                    if (values.isNotEmpty()) {
                        values.forEach { value ->
                            parameters.append(key, value)
                        }
                    }
                }
            }
        }
    }.body()

    /**
     * Encodes filters the same way as listingCount and also always sends the cursor as page.
     */
    suspend fun listings(
        productId: String,
        filters: Map<String, Set<String>>?,
        cursor: Int,
    ): List<Listing> = client.get {
        url {
            encodedPath = "v3/product/listings/$productId"
            parameters["page"] = cursor.toString()
            filters?.let {
                it.forEach { (key, values) ->
                    if (values.isNotEmpty()) {
                        values.forEach { value ->
                            parameters.append(key, value)
                        }
                    }
                }
            }
        }
    }.body()

    suspend fun priceHistory(productId: String): ProductPrice = client.get {
        url {
            encodedPath = "v2/product/pricing/history/$productId"
        }
    }.body()

    suspend fun product(productId: String): Product = client.get {
        url {
            encodedPath = "v2/product/$productId/info"
        }
    }.body()

    suspend fun products(
        filters: Map<String, String>,
        cursor: Int
    ): TempRow = client.get {
        url {
            encodedPath = "v2/catalog/product/list"
            parameters["page"] = "$cursor"
            // Filters use set rather than append, so each key carries one value. They are written
            // after page, so a filter keyed "page" replaces the cursor.
            filters.forEach { (key, value) ->
                parameters[key] = value
            }
        }
    }.body()

    suspend fun search(
        query: String?,
        section: String?,
        cursor: Int,
    ): List<TempRow> = client.get {
        url {
            encodedPath = "v2/product/search"
            // q and section are left out when null, while page is always sent.
            query?.let { parameters["q"] = query }
            parameters["page"] = "$cursor"
            section?.let { parameters["section"] = it }
        }
    }.body()

    suspend fun sectionHome(
        sectionId: String
    ) : List<TempRow> = client.get {
        url {
            encodedPath = "v2/catalog/section/$sectionId/home"
        }
    }.body()

    suspend fun sections(): List<TempBrowse> = client.get {
        url {
            encodedPath = "v2/catalog/sections"
        }
    }.body()

    suspend fun submitSubscribeForm(
        productId: String,
        fields: HashMap<String, Set<String>>?
    ): Form {
        // submitForm sends a url-encoded POST by default. appendAll adds each value in a set as a
        // separate name=value pair, and null fields send an empty form. It posts to the same path
        // that subscribeForm reads with GET.
        return client.submitForm(
            formParameters = parameters {
                fields?.forEach { field ->
                    appendAll(
                        name = field.key,
                        values = field.value
                    )
                }
            }
        ) {
            url {
                encodedPath = "v2/product/subscribe/$productId"
            }
        }.body()
    }

    suspend fun subscribeForm(
        productId: String
    ): Form = client.get {
        url {
            encodedPath = "v2/product/subscribe/$productId"
        }
    }.body()

    suspend fun unsubscribe(
        productId: String
    ) = client.post {
        url {
            encodedPath = "v2/product/unsubscribe/$productId"
        }
        // Sends an empty form body so the POST still carries form content. body<HttpResponse>()
        // returns the raw response instead of parsing a model.
        setBody(FormDataContent(Parameters.Empty))
    }.body<HttpResponse>()
}
