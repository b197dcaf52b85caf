package com.galraro.app.market.listing

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavActivity
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The older listing screens: the shell's listing screen opens a seeded listing with its title, and its
 * comments sheet lists the comments; the older listing activities, started with its code, show it.
 */
@RunWith(RobolectricTestRunner::class)
class ListingFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /** What the activity and any sheet over it show. */
    private fun NavActivity.shown(): List<String> =
        window.decorView.texts() + supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> f.dialog?.window?.decorView?.texts() ?: emptyList() }

    @Test
    fun listingShowsTitleAndComments() {
        val scenario = OlderShell.start()
        val open = NavGraphDirections.actionGlobalListingFragment("L1001", extraShowComments = true)
        scenario.open(open.actionId, open.arguments)
        var shown = emptyList<String>()
        settleUntil {
            scenario.onActivity { shown = it.shown() }
            "Pixel 8" in shown && "Is the charger included?" in shown
        }
    }

    /** Starts an older activity from its explicit intent, as PhotoGalleryActivityTest does, and waits for [text]. */
    private fun <A : Activity> showsListing(intent: (MarketApplication) -> android.content.Intent, text: String) {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        ActivityScenario.launch<A>(intent(app)).use { scenario ->
            settleUntil {
                var shown = emptyList<String>()
                scenario.onActivity { shown = it.window.decorView.texts() }
                text in shown
            }
        }
    }

    @Test
    fun listingActivityShowsTheListing() =
        showsListing<ListingActivity>({ ListingActivity.createIntent(it, null, "L1001", null) }, "Pixel 8")

    @Test
    fun deprecatedListingActivityShowsTheListing() =
        showsListing<ListingDeprecatedActivity>({ ListingDeprecatedActivity.createIntent(it, "L1001", false, null) }, "$420")
}
