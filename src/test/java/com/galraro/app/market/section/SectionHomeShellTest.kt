/*
 * Opens SectionHomeFragment in the older shell with slug and name arguments and waits for the
 * outcome. For a known section, a product name appears among the view's texts. For an unknown
 * slug, an ErrorDialog is shown. The server runs once for the whole class through AppLaunch.
 */
package com.galraro.app.market.section

import androidx.core.os.bundleOf
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.activity
import com.galraro.app.market.OlderShell.screen
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Section home in the older shell: the rows its view model loads reach the list. */
@RunWith(RobolectricTestRunner::class)
class SectionHomeShellTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun sectionHomeShowsItsRows() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            // Navigates the running shell to the section destination with these arguments.
            scenario.open(R.id.sectionHomeFragment, bundleOf("slug" to "phones", "name" to "Phones"))
            settleUntil { activity.screen() is SectionHomeFragment }
            // The fragment appears first and its rows load later, hence two separate waits.
            settleUntil { "Pixel 8" in activity.screen()!!.requireView().texts() }
        }
    }

    @Test
    fun anUnknownSectionShowsTheError() {
        OlderShell.start().use { scenario ->
            val activity = scenario.activity()
            scenario.open(R.id.sectionHomeFragment, bundleOf("slug" to "toasters", "name" to "Toasters"))
            settleUntil { activity.screen() is SectionHomeFragment }
            // Searches every dialog Robolectric recorded and requires one that is still showing,
            // so a dismissed dialog does not count.
            settleUntil { org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it is com.galraro.app.market.sdk.view.ErrorDialog && it.isShowing } }
        }
    }
}
