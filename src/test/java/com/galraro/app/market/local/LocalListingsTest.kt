/*
 * Drives the local-listings repository and its paging source against a stub server with no UI.
 * Before each test the server starts, the galraro.host property points the SDK at it and the
 * androidx.startup initializers run; after each test they are undone. Results are checked as raw
 * PagingSource results: a page with data and a next key, an empty last page, and an error for an
 * unknown metro.
 */
package com.galraro.app.market.local

import androidx.paging.PagingSource
import androidx.startup.InitializationProvider
import com.galraro.app.market.sdk.data.paging.LocalListingDataSource
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.local.LocalFactory
import com.galraro.sdk.network.local.getMetros
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

/** Local listings (job 14): the metros, then a metro's listings page by page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalListingsTest {
    /**
     * A fresh stub server per test, so no state carries over between tests.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer()
        // Cleared in stop, so later tests in the same JVM do not inherit this host.
        System.setProperty("galraro.host", server.base)
        // The test application is a plain Application, so the app's startup initializers are run
        // here through their provider authority.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.galraro.app.market.androidx-startup")
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    /**
     * A null key asks for the first page; 10 is the load size and placeholders are off. load
     * suspends, so runBlocking waits for it.
     */
    private fun load(source: LocalListingDataSource, page: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(page, 10, false))
    }

    @Test
    fun metroListingsComeAPageAtATime() {
        val repo = LocalFactory().localRepo
        val metros = runBlocking { repo.getMetros() }
        val austin = metros.single { it.name == "Austin, TX" }

        val source = LocalListingDataSource(repo, austin.slug)
        val first = load(source, null) as PagingSource.LoadResult.Page
        assertTrue(first.data.isNotEmpty())
        assertTrue(first.data.all { (it as Listing).local && it.metro!!.slug == austin.slug })
        // The first page was loaded with a null key and the next key is 2, so pages are numbered
        // from 1.
        assertEquals(2, first.nextKey)

        // The page after the last is empty, which ends the list.
        val last = load(source, 2) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        // A null next key is what tells Paging that no more pages follow.
        assertNull(last.nextKey)
    }

    @Test
    fun anUnknownMetroIsALoadError() {
        val source = LocalListingDataSource(LocalFactory().localRepo, "atlantis")
        // An unknown slug comes back as a LoadResult.Error rather than a thrown exception.
        assertTrue(load(source, null) is PagingSource.LoadResult.Error)
    }
}
