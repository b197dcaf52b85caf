/*
 * Tests SearchViewModel against a StubServer: a query is put in currentQuery, and getSearchResults
 * fetches and caches results per query. loadingState and search reflect the outcome. Each test
 * gets a fresh server whose base URL is put in galraro.host before repositories are built.
 * Settings are initialized from the Robolectric application, as the app's startup would do.
 */
package com.galraro.app.market.search

import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.error.LoadingState
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** The search view model's cache and failure rules against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer()
        // Must be set before CatalogFactory is created in each test.
        System.setProperty("galraro.host", server.base)
        // What androidx.startup's InitializationProvider does in the app: hand Settings() the context.
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    @Test
    fun aQueryAlreadyAnsweredComesFromTheCacheEvenWhenTheServerIsGone() = runBlocking {
        val model = SearchViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo)
        model.currentQuery.value = "pixel"
        val first = model.getSearchResults()!!
        assertTrue(first.single().products!!.all { it.name.contains("Pixel") })
        // lastQuery records which query the held results belong to.
        assertEquals("pixel", model.lastQuery)

        server.close()
        // With the server closed, the second call can succeed only from the cache; equal results
        // and a Loaded state show no error was recorded.
        val again = model.getSearchResults()
        assertEquals(first, again)
        assertEquals(first, model.search.value)
        assertEquals(LoadingState.Loaded, model.loadingState.value)
    }

    @Test
    fun aFailedSearchShowsTheErrorAnEmptyListAndIsNotCached() = runBlocking {
        val model = SearchViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo)
        model.currentQuery.value = "ipad"
        // Closing before the first call makes the very first fetch fail.
        server.close()
        // A failure returns an empty list rather than null and sets an Error state.
        assertEquals(emptyList<Any>(), model.getSearchResults())
        assertTrue(model.loadingState.value is LoadingState.Error)

        // The new server may listen on a different base, so the property is set again.
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        // Fresh results for the same query prove the failed attempt was not cached as an empty
        // answer.
        val results = model.getSearchResults()!!
        assertTrue(results.single().products!!.isNotEmpty())
        assertEquals(LoadingState.Loaded, model.loadingState.value)
    }
}
