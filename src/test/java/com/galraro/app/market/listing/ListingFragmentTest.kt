package com.galraro.app.market.listing

import androidx.fragment.app.DialogFragment
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.NavActivity
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older shell's listing screen: a seeded listing opens with its title, and its comments sheet lists the comments. */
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
}
