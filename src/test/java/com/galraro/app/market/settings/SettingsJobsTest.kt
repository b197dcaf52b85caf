/*
 * Runs the settings screens through the whole app as AppLaunch.ann, checking each change both on
 * screen and where it was stored. The theme is read from the app's key-value persister, the
 * notification switch as a stored boolean, and logging out from the auth manager. All steps share
 * one app session, so their order matters. Back from the licences page must land on settings,
 * where Log out is then found.
 */
package com.galraro.app.market.settings

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.user.see
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 31 from Home's menu: theme, notifications, licences and log out. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule
    // Effects resume on the test's thread, as on a device on the main thread (the log-out toast needs its looper).
    val compose = androidx.compose.ui.test.junit4.v2.createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun themeNotificationsLicencesAndLogOut() = AppLaunch.start(AppLaunch.ann).use {
        // The application's component gives the test the same persister and auth manager that the
        // app uses.
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        compose.see("Featured")
        compose.onNodeWithContentDescription("Menu Icon").performClick()
        compose.see("Settings")
        // Settings can also appear on nodes without a click action; only the clickable one opens
        // the screen.
        compose.onNode(hasText("Settings") and hasClickAction()).performClick()
        compose.see("Theme")
        compose.onNodeWithText("Theme").performClick()
        compose.see("Dark")
        compose.onNodeWithText("Dark").performClick()
        // Waiting on the screen again lets the looper run the save before the stored value is
        // read.
        compose.see("Dark")
        val settings = app.marketComponent.provideKeyValueManagerProvider.get().persister
        // The theme is stored under the key dark, with the picked value in lower case.
        assertEquals("dark", settings.getStringOrNull("dark"))

        compose.onNodeWithText("Notifications").performClick()
        compose.waitForIdle()
        // The default of true means a false result can only come from the switch's write.
        assertFalse(settings.getBoolean("notifications", true))

        compose.onNodeWithText("Open-source licences").performClick()
        compose.see("AndroidX", substring = true)
        // Goes back from the licences page with the system back press, as a user would.
        it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
        compose.see("Log out")
        compose.onNodeWithText("Log out").performClick()
        compose.see("Log in")
        // Checked after the login screen shows, from the auth manager rather than from the screen.
        assertFalse(app.marketComponent.provideAuthManagerProvider.get().isLoggedIn())
    }
}
