/*
 * Covers push notifications and incoming links. The first test delivers two comment pushes through
 * the messaging service, answers each through the quick-reply service, checks that each reply
 * reaches the server and clears only its own notification, then opens the listing from the first
 * one's tap intent. The other tests open a listing from a tracked e-mail link, which passes
 * through the redirect activity, and from a plain web link. ShadowCrashlytics is installed and its
 * package instrumented so that Crashlytics calls made while handling pushes do nothing.
 */
package com.galraro.app.market.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.navigation.RedirectActivity
import com.galraro.app.market.sell.SellServer
import com.galraro.app.market.sell.settleUntil
import com.galraro.app.market.user.initFirebase
import com.galraro.app.market.user.see
import com.russhwolf.settings.SettingsInitializer
import java.net.URL
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Jobs 34 (a comment push, its quick reply and its tap) and 35 (links into the app). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCrashlytics::class], instrumentedPackages = ["com.google.firebase.crashlytics"])
class NotificationJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    @Test
    fun commentPushesQuickRepliesAndTap() {
        // Launches and at once closes the app with AppLaunch.ann before any push is delivered.
        AppLaunch.start(AppLaunch.ann).close()
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        initFirebase(app)
        val api = SellServer(AppLaunch.server)
        val ann = api.token("ann@example.com", "ann-pass")
        // Creates a listing with one account and a paid sale with another; sale holds the sale
        // code later used as the push code.
        val sale = api.paidSale(api.createListing(ann), api.token("bob@example.com", "bob-pass"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // What Firebase hands the service for a data message; the notification it posts.
        fun push(type: String, code: String, title: String): Notification {
            // An intent with the data message's fields as extras, handed straight to the service's
            // handleIntent.
            Robolectric.setupService(GalraroMessagingService::class.java).handleIntent(
                Intent("com.google.android.c2dm.intent.RECEIVE")
                    .putExtra("type", type).putExtra("code", code).putExtra("device_slug", "pixel-8")
                    .putExtra("title", title).putExtra("message", "Does it come with a case?")
            )
            // Picks the posted notification by title; single fails if none or more than one has
            // it.
            return shadowOf(manager).allNotifications.single { it.extras.getString(NotificationCompat.EXTRA_TITLE) == title }
        }
        // The seller types a reply into a notification.
        fun reply(notification: Notification, text: String) {
            // Action 0 is taken to be the reply action that carries the remote input.
            val action = NotificationCompat.getAction(notification, 0)!!
            // The shadow exposes the intent saved in the action's PendingIntent, which is copied
            // so results can be added to it.
            val reply = Intent(shadowOf(action.actionIntent).savedIntent)
            // Stores the typed text under the reply service's key, as the system does when a user
            // replies inline.
            RemoteInput.addResultsToIntent(action.remoteInputs!!, reply, Bundle().apply { putCharSequence(ReplyService.KEY_TEXT_REPLY, text) })
            val service = Robolectric.buildIntentService(ReplyService::class.java, reply).create().get()
            // create alone does not deliver the intent, so onStartCommand passes it in by hand.
            service.onStartCommand(reply, 0, 1)
        }
        val comment = push("NEW_LISTING_COMMENT", "L1001", "New comment on Pixel 8")
        val saleComment = push("NEW_SALE_COMMENT", sale, "New message on your sale")

        // The earlier notification's reply goes to its listing, and only that notification goes.
        reply(comment, "Yes, a clear one.")
        // Polls the public listing view until the reply is shown there.
        settleUntil { URL("${AppLaunch.server.base}/api/app/v2/listing/view/L1001").readText().contains("Yes, a clear one.") }
        // Only the replied notification is cancelled; the sale's stays posted.
        assertEquals(listOf(saleComment), shadowOf(manager).allNotifications)
        reply(saleComment, "Shipping today.")
        // Sale comments are read through the API with the seller's token.
        settleUntil { api.call("GET", "v2/sale/view/$sale", ann, null).contains("Shipping today.") }
        assertEquals(emptyList<Notification>(), shadowOf(manager).allNotifications)

        // A tap opens the listing.
        ActivityScenario.launch<android.app.Activity>(shadowOf(comment.contentIntent).savedIntent).use {
            compose.see("Pixel 8 128GB, barely used", substring = true)
        }
    }

    /** A tracked e-mail link: the tracking host (the stand-in, by the run's hosts file) names the listing. */
    @Test
    fun aTrackedLinkOpensTheListingBehindIt() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // The destination is URL-encoded so it can be passed as the upn query value.
        val target = URLEncoder.encode("https://market.example/listing/view/L1002?productSlug=galaxy-s23", "UTF-8")
        // Uses the test server's port, so the request reaches that server.
        val tracked = "http://url9978.market.example:${URL(AppLaunch.server.base).port}/ls/click?upn=$target"
        // Only created, not shown, since the redirect work starts an activity rather than drawing
        // anything.
        Robolectric.buildActivity(RedirectActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(tracked))).create()
        // The next activity is started only after the redirect is resolved, so the test polls for
        // it.
        settleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Setting the package keeps the started intent within this app when it is launched.
        ActivityScenario.launch<android.app.Activity>(shadowOf(app).nextStartedActivity.setPackage(app.packageName)).use {
            compose.see("Galaxy S23 unlocked", substring = true)
        }
    }

    @Test
    fun aWebLinkOpensItsPageInTheApp() = AppLaunch.start(null, link = "https://market.example/listing/view/L1002?productSlug=galaxy-s23").use {
        compose.see("Galaxy S23 unlocked", substring = true)
    }
}
