/*
 * Posts two photos to one listing, opens that listing in the older navigation shell, taps the
 * first thumbnail and checks that the gallery fragment shows both photos. A local find helper
 * walks the view tree to reach widgets by class, because the screens are reached through
 * navigation rather than held directly. Each wait polls with settleUntil until loading and
 * navigation have finished, and the steps must follow that order: upload, open, wait for
 * thumbnails, tap, then wait for the gallery.
 */
package com.galraro.app.market.listing.photo

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.databinding.FragmentPhotoGalleryBinding
import com.galraro.app.market.listing.ListingUiTest.Companion.call
import com.galraro.app.market.listing.ListingUiTest.Companion.token
import com.galraro.app.market.sell.settleUntil
import com.galraro.sdk.model.Image
import com.github.chrisbanes.photoview.PhotoView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older shell's listing screen: tapping a photo thumbnail opens the gallery on the listing's photos. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Depth-first search: returns this view if it is of the type, otherwise the first match among
     * the children in order, or null when nothing matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun aThumbnailOpensTheGalleryOnTheListingsPhotos() {
        val ann = token("ann@example.com", "ann-pass")
        val photo = "--xx\r\nContent-Disposition: form-data; name=\"images\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--xx--\r\n"
        repeat(2) { call("POST", "v2/listing/photo-upload/L1001", ann, null, photo.toByteArray()) }

        val scenario = OlderShell.start()
        val shell = scenario.activity()
        val open = NavGraphDirections.actionGlobalListingFragment("L1001")
        // Navigates to the listing screen for L1001 using the generated global action's id and
        // argument bundle.
        scenario.open(open.actionId, open.arguments)
        var thumbnails: ListingThumbnailRecyclerView? = null
        // Two conditions: the adapter must hold both photos, and at least one thumbnail must have
        // a view to click.
        settleUntil {
            thumbnails = shell.window.decorView.find(ListingThumbnailRecyclerView::class.java)
            thumbnails?.adapter?.itemCount == 2 && thumbnails!!.childCount > 0
        }
        // Under Robolectric the row is laid out 0 px high, so only its first thumbnail has a view.
        thumbnails!!.getChildAt(0).performClick()

        // Waits for the navigation to the gallery and for its pager adapter to hold both photos.
        settleUntil { shell.screen() is PhotoGalleryFragment && shell.screen()!!.view?.find(PhotoPager::class.java)?.adapter?.count == 2 }
        val gallery = DataBindingUtil.getBinding<FragmentPhotoGalleryBinding>(shell.screen()!!.requireView())!!
        // images holds untyped items; casting each to Image and matching the listing's media path
        // shows that both photos belong to L1001.
        assertEquals(2, gallery.images!!.count { (it as Image).url!!.contains("/media/L1001/") })
        // The pager's first page is a PhotoView from the photoview library.
        assertTrue(gallery.pager.getChildAt(0) is PhotoView)
    }
}
