/*
 * Runs CarrierProductsDataSource for the carrier "unlocked" through the catalog repository against
 * a StubServer. It loads a refresh page, then an append for key 2, then the same append again
 * after the server is closed. The host reaches the client through the galraro.host property, so
 * that property must be set before CatalogFactory is created. It is cleared in finally so later
 * tests do not reach a closed server.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.PagingSource
import androidx.startup.InitializationProvider
import com.galraro.sdk.network.catalog.CatalogFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Browse by carrier (job 5): pages are numbered from 1 and an empty page ends the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarrierProductsDataSourceTest {

    @Test
    fun pagesUntilTheServerSendsAnEmptyPageThenReportsTheFailure() {
        // Registering InitializationProvider under the app's authority runs its androidx.startup
        // initializers, as launching the app would, before any repository is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galraro.app.market.androidx-startup")
        val server = StubServer()
        System.setProperty("galraro.host", server.base)
        try {
            val source = CarrierProductsDataSource(CatalogFactory().catalogRepo, "unlocked")

            val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page
            assertEquals(listOf("pixel-8"), first.data.map { it.slug })
            assertNull(first.prevKey)
            // The refresh passed a null key and got no previous key; a next key of 2 shows the
            // first page counted as page 1.
            assertEquals(2, first.nextKey)

            val second = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) } as PagingSource.LoadResult.Page
            assertTrue(second.data.isEmpty())
            // An empty page yields a null nextKey, which tells Paging there is nothing more to
            // append.
            assertNull(second.nextKey)

            server.close()
            // The same key after close comes back as LoadResult.Error rather than a thrown
            // exception, so the failure reaches Paging's load states.
            val failed = runBlocking { source.load(PagingSource.LoadParams.Append(2, 20, false)) }
            assertTrue(failed is PagingSource.LoadResult.Error)
        } finally {
            server.close()
            System.clearProperty("galraro.host")
        }
    }
}
