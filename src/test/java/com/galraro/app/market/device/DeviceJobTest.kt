/*
 * Opens the device, device-detail and BYOD screens from web links the way the system would, by
 * launching VIEW intents that resolve through the manifest, and checks their content against the
 * server started for the class. The companion holds the helpers: open prepares settings and
 * Firebase before launching, texts and views walk the view tree recursively, and shows looks for
 * text anywhere on an activity or in its title. Screens load asynchronously, so every check waits
 * through settleUntil. Activities the app starts are read back from the application shadow and
 * launched again by hand.
 */
package com.galraro.app.market.device

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.byod.ByodActivity
import com.galraro.app.market.sdk.ui.list.product.ProductRecyclerView
import com.galraro.app.market.search.SearchActivity
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 36: the older device and BYOD pages as the system opens them from web links, against the
 * stand-in server's v1 device and BYOD endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceJobTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()

        /** The app's handling of a VIEW intent on [link], as the system resolves it from the manifest. */
        fun open(link: String): ActivityScenario<Activity> {
            // Settings and Firebase are initialised before launching, and setPackage limits
            // resolution to this app's own activities.
            val app = ApplicationProvider.getApplicationContext<MarketApplication>()
            SettingsInitializer().create(app)
            AppLaunch.firebase(app)
            return ActivityScenario.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
        }

        /**
         * Collects TextView text depth-first; views that are neither a TextView nor a group
         * contribute nothing.
         */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /**
         * Lists a view and all of its descendants, each parent before its children.
         */
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /**
         * first() throws if no DeviceInfoRecyclerView is on screen, which fails the test.
         */
        fun cards(a: Activity) = views(a.window.decorView).filterIsInstance<DeviceInfoRecyclerView>().first()

        /**
         * onActivity runs the block before it returns, so found is set in time; a match is any
         * substring of a view's text or of the title.
         */
        fun ActivityScenario<out Activity>.shows(text: String): Boolean {
            var found = false
            onActivity { a -> found = texts(a.window.decorView).any { it.contains(text) } || a.title?.contains(text) == true }
            return found
        }
    }

    @Test
    fun theByodBannerKeepsItsShapeAndItsLinkOpensInATab() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // Registers a browser activity for https VIEW intents so that the app's link has somewhere
        // to resolve.
        shadowOf(app.packageManager).addActivityIfNotPresent(android.content.ComponentName("com.browser", "com.browser.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(android.content.ComponentName("com.browser", "com.browser.Main"),
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        open("https://market.example/byod/mint-sim").use {
            settleUntil { it.shows("About Mint SIM") }
            it.onActivity { a ->
                val banner = views(a.window.decorView).filterIsInstance<android.widget.ImageView>().first()
                val width = a.resources.displayMetrics.widthPixels
                // The banner keeps a 1200 by 400 shape, so its height is width × 400 / 1200; on a
                // display 1080 pixels wide that is 360.
                assertEquals((400 / 1200f * width).toInt(), banner.layoutParams.height)
                (a as ByodActivity).openUrl("https://market.example/esn")
            }
        }
        // Robolectric records started activities instead of running them, so the opened link is
        // read from the application shadow.
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("https://market.example/esn"), tab?.data)
    }

    @Test
    fun aDeviceLinkAndAByodLinkShowTheirPages() {
        open("https://market.example/device/pixel-8").use {
            settleUntil { it.shows("Pixel 8") && it.shows("1 listing") && it.shows("Ann Seller") }
            // The spec cards row, swiped along to the colours card.
            it.onActivity { a -> cards(a).scrollToPosition(2) }
            // Waits until the card at position 2 has been bound and shows its text.
            settleUntil { it.shows("Obsidian, Hazel") }
            // The price history card opens the device's detail tabs (specs, history).
            it.onActivity { a -> cards(a).scrollToPosition(0) }
            var history: View? = null
            // The view holder for position 0 exists only after the list lays out again, so it is
            // polled.
            settleUntil { it.onActivity { a -> history = cards(a).findViewHolderForAdapterPosition(0)?.itemView }; history != null }
            history!!.performClick()
        }
        // The click starts the detail activity; its intent is taken from the app shadow and
        // launched explicitly.
        val detail = shadowOf(ApplicationProvider.getApplicationContext<MarketApplication>()).nextStartedActivity
        ActivityScenario.launch<Activity>(detail).use {
            // The specs tab's description and the history tab's average and size label columns.
            settleUntil { it.shows("6.2 inch phone") && it.shows("Average") && it.shows("$395") }
            var labels = emptyList<String>()
            it.onActivity { a -> labels = texts(a.window.decorView) }
            // Both size labels must appear as whole texts, not as substrings.
            assertTrue(labels.containsAll(listOf("128 GB", "256 GB")))
        }
        open("https://market.example/byod/mint-sim").use {
            // The program's name and about text over its devices row, with the lowest asking price.
            settleUntil { it.shows("About Mint SIM") && it.shows("Bring your own phone to Mint SIM.") && it.shows("Pixel 8") && it.shows("From $420") }
            // A tap on the device opens its page.
            it.onActivity { a -> views(a.window.decorView).filterIsInstance<ProductRecyclerView>().first().findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        }
        val tapped = shadowOf(ApplicationProvider.getApplicationContext<MarketApplication>()).nextStartedActivity
        // The device page receives its slug through EXTRA_DATA.
        assertEquals("pixel-8", tapped.getStringExtra(ExternalActivity.EXTRA_DATA))
        ActivityScenario.launch<DeviceActivity>(tapped).use {
            settleUntil { it.shows("Pixel 8") && it.shows("1 listing") }
        }
    }

    /**
     * The page-type branch (a stub slug gets the stub page) and the BYOD page's child links: /list
     * goes to the program's search, a device slug to that device's page narrowed to the program,
     * and the BYOD page closes.
     */
    @Test
    fun pageTypesAndByodChildLinks() {
        open("https://market.example/device/android-phones").use {
            // Both the stub page's title and its description must appear.
            settleUntil { it.shows("Android phones") && it.shows("Phones that run Android") }
        }
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        fun child(link: String): Intent {
            // create() runs only onCreate; the BYOD activity handles a child link there and
            // finishes at once.
            val byod = Robolectric.buildActivity(ByodActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get()
            assertTrue(byod.isFinishing)
            return shadowOf(app).nextStartedActivity
        }
        val search = child("https://market.example/byod/mint-sim/list")
        // The component's class name shows which activity the intent targets.
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        assertEquals("mint-sim", search.getStringExtra(ExternalActivity.EXTRA_DATA))
        val device = child("https://market.example/byod/mint-sim/galaxy-s23")
        assertEquals(DeviceActivity::class.java.name, device.component?.className)
        assertEquals("galaxy-s23", device.getStringExtra(ExternalActivity.EXTRA_DATA))
        // The Galaxy's only listing is on Verizon, which the program does not take.
        ActivityScenario.launch<DeviceActivity>(device).use {
            // "0 listings" shows that the device page was narrowed to the program.
            settleUntil { it.shows("Galaxy S23") && it.shows("0 listings") }
        }
    }

    /** The BYOD page can arrive before the options menu exists (here: no menu at all). */
    @Test
    fun aByodPageArrivingBeforeItsMenuShowsNoError() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // Only create() runs, so no options menu is ever created while the page loads.
        val byod = Robolectric.buildActivity(ByodActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/byod/mint-sim"))).create().get()
        // The title changes to the program's name once its data has arrived.
        settleUntil { byod.title?.toString() == "Mint SIM" }
        val dialog = ShadowDialog.getLatestDialog()
        // getLatestDialog returns null when no dialog has been shown, so any error dialog fails
        // the test and is named in the message.
        assertNull("dialog shown: $dialog", dialog)
    }
}
