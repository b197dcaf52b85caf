/*
 * Runs the Compose app end to end against the shared server started once per class. Each test
 * starts AppLaunch as a seller, finds nodes by text, by content description or by a semantics
 * matcher, and waits with see or settle because each step loads from the server. Results are
 * checked in the UI and, for the edit test, by reading the listing back through SellServer after
 * the app has closed. The trade-in test adds a browser activity to Robolectric's package manager
 * so the partner link can resolve. The last test renders one checkbox group by itself in a bare
 * activity.
 */
package com.galraro.app.market.sell

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.compose.FormComponentCheckboxGroup
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormComponentChoice
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Selling through the running app as ann (PayPal linked): a listing from a product page's Sell
 * (job 15), editing, extending and deactivating her own listing (job 16), the trade-in offers of a
 * product (job 18).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class SellJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * A getter, so a new wrapper around the shared server is built on each use.
     */
    private val api get() = SellServer(AppLaunch.server)

    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    /**
     * Waits for the home screen, opens the first node that reads the product name, then waits for
     * its Sell action; more than one node can read the name, hence onFirst.
     */
    private fun openPixel() {
        compose.see("Featured")
        compose.onAllNodesWithText("Pixel 8").onFirst().performClick()
        compose.see("Sell")
    }

    @Test
    fun annListsAPixelFromItsProductPage() {
        AppLaunch.start(AppLaunch.ann).use {
            openPixel()
            // Sell text can appear more than once on the product page, so the first match is
            // taken.
            compose.onAllNodesWithText("Sell").onFirst().performClick()
            compose.see("Condition *")
            compose.onNodeWithText("Condition *").performClick()
            compose.see("Good")
            compose.onNodeWithText("Good").performClick()
            compose.onNodeWithText("Carrier *").performClick()
            compose.see("Unlocked")
            compose.onNodeWithText("Unlocked").performClick()
            // In this flow the early steps say Next and the last says Continue, where the older
            // shell's form says Continue at every step.
            compose.onNodeWithText("Next").performScrollTo().performClick()
            compose.see("Asking price *")
            type("Asking price *", "385")
            compose.onNodeWithText("Next").performScrollTo().performClick()
            compose.see("Headline *")
            type("Headline *", "Pixel 8 in its box")
            type("Ships from ZIP *", "78701")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            // The photo step follows once the listing exists; Done skips the upload and shows the
            // new listing by its headline.
            compose.see("Upload photos")
            compose.onNodeWithText("Done").performClick()
            compose.see("Pixel 8 in its box")
        }
    }

    /** The listing's Edit button: its label is kept out of semantics, so it is the one button outside the page's scroll without a tooltip. */
    private val editButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        /**
         * keyNotDefined(OnLongClick) is the tooltip test: it keeps only buttons that have no
         * long-click action.
         */
        !hasAnyAncestor(hasScrollAction()) and SemanticsMatcher.keyNotDefined(SemanticsActions.OnLongClick)

    @Test
    fun annEditsExtendsAndDeactivatesHerListing() {
        // Opens the app straight on listing L1002, which belongs to this seller.
        AppLaunch.start(AppLaunch.ann, "https://market.example/listing/view/L1002").use {
            compose.see("Upload pictures")
            compose.onNode(editButton).performClick()
            compose.see("Asking price *")
            type("Asking price *", "333")
            // Save sends the price, and the listing page then shows it with the currency sign
            // after the number.
            compose.onNodeWithContentDescription("Save").performClick()
            compose.see("333\$")

            compose.onNode(editButton).performClick()
            compose.see("Asking price *")
            compose.onNodeWithContentDescription("Extend").performClick()
            compose.see("Listing extended until", substring = true)
            // The listing behind reloads after the extension before the next change is made
            val extended = System.currentTimeMillis()
            // A settle on the wall clock keeps the main loop running for over a second, long
            // enough for the reload.
            compose.settle { System.currentTimeMillis() - extended > 1000 }
            compose.onNodeWithContentDescription("Deactivate").performClick()
            // The prompt to reactivate before editing confirms the listing is cancelled.
            compose.see("Reactivate the listing to edit")
        }
        val ann = api.token("ann@example.com", "ann-pass")
        val listing = api.call("GET", "v2/listing/view/L1002", ann, null)
        // Status and price are checked together after the app closes; the listing JSON serves as
        // the failure message.
        assertTrue(listing, listing.contains("\"status\": \"cancelled\"") && listing.contains("\"ask_price\": 333"))
    }

    @Test
    fun aProductsTradeinOffersLeadToThePartner() {
        AppLaunch.start(AppLaunch.ann).use {
            openPixel()
            compose.onNodeWithText("Trade In").performClick()
            compose.see("QuickTrade")
            compose.onNodeWithText("unlocked").performClick()
            // Picking the unlocked carrier filters the offers, so one partner's entry remains
            // exactly once while the other still shows.
            compose.settle { compose.onAllNodesWithText("QuickTrade").fetchSemanticsNodes().size == 1 }
            compose.see("PhoneBack")
            // The device's browser, which opens the partner's page
            val app = ApplicationProvider.getApplicationContext<Application>()
            // A browser component with an http VIEW filter gives the partner link an activity to
            // resolve to, so the click records a start instead of failing.
            val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
            shadowOf(app.packageManager).addActivityIfNotPresent(browser)
            shadowOf(app.packageManager).addIntentFilterForActivity(browser,
                IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
            compose.onNodeWithText("QuickTrade").performClick()
            // Under Robolectric, started activities are recorded rather than shown; the next one
            // must carry the referral path for offer OF1.
            compose.settle {
                shadowOf(ApplicationProvider.getApplicationContext<Application>()).peekNextStartedActivity()
                    ?.dataString?.contains("/trade-in/referral/OF1/") == true
            }
        }
    }

    @Test
    fun aTapOnAChoicesNameChangesTheChoicesSentLikeATapOnItsBox() {
        // The group has no value yet and two choices.
        val extras = FormComponent(label = "Extras", name = "extras", choices = listOf(FormComponentChoice("Charger", "charger"), FormComponentChoice("Case", "case")))
        // setup brings the activity to resumed, so the content set here renders for the compose
        // rule.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { FormComponentCheckboxGroup(extras).Content() }
        // useUnmergedTree finds the label's own text node, not the merged checkbox row, so the tap
        // lands on the name and not on the box.
        compose.onNodeWithText("Charger", useUnmergedTree = true).performClick()
        assertEquals(setOf("charger"), extras.multiValue)
        // A second tap on the name unchecks it, leaving an empty set.
        compose.onNodeWithText("Charger", useUnmergedTree = true).performClick()
        assertEquals(emptySet<String>(), extras.multiValue)
    }
}
