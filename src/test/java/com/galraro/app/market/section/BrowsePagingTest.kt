/*
 * Loads single pages from three PagingSources over one catalog repository.
 * SectionProductsDataSource takes a filter map and a limit of 20, SearchSectionDataSource takes a
 * query within a section, and CarrierProductsDataSource takes a carrier. The page extension always
 * issues a Refresh with loadSize 20 and the given key, so each test sets the key directly instead
 * of going through Append.
 */
package com.galraro.app.market.section

import androidx.paging.PagingSource
import com.galraro.app.market.sdk.data.paging.CarrierProductsDataSource
import com.galraro.app.market.search.SearchSectionDataSource
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.catalog.CatalogFactory
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** Where the product pages of a section, a search section and a carrier end, and a lost server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BrowsePagingTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    /**
     * As a getter, this builds a new CatalogFactory on every use, reading the host set in start.
     */
    private val repo get() = CatalogFactory(authorizedHttpClient(null)).catalogRepo

    private fun PagingSource<Int, Product>.page(key: Int?) = runBlocking {
        load(PagingSource.LoadParams.Refresh(key, 20, false))
    }

    @Test
    fun aSectionPageShorterThanTheLimitIsTheLast() {
        // The server returns two products, fewer than the limit of 20, so nextKey is null without
        // another request.
        val page = SectionProductsDataSource(repo, mapOf("section" to "phones"), 20).page(null)
            as PagingSource.LoadResult.Page
        assertEquals(listOf("Pixel 8", "Galaxy S23"), page.data.map { it.name })
        assertNull(page.nextKey)
    }

    @Test
    fun aSearchSectionGoesOnUntilAnEmptyPage() {
        // The query is given with surrounding spaces and still matches "Pixel 8".
        val source = SearchSectionDataSource(repo, " pixel ", "phones")
        val first = source.page(null) as PagingSource.LoadResult.Page
        assertEquals(listOf("Pixel 8"), first.data.map { it.name })
        // Unlike a section, a search section's short but non-empty page still yields a next key.
        assertEquals(2, first.nextKey)
        val second = source.page(2) as PagingSource.LoadResult.Page
        assertTrue(second.data.isEmpty())
        // Only an empty page ends the search section.
        assertNull(second.nextKey)
    }

    @Test
    fun aLostServerIsAnErrorPage() {
        server.close()
        // A refused connection becomes LoadResult.Error rather than a thrown exception.
        assertTrue(CarrierProductsDataSource(repo, "verizon").page(null) is PagingSource.LoadResult.Error)
        // An empty filter map still goes to the network and fails the same way.
        assertTrue(SectionProductsDataSource(repo, emptyMap(), 20).page(null) is PagingSource.LoadResult.Error)
    }
}
