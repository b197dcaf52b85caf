/*
 * Runs the same IMEI check through the Compose app, opened at the ESN link as the ann account.
 * Each see call waits until its text appears, so the steps run in a fixed order: starting credits,
 * input, click, report, lowered credits, product.
 */
package com.galraro.app.market.esn

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.sell.see
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: from the ESN link, ann checks an IMEI and sees its report, its product and a credit spent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class EsnJobTest {
    /**
     * An empty rule creates no activity of its own; it attaches to whatever AppLaunch.start
     * launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun aCheckedImeiShowsItsReportAndProduct() {
        AppLaunch.start(AppLaunch.ann, "https://shop.example/esn").use {
            // Seeing the starting credit count first shows the screen has loaded before any text
            // is typed. Substring matching lets other text share the same node.
            compose.see("Remaining credits: 2", substring = true)
            compose.onNode(hasSetTextAction()).performTextInput("353911100000018")
            compose.onNodeWithContentDescription("Check").performClick()
            compose.see("Reported lost or stolen", substring = true)
            compose.see("Remaining credits: 1", substring = true)
            compose.see("Pixel 8")
        }
    }
}
