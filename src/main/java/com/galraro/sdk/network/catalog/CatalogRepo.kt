/*
 * Gives callers one object for catalog data on top of CatalogService. Section, section-home and
 * search results are mapped into Browse or Row models. Products, filters, prices, listing counts
 * and subscription forms come back in the service's own types. The last three functions do not
 * suspend; they wrap the subscription calls in suspend lambdas, so no request runs until the
 * returned lambda is invoked.
 */
package com.galraro.sdk.network.catalog

import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.BrowseKt
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TempRow
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.model.Row
import com.galraro.sdk.model.toRow
import io.ktor.client.statement.HttpResponse

/**
 * The catalog: sections, section rows, search, products with their filters, prices and listing
 * counts, and product alerts. Rows and browse items come back converted from their server form.
 * The subscription calls used with networkFunction are handed back as calls.
 */
class CatalogRepo(
    val catalogService: CatalogService,
) {
    suspend fun getSections(): List<Browse> = catalogService.sections().map { BrowseKt.toBrowse(it) }

    suspend fun getSectionHome(section: String): List<Row> = catalogService.sectionHome(section).map { it.toRow() }

    /**
     * page defaults to 0 and is passed as the service's third argument, its cursor.
     */
    suspend fun search(query: String?, section: String? = null, page: Int = 0): List<Row> =
        catalogService.search(query, section, page).map { it.toRow() }

    suspend fun getCarrierProducts(slug: String, page: Int): TempRow = catalogService.carrierProducts(slug, page)

    suspend fun getProduct(slug: String): Product = catalogService.product(slug)

    /** Same as getProduct. */
    suspend fun searchCatalog(slug: String): Product = getProduct(slug)

    suspend fun getFilters(slug: String): List<FilterOption> = catalogService.filterOptions(slug)

    suspend fun getPrices(slug: String): ProductPrice = catalogService.priceHistory(slug)

    /**
     * A null filters map is passed to the service unchanged.
     */
    suspend fun getListingCount(slug: String, filters: Map<String, Set<String>>?): ProductListingsCount =
        catalogService.listingCount(slug, filters)

    suspend fun getSubscribeForm(slug: String): Form = catalogService.subscribeForm(slug)

    suspend fun submitSubscribeForm(slug: String, fields: HashMap<String, Set<String>>?): Form =
        catalogService.submitSubscribeForm(slug, fields)

    suspend fun unsubscribe(slug: String): HttpResponse = catalogService.unsubscribe(slug)

    /**
     * Each call builds a new lambda that captures slug, and the form is fetched again every time
     * that lambda is invoked.
     */
    fun getSubscriptionForm(slug: String): suspend () -> Form = { getSubscribeForm(slug) }

    /**
     * fields is captured when the lambda is built but is only sent when the lambda runs.
     */
    fun subscribeCatalog(slug: String, fields: HashMap<String, Set<String>>?): suspend () -> Form =
        { submitSubscribeForm(slug, fields) }

    fun unsubscribeCatalog(slug: String): suspend () -> HttpResponse = { unsubscribe(slug) }
}
