/*
 * Exercises the older fragment-based shell. OlderShell starts the activity, and open navigates to
 * a destination with arguments. screen() and texts() read the current fragment and the text it
 * shows. Each test navigates, then polls with settleUntil until the expected fragment type and
 * texts appear, since every screen loads from the server that AppLaunch starts once for the class.
 * Most taps go straight to views found by id or by label. The subscription screen is Compose, so
 * it is driven through the compose rule, and the stored subscription is then read back over the
 * API.
 */
package com.galraro.app.market.product

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.listing.filter.FilterFragment
import com.galraro.app.market.product.detail.ProductDetailFragment
import com.galraro.app.market.product.subscription.ProductSubscriptionFragment
import com.galraro.app.market.section.SectionHomeFragment
import com.galraro.app.market.sell.settleUntil
import com.galraro.app.market.user.Api
import com.galraro.app.market.user.see
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The older shell's product screen: a section's product row opens the seeded product with its
 * listings, and its info row opens the detail screen on the specs page; its alert screen subscribes.
 */
@RunWith(RobolectricTestRunner::class)
class ProductShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /** The text view showing [text] under this view. */
    private fun View.labelled(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).labelled(text) } }

    @Test
    fun sectionRowOpensProductListingsThenDetail() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // Opens the section home with slug and name arguments; the wait below needs both the
            // fragment and its loaded product row.
            scenario.open(R.id.sectionHomeFragment, bundleOf("slug" to "phones", "name" to "Phones"))
            // The type check comes first, so requireView is only called once the current screen is
            // the section fragment.
            settleUntil { activity.screen() is SectionHomeFragment && "Pixel 8" in activity.screen()!!.requireView().texts() }
            var row = activity.screen()!!.requireView().labelled("Pixel 8")!!
            // The label is a TextView inside the row, so the walk climbs through parents to the
            // first view with a click listener, which is the tappable row.
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()

            // Ann's listing of it, at its ask price.
            settleUntil { (activity.screen() as? ProductFragment)?.view?.texts()?.containsAll(listOf("Ann Seller", "$420")) == true }

            // The second info row opens the detail's first page, the specs.
            val info = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.infoRv)!!
            // A holder for position 1 exists only after a layout pass following the scroll, hence
            // the wait before it is read.
            info.scrollToPosition(1)
            settleUntil { info.findViewHolderForAdapterPosition(1) != null }
            // Position 1 is the second info row; the detail fragment is recognised by two texts
            // from the seeded specs.
            info.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            settleUntil {
                (activity.screen() as? ProductDetailFragment)?.view?.texts()?.containsAll(listOf("Google", "6.2 inch phone")) == true
            }
        }
    }

    @Test
    fun alertScreenSubscribesAndLeaves() {
        // Runs as the second seller account, whose subscriptions are checked at the end.
        OlderShell.start(AppLaunch.bob).use { scenario ->
            val activity = scenario.activity()
            scenario.open(R.id.nav_product, ProductFragment.createBundle("pixel-8"))
            settleUntil { (activity.screen() as? ProductFragment)?.view?.texts()?.contains("$420") == true }
            // The subscribe view opens ProductSubscriptionFragment, whose content is Compose, so
            // its message and button are found through the compose rule.
            activity.screen()!!.requireView().findViewById<View>(R.id.subscribe)!!.performClick()
            compose.see("We will let you know when a listing matches.")
            // Requiring both the text and a click action picks the button and not some other node
            // that reads Subscribe.
            compose.onNode(hasText("Subscribe") and hasClickAction()).performClick()
            // Leaving the subscription screen marks the end of the request.
            settleUntil { activity.screen() !is ProductSubscriptionFragment }
        }
        // Checked after the scenario closes, straight against the server with a fresh token, so it
        // sees the stored subscription and not the UI's state.
        val api = Api(AppLaunch.server.base)
        val bob = api.token("bob@example.com", "bob-pass")
        assertTrue(api.call("GET", "v2/user/profile/product/subscriptions", bob).contains("pixel-8"))
    }

    /** A filter handed to the product screen narrows its listings: none of pixel-8's is fair. */
    @Test
    fun anArgumentFilterNarrowsTheListings() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // The filter maps a field name to its accepted values; condition fair matches none of
            // this product's listings.
            scenario.open(R.id.nav_product, ProductFragment.createBundle("pixel-8", filter = hashMapOf("condition" to setOf("fair"))))
            settleUntil { (activity.screen() as? ProductFragment)?.view?.texts()?.contains("No listings available") == true }
            // The price that shows without a filter must be gone too, so the empty message is not
            // sitting beside stale rows.
            assertTrue("$420" !in activity.screen()!!.requireView().texts())
        }
    }

    /** The filter screen's sort row shows the sort picked in its dialog. */
    @Test
    fun theFilterSortRowShowsThePickedSort() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            scenario.open(R.id.nav_product, ProductFragment.createBundle("pixel-8"))
            settleUntil { (activity.screen() as? ProductFragment)?.view?.texts()?.contains("$420") == true }
            // action_filter opens FilterFragment, whose sort row starts at low to high.
            activity.screen()!!.requireView().findViewById<View>(R.id.action_filter)!!.performClick()
            settleUntil { (activity.screen() as? FilterFragment)?.view?.texts()?.contains("Sort by: Price: low to high") == true }
            activity.screen()!!.requireView().labelled("Sort by: Price: low to high")!!.performClick()
            settleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
            settleUntil { "Sort by: Price: high to low" in activity.screen()!!.requireView().texts() }
        }
    }
}
