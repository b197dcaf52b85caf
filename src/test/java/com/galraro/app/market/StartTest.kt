/*
 * One Robolectric test launches the app signed in and walks the bottom tabs in order, Home,
 * Catalog, Support, Self and back to Home, waiting at each stop for that tab's served text.
 */
package com.galraro.app.market

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.galraro.app.market.AppLaunch.shows
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start as the launcher makes it: the manifest's MarketApplication builds its graph, the launch
 * intent opens NavActivity, Home shows the rows the server serves, and each bottom tab shows its
 * own served content.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * An empty rule, because ActivityScenario launches the activity and the rule only finds its
     * Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // Before the application is created, so every client it builds talks to the stand-in.
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun theLauncherOpensHomeAndEachTabShowsWhatTheServerServes() {
        // Signed in, so the Self tab has a profile to show.
        AppLaunch.start(AppLaunch.ann).use {
            // The launch counts as done once the Featured row appears.
            settleUntil { compose.shows("Featured") }
            // What the first screen shows
            println(compose.onAllNodes(isRoot()).onFirst().printToString())
            compose.onNodeWithText("Catalog").performClick()
            // Each wait also requires the previous tab's text to be gone, which proves the screen
            // switched rather than one more element appearing.
            settleUntil { compose.shows("Phones") && !compose.shows("Featured") }
            compose.onNodeWithText("Support").performClick()
            settleUntil { compose.shows("Buying") && !compose.shows("Phones") }
            compose.onNodeWithText("Self").performClick()
            settleUntil { compose.shows("Ann Seller") && !compose.shows("Buying") }
            compose.onNodeWithText("Home").performClick()
            // Back on Home, its first text returns and the profile name disappears.
            settleUntil { compose.shows("Featured") && !compose.shows("Ann Seller") }
        }
    }
}
