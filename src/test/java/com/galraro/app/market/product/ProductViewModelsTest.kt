/*
 * Tests the product and listings view models against a StubServer, with galraro.host pointed at it
 * in start and cleared in stop. Settings is given the application context before any model is
 * built. The product test polls the main looper until all three of its loads have failed on their
 * own. The filter tests call the suspend functions directly under runBlocking and read the state
 * flows they leave behind.
 */
package com.galraro.app.market.product

import android.os.Looper
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.error.LoadingState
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** The product page's loads and the listing filters' rules against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductViewModelsTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        // What androidx.startup's InitializationProvider does in the app: hand Settings() the context.
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    /** Lets the view model's coroutines run on the main looper until [done] holds. */
    private fun awaitUntil(done: () -> Boolean) {
        // Up to 200 rounds 25 ms apart, about five seconds; each round first drains the main
        // looper's queued tasks, then checks the condition.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anUnknownProductFailsEachLoadOnItsOwn() {
        // Built on a client with no token, for a product slug the server does not know.
        val model = ProductViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "no-such-phone")
        awaitUntil {
            model.loadingState.value is LoadingState.Error &&
                model.priceLoadingState.value is LoadingState.Error &&
                model.filterLoadingState.value is LoadingState.Error
        }
        // The main load fails with "Could not load product", and neither product nor filters is
        // ever set.
        assertEquals("Could not load product", (model.loadingState.value as LoadingState.Error).displayString)
        assertNull(model.product.value)
        assertNull(model.filters.value)
    }

    @Test
    fun togglingAChoiceAddsItThenDropsTheOptionAndTheCountFollows() = runBlocking {
        val model = ListingsViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "pixel-8")
        val condition = FilterOption("condition")

        // Toggling a value that is not yet chosen adds it under the option's name.
        model.toggleFilter(condition, "good")
        assertEquals(mapOf("condition" to setOf("good")), model.filter.value)
        model.getListingCount()
        // With "good" chosen the count is 0; toggling it again removes the value and drops the
        // now-empty option, so the map is empty and the count returns to 1.
        assertEquals(0, model.listingCount.value)

        model.toggleFilter(condition, "good")
        assertTrue(model.filter.value.isEmpty())
        model.getListingCount()
        assertEquals(1, model.listingCount.value)
    }

    @Test
    fun aFailedCountKeepsTheLastCount() = runBlocking {
        val model = ListingsViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "pixel-8")
        model.getListingCount()
        assertEquals(1, model.listingCount.value)
        // Closing the server makes the next count fail, and listingCount keeps its last value of 1
        // instead of being reset.
        server.close()
        model.getListingCount()
        assertEquals(1, model.listingCount.value)
    }
}
