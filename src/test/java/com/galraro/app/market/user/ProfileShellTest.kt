package com.galraro.app.market.user

import android.view.View
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
            activity.findViewById<View>(R.id.userFragment)!!.performClick()

            settleUntil {
                val profile = activity.screen() as? UserFragment
                profile?.binding?.toolbar?.title == "Ann Seller" &&
                    profile.requireView().texts().containsAll(listOf("Pixel 8", "\$420"))
            }
        }
    }
}
