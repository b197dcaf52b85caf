/*
 * Runs the photo screen in the older shell against the AppLaunch server, which is started once for
 * the whole class. Each test creates its own listing through SellServer. The first test stores two
 * photos with a raw multipart POST and checks that the screen's adapter shows the URLs that served
 * reads back, in the same order. It then taps one photo in delete mode and waits until the server
 * and the list have both dropped it. The second test checks what back does while delete mode is
 * on.
 */
package com.galraro.app.market.photo

import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.R
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.settleUntil
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 in the older shell: ann opens the photos of her listing, which show as the server keeps
 * them, picks one in delete mode and, done, the server keeps the other.
 */
@RunWith(RobolectricTestRunner::class)
class ImageManagementShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Wraps the class-wide AppLaunch.server rather than starting a new one, so the app and these
     * helper calls share the same data.
     */
    private val api = SellServer(AppLaunch.server)

    /** The listing's photo URLs as the server keeps them, in their order. */
    private fun served(code: String, token: String) =
        Regex("\"url\"\\s*:\\s*\"([^\"]*/media/$code/\\d+)\"").findAll(api.call("GET", "v2/listing/view/$code", token, null)
            .substringAfter("\"images\"").substringBefore("\"featured_image\"")).map { it.groupValues[1] }.distinct().toList()

    @Test
    fun theSellerSeesHerPhotosAndDeletesOne() {
        val ann = api.token("ann@example.com", "ann-pass")
        val code = api.createListing(ann)
        // One multipart part named images; the body writes it twice before the closing boundary,
        // so a single request carries two photos.
        val photo = "--xx\r\nContent-Disposition: form-data; name=\"images\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n"
        (URL("${api.base}/api/app/v2/listing/photo-upload/$code").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Token $ann")
            // The boundary named here must match the "--xx" markers in the body, or the server
            // cannot split the parts.
            setRequestProperty("Content-Type", "multipart/form-data; boundary=xx")
            outputStream.use { it.write("$photo$photo--xx--\r\n".toByteArray()) }
            // check throws IllegalStateException on any code but 200, which stops the test before
            // the UI part starts.
            check(responseCode == 200)
        }
        val photos = served(code, ann)
        // served keeps only the distinct URLs ending in /media/<code>/<number> between the images
        // key and featured_image, so 2 here means both parts were stored.
        assertEquals(2, photos.size)

        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.imageManagementFragment, bundleOf("listingCode" to code))
            val activity = scenario.activity()
            // The header row and the two photos
            settleUntil { activity.findViewById<ImageManagementRecyclerView>(R.id.rv)?.childCount == 3 }
            val rv = activity.findViewById<ImageManagementRecyclerView>(R.id.rv)!!
            val adapter = rv.adapter as ListingThumbnailRecyclerView.ThumbnailAdapter
            // The adapter must hold the server's URLs in the server's order.
            assertEquals(photos, adapter.images.map { it.url })

            activity.findViewById<ActionMenuView>(R.id.delete)!!.menu.performIdentifierAction(R.id.delete, 0)
            settleUntil { rv.deleteMode }
            // Child 0 is the header row, so child 1 is the first photo; a down and then an up 50
            // ms later at its centre makes a tap that selects it.
            val first = rv.getChildAt(1)
            val x = first.left + first.width / 2f
            val y = first.top + first.height / 2f
            val time = SystemClock.uptimeMillis()
            rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            // getSelectedImages returns image ids, so the selection must be exactly the first
            // image's id.
            assertEquals(listOf(adapter.images[0].id), rv.getSelectedImages())

            activity.findViewById<Toolbar>(R.id.editToolbar)!!.menu.performIdentifierAction(R.id.done, 0)
            // Holds only once the server keeps just the second photo and the list is down to the
            // header plus one photo.
            settleUntil { served(code, ann) == photos.drop(1) && rv.childCount == 2 }
        }
    }

    /** Back in delete mode ends the mode and keeps the photos screen. */
    @Test
    fun backInDeleteModeEndsTheModeOnly() {
        val ann = api.token("ann@example.com", "ann-pass")
        val code = api.createListing(ann)
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.imageManagementFragment, bundleOf("listingCode" to code))
            val activity = scenario.activity()
            settleUntil { activity.findViewById<ImageManagementRecyclerView>(R.id.rv) != null }
            val rv = activity.findViewById<ImageManagementRecyclerView>(R.id.rv)!!
            activity.findViewById<ActionMenuView>(R.id.delete)!!.menu.performIdentifierAction(R.id.delete, 0)
            settleUntil { rv.deleteMode }
            // Back goes through the activity's dispatcher, the same path a system back press
            // takes.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settleUntil { !rv.deleteMode }
            // The screen is still ImageManagementFragment, so the back press ended delete mode
            // instead of leaving the screen.
            org.junit.Assert.assertTrue(activity.screen() is ImageManagementFragment)
        }
    }
}
