/*
 * Counts app opens through MarketPreferencesHelper on a private preferences file and asks
 * PromptForReviews after each step. Ten increments are not enough, and the eleventh turns the
 * prompt on. The hide flag, written straight into the same preferences, turns it off again.
 */
package com.galraro.app.market.support

import android.content.Context
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.support.feedback.PromptForReviews
import com.galraro.app.market.util.MarketPreferencesHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** Job 33: the rating prompt is offered after more than ten opens, unless the user hid it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingPromptTest {
    @Test
    fun promptAfterTheEleventhOpenUnlessHidden() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rating", Context.MODE_PRIVATE)
        // The helper keeps its open counter in the preferences assigned here, the same file that
        // the hide flag goes into below.
        val helper = MarketPreferencesHelper().also { it.sharedPreferences = prefs }
        val prompt = PromptForReviews(helper, AnalyticsManager())

        repeat(10) { helper.incrementOpenCounter() }
        assertFalse(prompt.shouldShowPrompt())
        helper.incrementOpenCounter()
        assertTrue(prompt.shouldShowPrompt())

        // apply updates the in-memory map at once, so the next check already sees the flag.
        prefs.edit().putBoolean("com.galraro.app.market.hide_rating_prompt", true).apply()
        assertFalse(prompt.shouldShowPrompt())
    }
}
