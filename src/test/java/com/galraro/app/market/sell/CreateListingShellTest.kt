package com.galraro.app.market.sell

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.os.bundleOf
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The older shell's selling screens against the stand-in server, as ann (PayPal linked): she edits
 * a listing of hers (job 16).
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

    private val api get() = SellServer(AppLaunch.server)

    @Test
    fun annEditsHerListing() {
        val ann = api.token("ann@example.com", "ann-pass")
        val code = api.createListing(ann)
        OlderShell.start(AppLaunch.ann).use { scenario ->
            scenario.open(R.id.editListingFragment, bundleOf("code" to code))
            compose.see("Asking price *")
            compose.onNode(hasSetTextAction() and hasText("Asking price *")).performTextReplacement("321")
            compose.onNodeWithText("Continue").performScrollTo().performClick()
            compose.settle { api.call("GET", "v2/listing/view/$code", ann, null).contains("\"ask_price\": 321") }
        }
    }
}
