/*
 * Plays a whole sale through the Compose app against the shared server. SellServer creates and
 * pays the sale, and the app opens it from its link twice: first as the seller, then as the buyer,
 * each in a scenario that is closed before the next one starts. The seller's ship-by line is
 * checked against the date the API reports, formatted the way the screen shows it. The final state
 * is checked through the API's view of the sale.
 */
package com.galraro.app.market.sale

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.AppLaunch.shows
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.see
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Job 20: a paid sale opened from its link; ann (the seller) sees when to ship it and her fee, and
 * marks it shipped with a tracking number, then bob (the buyer) completes it with a positive
 * rating, and the sale shows as completed.
 */
@RunWith(RobolectricTestRunner::class)
class SaleJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun theSellerShipsAndTheBuyerCompletesTheSale() {
        val api = SellServer(AppLaunch.server)
        val bob = api.token("bob@example.com", "bob-pass")
        val sale = api.paidSale(api.createListing(api.token("ann@example.com", "ann-pass")), bob)
        val link = "https://market.example/sale/view/$sale"

        AppLaunch.start(AppLaunch.ann, link).use {
            compose.see("Mark shipped")
            // The seller's page: the day to ship by, and the fee taken from the price of 399.
            val shipBy = Regex("\"date_ship_by\": \"([^\"]+)\"").find(api.call("GET", "v2/sale/view/$sale", bob, null))!!.groupValues[1]
            // Formats the instant in UTC as the English month name and a two-digit day, so day 5
            // shows as 05.
            compose.see("Ship order by " + DateTimeFormatter.ofPattern("MMMM dd", Locale.ENGLISH).withZone(ZoneOffset.UTC).format(Instant.parse(shipBy)))
            compose.see("\$15.00")
            compose.onNodeWithText("Mark shipped").performClick()
            compose.see("Shipping provider")
            compose.onNodeWithText("Shipping provider").performClick()
            compose.see("UPS")
            compose.onNodeWithText("UPS").performClick()
            // Matching on the text-input action picks the field labelled "Tracking number" rather
            // than other text with the same words.
            compose.onNode(hasSetTextAction() and hasText("Tracking number")).performTextInput("1Z999")
            compose.onNodeWithText("Submit").performClick()
            // The tracking number shows inside longer text, hence the substring match.
            compose.see("1Z999", substring = true)
        }
        AppLaunch.start(AppLaunch.bob, link).use {
            compose.see("Complete sale")
            compose.onNodeWithText("Complete sale").performClick()
            compose.see("Positive")
            compose.onNodeWithText("Positive").performClick()
            compose.onNode(hasSetTextAction() and hasText("Comment")).performTextInput("Arrived safely")
            compose.onNodeWithText("Complete").performClick()
            compose.see("Sale completed")
            compose.see("Order completed")
            // Once the sale is complete, its "Complete sale" button is no longer shown.
            assertFalse(compose.shows("Complete sale"))
        }
        val view = api.call("GET", "v2/sale/view/$sale", bob, null)
        // The response body is the assertion message, so a failure prints what the server
        // returned.
        assertTrue(view, view.contains("\"status\": \"Completed\"") && view.contains("Arrived safely"))
    }
}
