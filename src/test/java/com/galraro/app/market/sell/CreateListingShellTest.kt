/*
 * Walks the older shell's screens for creating and editing listings, where view-based fragments
 * host Compose forms. Fields are found in the Compose tree by label and filled by replacement,
 * while some buttons are plain views found by id on the activity. Each Continue sends that step to
 * the server, so the test waits with see or settle for the next step's label before acting again.
 * Results are read back through SellServer calls to the shared server started once for the class.
 * The last two tests reach screens off the normal path: one adds a navigation destination at run
 * time, the other launches CreateListingActivity by itself.
 */
package com.galraro.app.market.sell

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.navHost
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ActivityCreateListingBinding
import com.galraro.app.market.listing.ListingFragment
import com.galraro.app.market.sdk.view.ErrorDialog
import com.galraro.app.market.sell.tradein.TradeinFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The older shell's selling screens against the stand-in server, as ann (PayPal linked): she lists
 * a Pixel 8 through the server's form, step by step (job 15), and edits a listing of hers (job 16);
 * the trade-in screen shows a product's offers; the older one-page form (CreateListingActivity) shows
 * the server's form for a product.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CreateListingShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * A getter, so a new SellServer wrapping the shared server is built on each use, which is
     * after the class's server has started.
     */
    private val api get() = SellServer(AppLaunch.server)

    /**
     * Targets the editable node whose text includes the field's label and replaces its whole
     * content, so an existing value such as the price being edited is overwritten, not added to.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    @Test
    fun annListsAPixel() {
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.createListingFragment, bundleOf("productSlug" to "pixel-8"))
            // The fragment loads the server's form for this product; its first step asks for
            // condition and carrier.
            compose.see("Condition *")
            compose.onNodeWithText("Condition *").performClick()
            compose.see("Good")
            compose.onNodeWithText("Good").performClick()
            compose.onNodeWithText("Carrier *").performClick()
            compose.see("Unlocked")
            compose.onNodeWithText("Unlocked").performClick()
            // Continue can sit below the fold, so it is scrolled into view before the click.
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            compose.see("Asking price *")
            type("Asking price *", "377")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            compose.see("Headline *")
            type("Headline *", "Pixel 8 from the older shell")
            type("Ships from ZIP *", "78701")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            // The last step (photos) shows the code of the listing the server now lists, for the verification photo
            val activity = scenario.activity()
            // The fragment's Continue button reads Done on the last step, and by then the listing
            // exists on the server.
            compose.settle { activity.findViewById<TextView>(R.id.buttonContinue)!!.text == "Done" }
            val shown = activity.findViewById<TextView>(R.id.lastStepInstructions)!!.text.toString()
            // The listing code is the first L followed by digits in the instructions, and the
            // listing is then read back without a token.
            val listing = api.call("GET", "v2/listing/view/" + Regex("L\\d+").find(shown)!!.value, null, null)
            assertTrue(listing, listing.contains("Pixel 8 from the older shell"))
            // and goes on to the new listing
            activity.findViewById<View>(R.id.buttonContinue)!!.performClick()
            // Done leads to the ListingFragment of the new listing.
            compose.settle { activity.screen() is ListingFragment }
        }
    }

    @Test
    fun aStepTheServerRefusesStaysWithItsErrorsAndAPassingOneMovesOn() {
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.createListingFragment, bundleOf("productSlug" to "pixel-8"))
            compose.see("Condition *")
            // The fragment's own Continue button, with no condition or carrier chosen
            scenario.activity().findViewById<View>(R.id.buttonContinue)!!.performClick()
            // The server's refusal shows as Form errors on the form itself, and no ErrorDialog
            // opens.
            compose.see("Form errors")
            assertNull(ShadowDialog.getShownDialogs().find { it is ErrorDialog })
            // and, once it is filled in, the same button moves on to the next step
            compose.onNodeWithText("Condition *").performClick()
            compose.onNodeWithText("Good").performClick()
            compose.onNodeWithText("Carrier *").performClick()
            compose.onNodeWithText("Unlocked").performClick()
            // With both choices made, the same view button now moves to the next step.
            scenario.activity().findViewById<View>(R.id.buttonContinue)!!.performClick()
            compose.see("Asking price *")
            assertNull(ShadowDialog.getShownDialogs().find { it is ErrorDialog })
        }
    }

    @Test
    fun annEditsHerListing() {
        val ann = api.token("ann@example.com", "ann-pass")
        // The listing to edit is made over the API as the same seller, so only the editing goes
        // through the UI.
        val code = api.createListing(ann)
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.editListingFragment, bundleOf("code" to code))
            compose.see("Asking price *")
            type("Asking price *", "321")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            // Waits until the server reports the new price; the match relies on the server's JSON
            // having a space after the colon.
            compose.settle { api.call("GET", "v2/listing/view/$code", ann, null).contains("\"ask_price\": 321") }
        }
    }

    @Test
    fun tradeinScreenShowsTheProductsOffers() {
        OlderShell.start().use { scenario ->
            // No graph destination leads to the trade-in fragment, so the test adds one.
            scenario.onActivity {
                // The destination is built on the graph's own FragmentNavigator so navigate can
                // create the fragment; a generated id cannot clash with ids already in the graph.
                val nav = it.navHost().navController
                val tradein = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
                tradein.id = View.generateViewId()
                tradein.setClassName(TradeinFragment::class.java.name)
                nav.graph.addDestination(tradein)
                nav.navigate(tradein.id, bundleOf("slug" to "pixel-8"))
            }
            // The summary gives the offer count and the price range, and the next lines check
            // partner names from the seeded offers.
            compose.see("3 offers from $300.00 to $350.00")
            compose.see("QuickTrade")
            compose.see("PhoneBack")
            // The filter sheet narrows them to one carrier's.
            compose.onNodeWithContentDescription("Filter").performClick()
            // The filter sheet lists carriers; picking one leaves a single offer.
            compose.see("verizon")
            compose.onNodeWithText("verizon").performClick()
            compose.see("1 offer: $350.00")
        }
    }

    @Test
    fun createListingActivityShowsTheProductsForm() {
        // The shell is started as this seller and closed at once; only its start-up is wanted
        // before CreateListingActivity is launched by itself.
        OlderShell.start(AppLaunch.ann).close()
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        val intent = Intent(app, CreateListingActivity::class.java).putExtra("product_code", "pixel-8")
        ActivityScenario.launch<CreateListingActivity>(intent).use { scenario ->
            lateinit var binding: ActivityCreateListingBinding
            // The binding is captured on the main thread and polled afterwards; a list of 7 items
            // is the server's one-page form for this product.
            scenario.onActivity { binding = it.binding }
            settleUntil { binding.productName.text.toString() == "Pixel 8" && binding.formRecyclerView.adapter?.itemCount == 7 }
        }
    }
}
