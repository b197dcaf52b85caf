/*
 * Tests SectionHomeViewModel, which starts loading rows as soon as it is constructed, against a
 * StubServer. awaitUntil repeatedly idles the main looper, so work queued on the main thread runs
 * while the test waits for loadingState to change. A failed first load leaves rows null. A failed
 * reload keeps the rows already loaded.
 */
package com.galraro.app.market.section

import android.os.Looper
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

/** A section's rows: loaded on creation, an unknown section or a lost server leaves the rows as they were. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SectionHomeViewModelTest {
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

    /**
     * Up to 200 rounds of idle, check and 25 ms sleep, about 5 seconds in all, before it fails
     * with "timed out".
     */
    private fun awaitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun anUnknownSectionEndsInAnErrorWithNoRows() {
        val model = SectionHomeViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "toasters")
        awaitUntil { model.loadingState.value is LoadingState.Error }
        // An error on the first load leaves rows null, not an empty list.
        assertNull(model.rows.value)
    }

    @Test
    fun aReloadThatFailsKeepsTheRowsLoadedBefore() {
        val model = SectionHomeViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "phones")
        awaitUntil { model.loadingState.value == LoadingState.Loaded }
        // Kept so the rows can be compared after the failed reload.
        val rows = model.rows.value!!
        assertEquals(listOf("Pixel 8", "Galaxy S23"), rows.first().products!!.map { it.name })
        // Browse rows arrive with the product rows; one has an item from the provider "verizon".
        assertTrue(rows.any { row -> row.browseItems.orEmpty().any { it.provider == "verizon" } })

        server.close()
        // loadRows is called and awaited directly, so no polling is needed afterwards.
        runBlocking { model.loadRows() }
        assertTrue(model.loadingState.value is LoadingState.Error)
        // The failure changes only loadingState; rows keep their earlier value.
        assertEquals(rows, model.rows.value)
    }
}
