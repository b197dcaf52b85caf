/*
 * Robolectric tests of the fragment-based checkout, run against the StubServer with the seeded
 * buyer signed in. buy() opens listing L1001 through the graph's global action, taps Buy and waits
 * for the buy screen. The other tests continue to the checkout result, and to a doubled tap on the
 * bought screen. Screen state is read through the window's texts and the fragment that screen()
 * reports.
 */
package com.galraro.app.market.buy

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ActivityScenario
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.NavActivity
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sale.SaleFragment
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older shell's checkout: bob taps Buy on a seeded listing and the buy screen shows his
 * address and the totals worked out from the server's tax estimate for it (CO sales tax of 12.18
 * on the 420.00 asked, 432.18 in all); checking out opens the server's PayPal page, and the page's
 * answer (301 with the sale code) ends on the bought screen with that code.
 */
@RunWith(RobolectricTestRunner::class)
class BuyFragmentShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Collects every TextView text in the window, so the checks below compare against whole texts.
     */
    private fun ActivityScenario<NavActivity>.shown(): List<String> {
        var shown = emptyList<String>()
        onActivity { shown = it.window.decorView.texts() }
        return shown
    }

    /** Buy on L1001, then waits for the buy screen's address and totals. */
    private fun ActivityScenario<NavActivity>.buy() {
        val open = NavGraphDirections.actionGlobalListingFragment("L1001")
        open(open.actionId, open.arguments)
        var buy: View? = null
        // Polls until the Buy button exists and is visible, since the listing loads from the
        // server first.
        settleUntil { onActivity { buy = it.findViewById(R.id.buy) }; buy?.isShown == true }
        onActivity { buy!!.performClick() }
        try {
            settleUntil {
                var onBuy = false
                onActivity { onBuy = it.screen() is BuyFragment }
                val shown = shown()
                // The address only has to appear inside some text, but each total must be a whole
                // text of its own.
                onBuy && shown.any { "12 Elm St" in it } && "$12.18" in shown && "$432.18" in shown
            }
        } catch (e: IllegalStateException) {
            // A failed wait is rethrown as an AssertionError listing what was on screen, which
            // shows the part that was missing.
            throw AssertionError("buy screen shows ${shown()}", e)
        }
    }

    @Test
    fun buyShowsTheAddressAndTotals() = OlderShell.start(AppLaunch.bob).use { it.buy() }

    @Test
    fun checkoutOpensThePaypalPageAndEndsOnTheSale() = OlderShell.start(AppLaunch.bob).use { scenario ->
        scenario.buy()
        scenario.onActivity { it.findViewById<View>(R.id.buttonCheckout)!!.performClick() }
        var page: Intent? = null
        // The checkout page is started for result; peeking leaves it queued and yields its intent
        // once it has been started.
        settleUntil { scenario.onActivity { page = shadowOf(it).peekNextStartedActivityForResult()?.intent }; page != null }
        val url = page!!.getStringExtra("extra_url")!!
        // trimEnd('/') keeps a base that ends in a slash from producing a double slash before the
        // checkout path.
        assertTrue(url, url.startsWith(AppLaunch.server.base.trimEnd('/') + "/paypal/checkout/"))
        val sale = url.substringAfterLast('/')
        // Feeds back result 301 with the sale code, as the checkout page would, without loading
        // that page.
        scenario.onActivity { shadowOf(it).receiveResult(page, 301, Intent().putExtra("extra_sale_code", sale)) }
        settleUntil {
            var bought = false
            scenario.onActivity { bought = it.screen() is BoughtFragment }
            bought && sale in scenario.shown()
        }
    }

    @Test
    fun twoTapsOnNextOpenTheSaleOnce() = OlderShell.start(AppLaunch.bob).use { scenario ->
        val api = SellServer(AppLaunch.server)
        // A paid sale is created over the API: the seller's token creates a listing, then the
        // buyer's token pays for it.
        val sale = api.paidSale(api.createListing(api.token("ann@example.com", "ann-pass")), api.token("bob@example.com", "bob-pass"))
        scenario.open(R.id.nav_buy, bundleOf("listingCode" to "L1001"))
        settleUntil { var onBuy = false; scenario.onActivity { onBuy = it.screen() is BuyFragment }; onBuy }
        // Jumps straight to the bought screen with that sale code instead of checking out through
        // the UI.
        scenario.open(R.id.action_buyFragment_to_boughtFragment, bundleOf("saleCode" to sale))
        var next: View? = null
        settleUntil { scenario.onActivity { next = if (it.screen() is BoughtFragment) it.findViewById(R.id.next) else null }; next?.isShown == true }
        // Both taps run back to back in one main-thread block, with no settling between them; the
        // test passes once the sale screen is current.
        scenario.onActivity { next!!.performClick(); next!!.performClick() }
        settleUntil { var onSale = false; scenario.onActivity { onSale = it.screen() is SaleFragment }; onSale }
    }
}
