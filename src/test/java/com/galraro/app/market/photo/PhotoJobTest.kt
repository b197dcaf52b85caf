/*
 * Drives the whole app under Robolectric and the Compose test rule. AppLaunch starts one server
 * for the class and launches the app signed in. The test taps through screens and then checks the
 * server's copy of the listing, not just the UI. The photo test hands the device picker's answer
 * back by hand through Robolectric shadows, then reorders and deletes photos with touch gestures.
 * The video test finds the media3 Player in the view tree. images() reads the listing over the
 * API, so each check sees what the server stored.
 */
package com.galraro.app.market.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasScrollAction
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.galraro.app.market.AppLaunch.navigate
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.see
import com.galraro.app.market.sell.settle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Job 17: ann adds two photos to her listing from the device's picker, drags the second before
 * the first, then deletes it. The picker is the device's: its answer comes back as the activity
 * result the app's picker launcher registered (content URIs, whose bytes the content resolver
 * serves).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PhotoJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // The server starts once before the class and stops after it, so both tests run against
        // the same server and its data.
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Encodes a blank 4 by 4 bitmap as PNG, giving real image bytes; each call returns a new
     * array, so each registered stream has its own data.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun annUploadsPhotosToHerListingAndDeletesOne() {
        AppLaunch.start(AppLaunch.ann, "https://market.example/listing/view/L1001").use { scenario ->
            compose.see("Upload pictures")
            compose.onNodeWithText("Upload pictures").performClick()
            compose.see("Photos")
            compose.onNodeWithContentDescription("Add").performClick()
            // A settle whose condition is always true only lets pending work run, so the picker
            // launch is recorded before it is looked up.
            compose.settle { true }
            scenario.onActivity { activity ->
                val picks = listOf(Uri.parse("content://media/picked/1"), Uri.parse("content://media/picked/2"))
                // Each URI is registered with the shadow content resolver, so opening it yields
                // PNG bytes as the picker's content would.
                picks.forEach { shadowOf(activity.contentResolver).registerInputStream(it, ByteArrayInputStream(png())) }
                // The Add tap started the picker through the registered result launcher; its
                // recorded intent is what routes the answer back to that launcher.
                val picker = shadowOf(activity).nextStartedActivityForResult
                val result = Intent().setData(picks[0])
                // Both picks travel as ClipData items, with the first one also set as the data,
                // the shape a picker that allows several picks returns.
                result.clipData = android.content.ClipData.newRawUri(null, picks[0]).apply { addItem(android.content.ClipData.Item(picks[1])) }
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result)
            }
            // Waits until a second photo shows, so the server should hold two images by the time
            // it is read.
            compose.settle { compose.shows("Photo 2") }
            val uploaded = images()
            assertEquals(2, uploaded.size)

            // The second photo, held and dragged onto the first, takes its place
            compose.onNodeWithContentDescription("Reorder photos").performClick()
            compose.settle { true }
            // photo-1 is the second photo. It is held past the long-press timeout, then dragged
            // left one full width in ten steps, which lands it on photo-0.
            compose.onNodeWithTag("photo-1").performTouchInput {
                down(center)
                advanceEventTime(viewConfiguration.longPressTimeoutMillis + 100)
                repeat(10) { moveBy(Offset(-width / 10f, 0f)) }
                up()
            }
            compose.onNodeWithContentDescription("Done").performClick()
            // Done sends the new order; the server's list must become the uploaded pair reversed.
            compose.settle { images() == uploaded.reversed() }

            compose.onNodeWithContentDescription("Delete photos").performClick()
            compose.settle { true }
            // After the swap, photo-0 is the second uploaded photo, so deleting it leaves only
            // uploaded[0].
            compose.onNodeWithTag("photo-0").performClick()
            compose.onNodeWithContentDescription("Done").performClick()
            compose.settle { !compose.shows("Photo 2") }
            assertEquals(listOf(uploaded[0]), images())
        }
    }

    @Test
    fun aSwipeThatFallsBackKeepsTheShownPagesVideoPlaying() {
        val videos = listOf("https://market.example/v/0.mp4", "https://market.example/v/1.mp4")
        AppLaunch.start(AppLaunch.ann).use { scenario ->
            compose.see("Featured")
            // Opens the player on page 0 with the two video addresses as its pages.
            scenario.navigate(VideoPlayer(VideoPlayerParameters(0, videos)))
            var player: Player? = null
            // Views are read inside onActivity, on the main thread; settle repeats until a
            // PlayerView with a player is found.
            compose.settle { scenario.onActivity { player = it.window.decorView.playerView()?.player }; player != null }
            // Page 1 comes into view, then the pager falls back to page 0
            compose.onNode(hasScrollAction()).performTouchInput { down(center); repeat(4) { moveBy(Offset(-width / 16f, 0f)) } }
            // The finger is still down a quarter width into the drag, so this settle lets page 1
            // come into view before the release.
            compose.settle { true }
            // The pause before lifting the finger means the drag ends at rest, so the pager
            // settles back rather than moving on to page 1.
            compose.onNode(hasScrollAction()).performTouchInput { advanceEventTime(500); up() }
            compose.settle { true }
            // The player must still hold page 0's video; briefly showing page 1 must not have
            // switched it.
            assertEquals(videos[0], player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    /**
     * Depth-first search of the view tree that returns the first PlayerView found, or null if
     * there is none.
     */
    private fun View.playerView(): PlayerView? =
        this as? PlayerView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).playerView() } }

    /** The listing's photos as the server keeps them, in their order. */
    private fun images(): List<String> {
        // Wraps the running app's server so the test can call the API as the listing's owner.
        val api = SellServer(AppLaunch.server)
        val listing = api.call("GET", "v2/listing/view/L1001", api.token("ann@example.com", "ann-pass"), null)
        // Only the text between the images key and the featured_image key is searched, so the
        // featured image's address does not count; distinct keeps one copy of each id, in the
        // order first seen.
        return Regex("/media/L1001/(\\d+)").findAll(listing.substringAfter("\"images\"").substringBefore("\"featured_image\""))
            .map { it.groupValues[1] }.distinct().toList()
    }

    /**
     * Matches on content description, not text, and returns a boolean instead of failing, so it
     * can serve as a settle condition.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.shows(text: String) =
        onAllNodes(androidx.compose.ui.test.hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
}
