package com.galraro.app.market

import android.Manifest
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.navigation.NavActivity
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * The start as the launcher makes it: the manifest's MarketApplication builds its graph, the launch
 * intent opens NavActivity, Home shows the rows the server serves, and each bottom tab shows its
 * own served content.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: StubServer

        // Before the application is created, so every client it builds talks to the stand-in.
        @BeforeClass
        @JvmStatic
        fun serve() {
            server = StubServer()
            System.setProperty("galraro.host", server.base)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.close()
            System.clearProperty("galraro.host")
        }
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theLauncherOpensHomeAndEachTabShowsWhatTheServerServes() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // What androidx.startup's InitializationProvider does in the app: hand Settings() the context.
        SettingsInitializer().create(app)
        // Signed in through the app's own AuthManager, so the Self tab has a profile to show.
        val auth = app.marketComponent.provideAuthManagerProvider.get()
        runBlocking {
            auth.login("ann@example.com", "ann-pass")
            auth.completeLogin("111111")
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<NavActivity>(launch).use {
            settleUntil { shows("Featured") }
            compose.onNodeWithText("Catalog").performClick()
            settleUntil { shows("Phones") && !shows("Featured") }
            compose.onNodeWithText("Support").performClick()
            settleUntil { shows("Buying") && !shows("Phones") }
            compose.onNodeWithText("Self").performClick()
            settleUntil { shows("Ann Seller") && !shows("Buying") }
            compose.onNodeWithText("Home").performClick()
            settleUntil { shows("Featured") && !shows("Ann Seller") }
        }
    }
}
