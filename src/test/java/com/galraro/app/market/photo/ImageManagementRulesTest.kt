/*
 * Checks the photo rules at two levels. ImageManagementViewModel runs against a SellServer,
 * reached through ListingFactory's listing repository. ImageManagementRecyclerView is laid out
 * under Robolectric. A new server is made before each test with one seller's token and closed
 * after, so no upload, listing or mode change carries from one test into another. Each test builds
 * its own model or view and checks both the returned values and the state flows the model exposes.
 */
package com.galraro.app.market.photo

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.sell.SellServer
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.model.VideoLink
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The photos of a listing: delete and reorder exclude each other, an empty selection sends nothing,
 * another seller's listing takes no upload, and a changed photo shows in its own row of the grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageManagementRulesTest {
    private lateinit var server: SellServer
    private lateinit var ann: String

    @Before
    fun start() {
        server = SellServer()
        // The token is fetched once here and reused by every test that acts as this seller.
        ann = server.token("ann@example.com", "ann-pass")
    }

    @After
    fun stop() = server.close()

    @Test
    fun deleteAndReorderExcludeEachOtherAndAnEmptySelectionSendsNothing() = runBlocking {
        // L1001 is the listing that the second test, acting as a different seller, is refused an
        // upload on.
        val model = ImageManagementViewModel(ListingFactory(server.client(ann)).listingRepo, "L1001", MutableStateFlow(null))
        model.setReorderMode(true)
        // Switching delete mode on while reorder mode is on turns reorder off; the next two lines
        // check the same exclusion the other way round.
        model.setDeleteMode(true)
        assertFalse(model.reorderMode.value)
        model.setReorderMode(true)
        assertFalse(model.deleteMode.value)
        model.setDeleteMode(true)
        // With delete mode on and nothing selected, deleteSelected returns false, and a loading
        // state still at Start shows that no request was made.
        assertFalse(model.deleteSelected())
        assertEquals(LoadingState.Start, model.loadingState.value)
    }

    @Test
    fun anotherSellersListingRefusesTheUpload() = runBlocking {
        val bob = server.token("bob@example.com", "bob-pass")
        val model = ImageManagementViewModel(ListingFactory(server.client(bob)).listingRepo, "L1001", MutableStateFlow(null))
        // One byte of image data is enough here, because the refusal comes from the listing's
        // owner and not from the content; it returns false and leaves an Error state.
        assertFalse(model.upload(listOf(UploadImage(byteArrayOf(1), "p.jpg"))))
        assertTrue(model.loadingState.value is LoadingState.Error)
    }

    /** Below the header, a changed photo list rebinds the rows that show the changed photos. */
    @Test
    fun aChangedPhotoShowsInItsOwnRowBelowTheHeader() {
        val rv = ImageManagementRecyclerView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        // Without the item animator, changed rows are bound and placed at once, so the holder at a
        // position shows the new list after the next layout.
        rv.itemAnimator = null
        var tapped: Image? = null
        rv.setOnThumbnailClickedListener(object : ListingThumbnailRecyclerView.OnThumbnailClickedListener {
            override fun onThumbnailClicked(position: Int, video: VideoLink?, image: Image?) { tapped = image }
        })
        val (a, b, c) = (1L..3L).map { Image(url = "https://example.com/$it", id = it) }
        // Lays the list out at a fixed 600 by 800 pixels so its rows exist as view holders; it is
        // run again after the list changes.
        val layout = { rv.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY)); rv.layout(0, 0, 600, 800) }
        rv.setThumbnails(listOf(a, b))
        layout()
        rv.setThumbnails(listOf(a, c))
        val adapter = rv.adapter as ListingThumbnailRecyclerView.ThumbnailAdapter
        // Polls until the adapter's images equal the new list, sleeping and draining the main
        // looper each turn, because the change is not yet visible when setThumbnails returns.
        while (adapter.images != listOf(a, c)) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        layout()
        // Position 0 is the header, so the photos at index 0 and 1 sit at positions 1 and 2; the
        // row at 2 must now report c, not the b it showed before.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(c, tapped)
    }
}
