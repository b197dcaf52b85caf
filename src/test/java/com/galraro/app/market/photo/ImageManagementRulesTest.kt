/*
 * Checks the photo view model's rules against a fresh SellServer: start logs the seller in before
 * each test and stop closes the server after it. The first test drives the two mode setters in
 * turn to show that switching one mode on switches the other off, then deletes with nothing
 * selected. The second builds the same listing's model on a different user's client, so its upload
 * of a single one-byte image ends in an Error state.
 */
package com.galraro.app.market.photo

import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The photos of a listing: delete and reorder exclude each other, an empty selection sends nothing,
 * and another seller's listing takes no upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageManagementRulesTest {
    private lateinit var server: SellServer
    private lateinit var ann: String

    @Before
    fun start() {
        server = SellServer()
        ann = server.token("ann@example.com", "ann-pass")
    }

    @After
    fun stop() = server.close()

    @Test
    fun deleteAndReorderExcludeEachOtherAndAnEmptySelectionSendsNothing() = runBlocking {
        val model = ImageManagementViewModel(ListingFactory(server.client(ann)).listingRepo, "L1001", MutableStateFlow(null))
        model.setReorderMode(true)
        model.setDeleteMode(true)
        // Turning delete mode on after reorder mode turned reorder off; the next two steps check
        // the reverse direction.
        assertFalse(model.reorderMode.value)
        model.setReorderMode(true)
        assertFalse(model.deleteMode.value)
        model.setDeleteMode(true)
        // Delete mode is on but nothing has been picked, so deleteSelected returns false and the
        // loading state is still Start, meaning no request went out.
        assertFalse(model.deleteSelected())
        assertEquals(LoadingState.Start, model.loadingState.value)
    }

    @Test
    fun anotherSellersListingRefusesTheUpload() = runBlocking {
        val bob = server.token("bob@example.com", "bob-pass")
        // Same listing code, but the client carries the other user's token.
        val model = ImageManagementViewModel(ListingFactory(server.client(bob)).listingRepo, "L1001", MutableStateFlow(null))
        assertFalse(model.upload(listOf(UploadImage(byteArrayOf(1), "p.jpg"))))
        assertTrue(model.loadingState.value is LoadingState.Error)
    }
}
