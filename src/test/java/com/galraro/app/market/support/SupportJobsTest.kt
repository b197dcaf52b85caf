/*
 * Drives the Support tab through the whole app: signed out for the FAQ tests, and as AppLaunch.ann
 * for contacting support and for the push. Crashlytics is replaced by ShadowCrashlytics, and its
 * package is instrumented so that the shadow applies. Outgoing intents are checked on the shadow
 * activity instead of being launched. The push is fed straight into the messaging service's
 * handleIntent.
 */
package com.galraro.app.market.support

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.notification.GalraroMessagingService
import com.galraro.app.market.sell.settleUntil
import com.galraro.app.market.user.initFirebase
import com.galraro.app.market.user.see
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
import org.robolectric.annotation.Config
import com.galraro.app.market.notification.ShadowCrashlytics

/** Jobs 32 (the Support tab's FAQ) and 33 (the push that makes the user eligible for the rating prompt). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCrashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"])
class SupportJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun faqBookQuestionAndAnswer() = AppLaunch.start(null).use {
        compose.see("Support")
        compose.onNodeWithText("Support").performClick()
        compose.see("Buying")
        compose.onNodeWithText("Buying").performClick()
        compose.see("Can I return a device?")
        compose.onNodeWithText("Can I return a device?").performClick()
        // Matched as a substring, since the answer's text goes on past these words.
        compose.see("Within 7 days", substring = true)
    }

    @Test
    fun aSecondFaqSearchShowsItsResults() = AppLaunch.start(null).use {
        compose.see("Support")
        compose.onNodeWithText("Support").performClick()
        compose.onNodeWithContentDescription("Search").performClick()
        // Waits with settleUntil because the target is a text field, not a text; a timeout here
        // throws without a screen dump.
        settleUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Two searches in a row, so the second query's results must replace the first's on screen.
        for ((query, found) in listOf("fee" to "What are the fees?", "paypal" to "How do I pay?")) {
            compose.onNode(hasSetTextAction()).performTextReplacement(query)
            // The IME action submits the query, as the keyboard's action key would.
            compose.onNode(hasSetTextAction()).performImeAction()
            compose.see(found)
        }
    }

    @Test
    fun contactSupportWritesAnEmailToSupport() = AppLaunch.start(AppLaunch.ann).use {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // Registers a mail activity for SENDTO with a mailto URI, so the app finds a handler for
        // its email intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        compose.see("Support")
        compose.onNodeWithText("Support").performClick()
        compose.see("Contact support")
        compose.onNodeWithText("Contact support").performClick()
        lateinit var mail: Intent
        // nextStartedActivity takes the intent the tap started, read inside onActivity on the
        // activity's thread.
        it.onActivity { activity -> mail = shadowOf(activity).nextStartedActivity }
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The email body must end with the signed-in user's id line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("User ID: U100\n"))
    }

    @Test
    fun ratingPromptPushMarksTheUserEligible() = AppLaunch.start(AppLaunch.ann).use {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // Firebase is set up before the service is created.
        initFirebase(app)
        val service = Robolectric.setupService(GalraroMessagingService::class.java)
        // A receive intent marked as data only, whose action extra is the service's eligibility
        // constant.
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("data_only", "true").putExtra("action", GalraroMessagingService.MESSAGE_ELIGIBLE_FOR_REVIEW))
        val prefs = app.marketComponent.marketPreferencesHelperProvider.get().sharedPreferences
        // The flag is read from the app's own preferences helper, under its package-prefixed key.
        assertTrue(prefs.getBoolean("com.galraro.app.market.review_eligible", false))
    }
}
