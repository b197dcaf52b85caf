package com.galraro.app.market.photo

import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.model.Listing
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
 * The photos of a listing: uploaded ones come back in order, the selected ones are deleted, a new
 * order is saved, and delete and reorder exclude each other.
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
    fun photosAreUploadedDeletedAndReordered() = runBlocking {
        val code = server.createListing(ann)
        val repo = ListingFactory(server.client(ann)).listingRepo
        val listing = MutableStateFlow<Listing?>(null)
        val model = ImageManagementViewModel(repo, code, listing)

        assertTrue(model.upload((1..3).map { UploadImage(byteArrayOf(it.toByte()), "p$it.jpg") }))
        listing.value = repo.getListing(code)
        model.images.value = listing.value!!.images
        val ids = model.images.value!!.map { it.id }
        assertEquals(3, ids.size)

        model.setReorderMode(true)
        model.move(2, 0)
        assertTrue(model.saveOrder())
        assertEquals(listOf(ids[2], ids[0], ids[1]), repo.getListing(code).images!!.map { it.id })

        model.setDeleteMode(true)
        model.toggleSelected(ids[0].toString())
        model.toggleSelected(ids[1].toString())
        model.toggleSelected(ids[1].toString())
        assertTrue(model.deleteSelected())
        assertEquals(listOf(ids[2], ids[1]), repo.getListing(code).images!!.map { it.id })
        assertFalse(model.deleteMode.value)
    }

    @Test
    fun deleteAndReorderExcludeEachOtherAndAnEmptySelectionSendsNothing() = runBlocking {
        val model = ImageManagementViewModel(ListingFactory(server.client(ann)).listingRepo, "L1001", MutableStateFlow(null))
        model.setReorderMode(true)
        model.setDeleteMode(true)
        assertFalse(model.reorderMode.value)
        model.setReorderMode(true)
        assertFalse(model.deleteMode.value)
        model.setDeleteMode(true)
        assertFalse(model.deleteSelected())
        assertEquals(LoadingState.Start, model.loadingState.value)
    }

    @Test
    fun anotherSellersListingRefusesTheUpload() = runBlocking {
        val bob = server.token("bob@example.com", "bob-pass")
        val model = ImageManagementViewModel(ListingFactory(server.client(bob)).listingRepo, "L1001", MutableStateFlow(null))
        assertFalse(model.upload(listOf(UploadImage(byteArrayOf(1), "p.jpg"))))
        assertTrue(model.loadingState.value is LoadingState.Error)
    }
}
