package com.galraro.app.market.buy

import android.view.View
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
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
 * The older shell's checkout: bob taps Buy on a seeded listing and the buy screen shows his
 * address and the totals worked out from the server's tax estimate for it (CO sales tax of 12.18
 * on the 420.00 asked, 432.18 in all).
 */
@RunWith(RobolectricTestRunner::class)
class BuyFragmentShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun buyShowsTheAddressAndTotals() {
        OlderShell.start(AppLaunch.bob).use { scenario ->
            val open = NavGraphDirections.actionGlobalListingFragment("L1001")
            scenario.open(open.actionId, open.arguments)
            var buy: View? = null
            settleUntil { scenario.onActivity { buy = it.findViewById(R.id.buy) }; buy?.isShown == true }
            scenario.onActivity { buy!!.performClick() }
            var shown = emptyList<String>()
            try {
                settleUntil {
                    scenario.onActivity { shown = if (it.screen() is BuyFragment) it.window.decorView.texts() else emptyList() }
                    shown.any { "12 Elm St" in it } && "$12.18" in shown && "$432.18" in shown
                }
            } catch (e: IllegalStateException) {
                throw AssertionError("buy screen shows $shown", e)
            }
        }
    }
}
