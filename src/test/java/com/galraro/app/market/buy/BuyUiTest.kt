/*
 * Runs the whole buy flow end to end through the Compose UI and the web checkout activity under
 * Robolectric, with AppLaunch serving the backend for the whole class. The test taps from the home
 * screen into a listing, picks a shipping address, waits for the tax and presses Buy Now. It then
 * catches the activity started for a result, replays that intent into a WebSocialLoginActivity,
 * follows the payment page's links by fetching their HTML and handing the URLs to its
 * WebViewClient, and returns the web activity's result to the app. It ends by checking the
 * confirmation screen and the server's record of the sale.
 */
package com.galraro.app.market.buy

import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.AppLaunch.waitFor
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.galraro.app.market.listing.ListingUiTest.Companion.barButton
import com.galraro.app.market.listing.ListingUiTest.Companion.call
import com.galraro.app.market.listing.ListingUiTest.Companion.served
import com.galraro.app.market.sdk.data.network.login.WebSocialLoginActivity
import com.galraro.app.market.sell.settleUntil
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: bob finds ann's listing from Home and buys it through the checkout and the PayPal page. */
@RunWith(RobolectricTestRunner::class)
class BuyUiTest {
    /**
     * createEmptyComposeRule launches no activity of its own; the scenario from AppLaunch.start
     * provides the content that the rule queries.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // The server starts once before the class's tests and stops after the last one.
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun bobBuysAnnsListingFromHome() {
        // use closes the scenario at the end, even when an assertion fails.
        AppLaunch.start(AppLaunch.bob).use { scenario ->
            // Home's featured product, its listings, then the listing itself.
            compose.waitFor("\$420+")
            // The dollar sign is escaped so that Kotlin does not read it as a string template.
            compose.onNodeWithText("\$420+").performClick()
            compose.waitFor("Pixel 8 128GB, barely used")
            compose.onNodeWithText("Pixel 8 128GB, barely used").performClick()
            compose.waitFor("Always in a case.")
            compose.barButton(+1).performClick()

            // The checkout: bob ships to his Denver address, which brings Colorado's tax.
            compose.waitFor("Shipping address")
            compose.onNodeWithText("Shipping address").performClick()
            // Substring matching is used because the street appears inside a longer line of text.
            compose.waitFor("12 Elm St", substring = true)
            // onFirst picks one node when several contain the street text.
            compose.onAllNodes(hasText("12 Elm St", substring = true)).onFirst().performClick()
            // Waiting for the tax figure makes sure the estimate for the chosen address arrived
            // before buying.
            compose.waitFor("12.18", substring = true)
            compose.onNodeWithText("Buy Now").performScrollTo().performClick()

            // The PayPal page opens in the app's web view; bob pays on it (the stand-in's page
            // links to the sale's confirm URL, then to its thanks page), and the web view's client
            // sees each URL as the WebView would hand it over.
            var page: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // Polled until the app's activity has started one for a result; that intent carries
            // the payment URL in extra_url.
            settleUntil { scenario.onActivity { page = shadowOf(it).nextStartedActivityForResult }; page != null }
            val intent = page!!.intent
            val url = intent.getStringExtra("extra_url")!!
            AppLaunch.firebase(ApplicationProvider.getApplicationContext())
            // Robolectric records started activities without running them, so the captured intent
            // is replayed into a web activity built by hand.
            val web = Robolectric.buildActivity(WebSocialLoginActivity::class.java, intent).setup().get()
            val view = web.findViewById<WebView>(R.id.webview)
            // The web view must load exactly the URL the intent carried.
            assertEquals(url, shadowOf(view).lastLoadedUrl)
            val client = shadowOf(view).webViewClient
            // Finds the anchor with the given id in the page HTML and resolves its href against
            // the payment URL, so relative links become absolute.
            fun follow(id: String, html: String) = URL(URL(url), Regex("id=\"$id\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]).toString()
            val confirm = follow("pay", URL(url).readText())
            @Suppress("DEPRECATION")
            assertTrue(!client.shouldOverrideUrlLoading(view, confirm))
            val thanks = follow("done", URL(confirm).readText())
            @Suppress("DEPRECATION")
            assertTrue(client.shouldOverrideUrlLoading(view, thanks))
            assertTrue(web.isFinishing)
            // The sale code is taken from the /sale/<code>/ segment of the thanks URL, as a code
            // that starts with S.
            val sale = Regex("/sale/(S\\w+)/").find(thanks)!!.groupValues[1]
            // Delivers the web activity's result code and intent to the app's activity as the
            // answer to the original request, as the system would on return.
            scenario.onActivity { shadowOf(it).receiveResult(intent, shadowOf(web).resultCode, shadowOf(web).resultIntent) }

            compose.waitFor("Congratulations!")
            compose.waitFor(sale)
            // The server has the sale as paid.
            assertEquals("{\"sale_code\": \"$sale\"}", served("v2/sale/payment/status/$sale"))
        }
    }
}
