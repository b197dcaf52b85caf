/*
 * Runs the Self tab's jobs through the whole app, as AppLaunch.ann or AppLaunch.bob, against the
 * server AppLaunch serves for the class. Where a screen needs data the seed lacks, the test first
 * writes it through Api with a token from the bypass login. Only then does it start the app, so
 * the screens load that data on their first fetch. Results are checked on screen with see and,
 * where a change is saved, again on the server through Api.
 */
package com.galraro.app.market.user

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.AppLaunch.navigate
import com.galraro.app.market.AppLaunch.shows
import com.galraro.app.market.sell.CreateListingComposer
import com.galraro.app.market.sell.settleUntil
import org.robolectric.Shadows.shadowOf
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 23-26, 29 and 30 from the Self tab of a signed-in user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * A new Api for each read, on the shared server's base.
     */
    private val api get() = Api(AppLaunch.server.base)

    /** Opens the Self tab and then the profile link [link]. */
    private fun self(link: String? = null) {
        compose.see("Self")
        compose.onAllNodes(hasText("Self") and hasClickAction()).onFirst().performClick()
        if (link != null) {
            compose.see(link)
            // The last clickable node with the link's text is scrolled into view and opened.
            compose.onAllNodes(hasText(link) and hasClickAction()).onLast().performScrollTo().performClick()
        }
    }

    @Test
    fun profileAndDashboard() = AppLaunch.start(AppLaunch.ann).use {
        self()
        compose.see("Ann Seller")
        compose.see("Active listings")
        compose.see("Edit profile")
    }

    @Test
    fun myListings() = AppLaunch.start(AppLaunch.ann).use {
        self("Active listings")
        // Matched as a substring, since listing rows carry more text than the product name.
        compose.see("Pixel 8", substring = true)
        compose.see("Galaxy S23", substring = true)
    }

    @Test
    fun watchedListingsAndProductAlerts() {
        val bob = api.token("bob@example.com", "bob-pass")
        // Before the app starts, AppLaunch.bob watches listing L1002 and sets a product alert with
        // a maximum price of 500.
        api.call("GET", "v2/listing/subscribe/L1002", bob)
        api.call("POST", "v2/product/subscribe/ipad-10", bob, mapOf("max_price" to "500"))
        AppLaunch.start(AppLaunch.bob).use {
            self("Watched listings")
            compose.see("Galaxy S23", substring = true)
            // Back to the Self tab before the second link is opened.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            self("Product alerts")
            compose.see("iPad 10th Gen", substring = true)
        }
    }

    @Test
    fun ratingsReceived() {
        // Before the app starts, a sale of L1001 is set up through Api with a rating of 5 and this
        // text; the reviews link then reads Reviews (1).
        api.completedSale("L1001", 5, "As described, fast")
        AppLaunch.start(AppLaunch.ann).use {
            self("Reviews (1)")
            compose.see("As described, fast")
        }
    }

    @Test
    fun addAnAddress() = AppLaunch.start(AppLaunch.bob).use {
        self("My addresses")
        // The seeded address is listed before anything is added.
        compose.see("12 Elm St")
        compose.onNodeWithText("Add an address").performScrollTo().performClick()
        compose.see("Street *")
        // Fills every required field except ZIP.
        mapOf("Name *" to "Bob Office", "Street *" to "9 Pine", "City *" to "Austin", "State *" to "TX")
            .forEach { (label, value) -> compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(value) }
        // Saved without the ZIP, the form shows the server's message.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.see("This field is required.")
        compose.onNode(hasText("ZIP *") and hasSetTextAction()).performTextInput("73301")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        // The form's own fields hold the typed values: the list shows them once the saved form has left.
        settleUntil { !compose.shows("Street *") }
        compose.see("Bob Office")
        compose.see("9 Pine")
        // The new street must also be stored on the server.
        assertTrue(api.call("GET", "v2/user/address/all", api.token("bob@example.com", "bob-pass")).contains("9 Pine"))
    }

    @Test
    fun editAnAddress() {
        val ann = api.token("ann@example.com", "ann-pass")
        // Two addresses are added through the API before the app starts, and the first one added
        // shows as the default.
        listOf("Flat" to "1 Main St", "Studio" to "5 Oak Ave").forEach { (label, street) ->
            api.call("POST", "v2/user/address/add", ann, mapOf("name" to "Ann Seller", "street1" to street, "city" to "Austin",
                "state" to "TX", "postal_code" to "73301", "label" to label))
        }
        AppLaunch.start(AppLaunch.ann).use {
            self("My addresses")
            compose.see("Flat · Default")
            // The studio gets a new street and becomes the default; the list shows both changes.
            compose.onAllNodes(hasText("Edit") and hasClickAction()).onLast().performScrollTo().performClick()
            compose.see("Street *")
            compose.onNode(hasText("Street *") and hasSetTextAction()).performTextReplacement("7 Oak Ave")
            // The form's only toggle, which makes this address the default.
            compose.onNode(isToggleable()).performScrollTo().performClick()
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.see("Studio · Default")
            compose.see("7 Oak Ave")
            compose.see("Flat")
            // Made default from the list, the flat shows the tag again.
            compose.onNode(hasText("Make default") and hasClickAction()).performScrollTo().performClick()
            compose.see("Flat · Default")
            compose.see("Studio")
        }
    }

    @Test
    fun linkPaypalBeforeSelling() = AppLaunch.start(AppLaunch.bob).use {
        compose.see("Featured")
        // Goes straight to the create-listing screen for the product, skipping the product page.
        it.navigate(CreateListingComposer.Create("pixel-8", "Pixel 8"))
        compose.see("Link PayPal account")
        compose.onNodeWithText("Link PayPal account").performClick()
        var link: String? = null
        // Polls for the started VIEW intent. The elvis keeps a link already found when a later
        // poll returns null.
        settleUntil { it.onActivity { a -> link = shadowOf(a).nextStartedActivity?.dataString ?: link }; link != null }
        // The seller agrees on PayPal's page, which sends them back to the app.
        URL(link!!).readText()
        URL("$link/done").readText()
        // Moves the activity through STARTED to RESUMED, as returning from the browser would.
        it.moveToState(Lifecycle.State.STARTED)
        it.moveToState(Lifecycle.State.RESUMED)
        settleUntil { !compose.shows("Link PayPal account") }
        // The server's PayPal check for AppLaunch.bob must report success.
        assertTrue(org.json.JSONObject(api.call("GET", "v2/user/paypal/check", api.token("bob@example.com", "bob-pass"))).getBoolean("success"))
    }
}
