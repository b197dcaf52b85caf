/*
 * Posts two photos to one listing through the server API, then launches the gallery activity for
 * that listing and checks that the pager and the thumbnail strip each hold two items. The
 * companion starts the shared server once before the class and stops it after, so the uploads and
 * the activity hit the same server state. The photos must be posted before launch, because the
 * count the test waits for comes from the activity's first load.
 */
package com.galraro.app.market.listing.photo

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.databinding.ActivityPhotoGalleryBinding
import com.galraro.app.market.listing.ListingUiTest.Companion.call
import com.galraro.app.market.listing.ListingUiTest.Companion.token
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older listing page's gallery activity, started with a listing's code, pages through that listing's photos. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun theGalleryPagesThroughTheListingsPhotos() {
        val ann = token("ann@example.com", "ann-pass")
        // A multipart body with boundary "xx" and one part named images; posting it twice gives
        // the listing the two photos both assertions expect.
        val photo = "--xx\r\nContent-Disposition: form-data; name=\"images\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--xx--\r\n"
        repeat(2) { call("POST", "v2/listing/photo-upload/L1001", ann, null, photo.toByteArray()) }

        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // The activity is launched directly rather than through AppLaunch.start, so the settings
        // store and Firebase are set up here first.
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // The listing code goes into the intent's data, which is how the activity learns which
        // listing to show.
        val intent = ExternalActivity.addData(Intent(app, PhotoGalleryActivity::class.java), "L1001")
        lateinit var activity: PhotoGalleryActivity
        // onActivity runs before launch returns, so activity is assigned by the next line.
        ActivityScenario.launch<PhotoGalleryActivity>(intent).onActivity { activity = it }

        // The content view's first child is the bound layout root; the final assertion relies on
        // the thumbnail strip being that root's second child.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val binding = DataBindingUtil.getBinding<ActivityPhotoGalleryBinding>(root)!!
        // The pager adapter is absent or empty until the photos load, so the test polls rather
        // than asserting at once.
        settleUntil { binding.viewPager.adapter?.count == 2 }
        assertEquals(2, (root.getChildAt(1) as HorizontalThumbnailRecyclerView).adapter!!.itemCount)
    }
}
