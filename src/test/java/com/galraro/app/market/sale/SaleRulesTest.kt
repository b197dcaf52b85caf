/*
 * Tests SaleViewModel directly against a fresh SellServer for each test. start creates one user's
 * listing and a sale of it that the other user has paid for. model builds a view model on the
 * client for a given token, and await runs an action that returns a Job, idling the main looper
 * until the job ends. The tests cover shipping validation, which party may complete the sale, and
 * a photo upload that is retried after a failure.
 */
package com.galraro.app.market.sale

import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.sale.SaleFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * Managing a sale: shipping needs the carrier and tracking number, only the buyer completes a
 * shipped sale with a thumbs-up, -down or neutral rating, and photos are added to the sale.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaleRulesTest {
    private lateinit var server: SellServer
    private lateinit var ann: String
    private lateinit var bob: String
    private lateinit var sale: String

    @Before
    fun start() {
        server = SellServer()
        ann = server.token("ann@example.com", "ann-pass")
        bob = server.token("bob@example.com", "bob-pass")
        sale = server.paidSale(server.createListing(ann), bob)
    }

    @After
    fun stop() = server.close()

    private fun model(token: String) = SaleViewModel(SaleFactory(server.client(token)).saleRepo, sale, false)

    /** Runs the model's launched action to its end. */
    private fun SaleViewModel.await(action: SaleViewModel.() -> kotlinx.coroutines.Job) = runBlocking {
        // The action starts a coroutine and returns its Job; the loop drains the main looper every
        // 20 ms until that job is no longer active.
        val job = action()
        while (job.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun shippingWithoutATrackingNumberIsRefusedAndWithOneShipsTheSale() {
        val seller = model(ann)
        // The carrier is set but no tracking number, so the first post fails with the message
        // checked below.
        seller.shippingCarrier.value = "ups"
        seller.await { postShipping() }
        assertEquals("Give the shipping company and tracking number.",
            (seller.saleActionLoadingState.value as LoadingState.Error).displayString)

        seller.shippingTracking.value = "1Z999"
        seller.await { postShipping() }
        assertEquals(LoadingState.Loaded, seller.saleActionLoadingState.value)
        // Shipping keeps the status Active and records one shipment that carries the tracking
        // number.
        assertEquals("Active", seller.purchase.value!!.status)
        assertEquals("1Z999", seller.purchase.value!!.shipments!!.single().tracking)
    }

    @Test
    fun onlyTheBuyerCompletesAShippedSaleWithTheRatingChosen() {
        val seller = model(ann)
        seller.shippingCarrier.value = "ups"
        seller.shippingTracking.value = "1Z999"
        seller.await { postShipping() }

        // The seller tries to complete the sale first and gets an Error. The buyer then completes
        // it with -1 and a comment, and the stored rating keeps the -1.
        seller.completeSaleRating.value = 1
        seller.await { rateSeller() }
        assertTrue(seller.saleActionLoadingState.value is LoadingState.Error)

        val buyer = model(bob)
        buyer.completeSaleRating.value = -1
        buyer.saleActionComment.value = "Scratched"
        buyer.await { rateSeller() }
        assertEquals(LoadingState.Loaded, buyer.saleActionLoadingState.value)
        assertEquals("Completed", buyer.purchase.value!!.status)
        assertEquals(-1, buyer.purchase.value!!.rating!!.score)
    }

    @Test
    fun aPhotoWhoseUploadFailedIsSentWithTheNextUpload() = runBlocking {
        val seller = model(ann)
        val repo = seller.repo
        // The repo is swapped for one on plainHttpClient(null), so the upload below ends in Error.
        // Putting the original back and uploading again sends the photo that is still queued.
        seller.repo = SaleFactory(com.galraro.sdk.network.plainHttpClient(null)).saleRepo
        seller.addPhoto("box.jpg", byteArrayOf(1, 2, 3))
        seller.uploadPhotos()
        assertTrue(seller.saleActionLoadingState.value is LoadingState.Error)
        seller.repo = repo
        seller.uploadPhotos()
        // Exactly one image after the retry: the queued photo was sent once and not lost.
        assertEquals(1, seller.purchase.value!!.images!!.size)
    }

    @Test
    fun aPhotoIsAddedToTheSale() = runBlocking {
        val seller = model(ann)
        seller.addPhoto("box.jpg", byteArrayOf(1, 2, 3))
        seller.uploadPhotos()
        assertEquals(1, seller.purchase.value!!.images!!.size)
    }
}
