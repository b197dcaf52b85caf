/*
 * Runs the older shell's profile tab against the server that AppLaunch.serve starts once for the
 * whole class. The tests check the toolbar name and dashboard texts for the signed-in user, for
 * another user's code, and after a login made while the tab is open. Each test opens the shell
 * with OlderShell.start inside use, so the scenario closes even when a check fails. settleUntil
 * does the waiting because the fragment loads on the main looper.
 */
package com.galraro.app.market.user

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older shell's profile tab: the signed-in seller sees their name (the toolbar) and their
 * active listing (the dashboard's preview) from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun theProfileTabShowsTheSellersNameAndListings() {
        OlderShell.start(AppLaunch.ann).use { scenario ->
            val activity = scenario.activity()
            // Clicks the view with the userFragment id to switch to the profile tab.
            activity.findViewById<View>(R.id.userFragment)!!.performClick()

            settleUntil {
                val profile = activity.screen() as? UserFragment
                // Both conditions are checked together, because the name can show before the
                // listing preview has loaded.
                profile?.binding?.toolbar?.title == "Ann Seller" &&
                    profile.requireView().texts().containsAll(listOf("Pixel 8", "\$420"))
            }
        }
    }

    @Test
    fun anotherUsersProfileShowsTheirName() {
        OlderShell.start(AppLaunch.ann).use { scenario ->
            val activity = scenario.activity()
            // Opens the fragment directly with a code argument, so it shows that user instead of
            // the signed-in one.
            scenario.open(R.id.userFragment, bundleOf("code" to "U200"))
            settleUntil { (activity.screen() as? UserFragment)?.binding?.toolbar?.title == "Bob Buyer" }
        }
    }

    @Test
    fun afterLoggingInTheProfileTabLoadsTheDashboard() {
        OlderShell.start(null).use { scenario ->
            val activity = scenario.activity()
            activity.findViewById<View>(R.id.userFragment)!!.performClick()
            settleUntil { activity.screen() is UserFragment }
            // Taken from the application's component so that the login acts on the app's own
            // session, not on a separate one.
            val auth = ApplicationProvider.getApplicationContext<MarketApplication>().marketComponent.provideAuthManagerProvider.get()
            runBlocking {
                auth.login("ann@example.com", "ann-pass")
                auth.completeLogin("111111")
            }
            // Runs the main-looper work the login left behind, then takes the activity to CREATED
            // and back to RESUMED. The dashboard is expected to show after that round trip.
            shadowOf(Looper.getMainLooper()).idle()
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            settleUntil { (activity.screen() as? UserFragment)?.view?.texts()?.contains("Pixel 8") == true }
        }
    }
}
