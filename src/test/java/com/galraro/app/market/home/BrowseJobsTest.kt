/*
 * Runs end-to-end browsing journeys under Robolectric against a local HTTP server that starts once
 * for the whole class. Each test launches the app through AppLaunch.start() and closes the
 * scenario with use, so no activity outlives its test. The helpers wait until the wanted node
 * appears before clicking the first match, because screens load from the server asynchronously.
 * The alert test also asks the server directly for the user's subscriptions, and the last test
 * drives the older fragment-based home screen.
 */
package com.galraro.app.market.home

import android.content.pm.ServiceInfo
import android.os.Bundle
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.AppLaunch.shows
import com.galraro.app.market.AppLaunch.waitFor
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 2-9: browsing from the launcher's Home through the app's own screens against the stand-in
 * server (rows, catalog, section with filters, carrier, search, product, price history, alerts).
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * An empty rule, because AppLaunch launches the activity; the rule only finds and drives the
     * Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // One server for the whole class, stopped after the last test.
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Waits for the text to show, then clicks the first matching node, since several can match;
     * substring matches part of a node's text.
     */
    private fun click(text: String, substring: Boolean = false) {
        compose.waitFor(text, substring)
        compose.onAllNodesWithText(text, substring = substring).onFirst().performClick()
    }

    private fun clickIcon(description: String) {
        // Polls until at least one node has the description, then clicks the first.
        settleUntil { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(description).onFirst().performClick()
    }

    /** Scrolls the screen's list (the first one, holding the rows) to the text. */
    private fun scrollTo(text: String) =
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))

    /** Home → Catalog tab → a section; returns with the section's rows shown. */
    private fun openSection(name: String) {
        // Opens the section and scrolls its list to the carrier rows so later clicks on them can
        // find their nodes.
        click("Catalog")
        click(name)
        compose.waitFor("All")
        scrollTo("By carrier")
    }

    @Test
    fun job2_homeFeedRowOpensProduct() = AppLaunch.start().use {
        compose.waitFor("Featured")
        click("Pixel 8")
        compose.waitFor("Pixel 8 128GB, barely used")
        clickIcon("Back")
        scrollTo("Shop by section")
        click("Tablets")
        compose.waitFor("iPad 10th Gen")
    }

    @Test
    fun job3_catalogTabListsSectionsAndOpensOne() = AppLaunch.start().use {
        compose.waitFor("Featured")
        openSection("Tablets")
        compose.waitFor("iPad 10th Gen")
        // The Tablets section must not list phones.
        assertTrue(!compose.shows("Galaxy S23"))
    }

    @Test
    fun job3_catalogSearchBarOpensSearch() = AppLaunch.start().use { scenario ->
        compose.waitFor("Featured")
        click("Catalog")
        compose.waitFor("Tablets")
        click("Search")
        settleUntil {
            var route: String? = null
            // The route is read inside onActivity, on the activity's thread; the loop ends once
            // the destination route names Search.
            scenario.onActivity { route = it.appState?.navController?.currentDestination?.route }
            route?.contains("Search") == true
        }
    }

    @Test
    fun job4_sectionRowOpensFilteredProducts() = AppLaunch.start().use {
        compose.waitFor("Featured")
        openSection("Phones")
        click("Samsung")
        compose.waitFor("Galaxy S23")
        // Polls because the unfiltered products can still be shown briefly before the filtered
        // list replaces them.
        settleUntil { !compose.shows("Pixel 8") }
    }

    @Test
    fun job5_browseByCarrier() = AppLaunch.start().use {
        compose.waitFor("Featured")
        openSection("Phones")
        click("Verizon")
        compose.waitFor("Galaxy S23")
        settleUntil { !compose.shows("Pixel 8") }
        click("Galaxy S23")
        compose.waitFor("Galaxy S23 unlocked")
    }

    @Test
    fun job6_searchFromHome() = AppLaunch.start().use {
        compose.waitFor("Featured")
        clickIcon("Search Icon")
        settleUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("pixel")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        compose.waitFor("Results for \"pixel\"")
        assertTrue(!compose.shows("Galaxy S23"))
        click("Pixel 8")
        compose.waitFor("Pixel 8 128GB, barely used")
    }

    @Test
    fun job7_productShowsItsListingsAndFilters() = AppLaunch.start().use {
        compose.waitFor("Featured")
        scrollTo("Galaxy S23")
        click("Galaxy S23")
        compose.waitFor("Galaxy S23 unlocked")
        compose.waitFor("1 listing")
        click("Filters")
        click("good")
        clickIcon("Done")
        // Filtering on "good" keeps the count at one listing.
        compose.waitFor("1 listing")
        click("Galaxy S23 unlocked")
        compose.waitFor("L1002")
    }

    @Test
    fun job8_priceHistoryAndDetails() = AppLaunch.start().use {
        click("Pixel 8")
        click("Price History")
        compose.waitFor("256 GB", substring = true)
        // Matches on part of the description here, unlike clickIcon.
        compose.onAllNodesWithContentDescription("Back", substring = true).onFirst().performClick()
        click("1 Listings")
        compose.waitFor("Product details")
    }

    @Test
    fun job9_productAlertSubscribes() = AppLaunch.start(AppLaunch.bob).use {
        click("Pixel 8")
        compose.waitFor("Pixel 8 128GB, barely used")
        clickIcon("Alert me")
        compose.waitFor("Highest price")
        click("Subscribe")
        compose.waitFor("Unsubscribe")
        // Checks the server's own list, not only the button's label.
        assertTrue(alerts(AppLaunch.bob).contains("pixel-8"))
        click("Unsubscribe")
        settleUntil { !compose.shows("Unsubscribe") }
        assertTrue(!alerts(AppLaunch.bob).contains("pixel-8"))
    }

    /** The user's product alerts as the server lists them. */
    private fun alerts(user: Triple<String, String, String>): String {
        // With a form body, doOutput makes HttpURLConnection send a POST; otherwise a GET. An
        // error status makes inputStream throw, failing the test.
        fun call(path: String, token: String?, form: String?): String {
            val c = URL("${AppLaunch.server.base}/api/app/$path").openConnection() as HttpURLConnection
            token?.let { c.setRequestProperty("Authorization", "Token $it") }
            form?.let { f -> c.doOutput = true; c.outputStream.use { it.write(f.toByteArray()) } }
            return c.inputStream.bufferedReader().readText()
        }
        // Captures the token's string value from the login JSON; !! fails the test if the login
        // returns no token.
        val token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"")
            .find(call("v1/auth/login/bypass", null, "email=${user.first}&password=${user.second}"))!!.groupValues[1]
        // The user's first element is the email and the second the password; the token authorizes
        // the subscriptions request.
        return call("v2/user/profile/product/subscriptions", token, null)
    }

    @Test
    fun job2_olderHomeDismissHidesTheUpdateBanner() = OlderShell.start().use { scenario ->
        val home = scenario.activity().screen() as HomeFragment
        // Sets the banner and clicks dismiss on the activity's thread, so the preference holds the
        // dismissed value (7) once onActivity returns.
        scenario.onActivity {
            it.sharedViewModel.versionBannerForUpdate.value = 7
            home.onViewClicked(R.id.dismiss)
        }
        assertEquals(7, home.preferencesHelper.hiddenWarnUpdate)
    }
}
