/*
 * Runs the home request against a fresh StubServer for each test: start puts the server's base URL
 * in the galraro.host system property, and stop closes the server and clears the property, so no
 * test sees another's server. The test reads the rows through MarketFactory's repo and checks
 * their types, layout and product counts.
 */
package com.galraro.sdk.network.market

import com.galraro.sdk.model.Row
import com.galraro.sdk.network.plainHttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** The home rows as the stand-in server serves them (GET v3/home). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketRepoTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    @Test
    fun homeRowsComeAsRowsWithTheirProducts() = runBlocking {
        val rows = MarketFactory(plainHttpClient(null)).marketRepo.getHome()

        assertEquals(Row.BANNER, rows.first().type)
        val featured = rows.first { it.text == "Featured" }
        assertEquals(Row.ROW, featured.layout)
        // products!! throws if the Featured row has no product list, which fails the test.
        assertEquals(featured.count, featured.products!!.size)
        assertTrue(rows.any { it.text == "New listings" && !it.products.isNullOrEmpty() })
    }
}
