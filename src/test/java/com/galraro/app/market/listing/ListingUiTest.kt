/*
 * Runs the listing jobs through the Compose app opened from a listing link. It covers watching,
 * sharing, visiting the seller, commenting, reporting a comment, a guest's redirect to log in, and
 * the photo and video gallery. The companion holds the link and headline, a finder for the listing
 * bar's buttons, and raw HTTP helpers that log in through the bypass endpoint and read or write
 * server state. Results are confirmed by text on screen, by the nav route read from the activity,
 * by intents Robolectric records, or by what the server returns.
 */
package com.galraro.app.market.listing

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.AppLaunch.shows
import com.galraro.app.market.AppLaunch.waitFor
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.sell.settleUntil
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import com.galraro.sdk.network.authorizedHttpClient
import com.russhwolf.settings.SettingsInitializer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 10-12 through the app's own screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ListingUiTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()

        const val LINK = "https://market.example/listing/view/L1001"
        const val HEADLINE = "Pixel 8 128GB, barely used"

        /** The listing bar's buttons: share, watch, comments (with its count), then Buy. */
        fun ComposeTestRule.barButton(offset: Int) = onAllNodes(
            hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        ).let { buttons ->
            val comments = buttons.fetchSemanticsNodes().indexOfFirst { hasText("1").matches(it) || hasText("2").matches(it) }
            // comments is the index of the first Button-role clickable node whose text is 1 or 2,
            // the comment count before or after one is added. Other buttons are reached by offset
            // from it: -2 share, -1 watch, 0 comments itself. The count must be one or two for the
            // lookup to find the bar.
            buttons[comments + offset]
        }

        /** What the server tells bob about the listing. */
        fun served(path: String): String {
            // Logs in again on every call, so each poll of served makes two requests.
            return call("GET", path, bobToken(), null)
        }

        fun bobToken() = token("bob@example.com", "bob-pass")

        // The token is taken from the login JSON by regex. The !! fails the test if no token came
        // back.
        fun token(email: String, password: String) =
            Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(call("POST", "v1/auth/login/bypass", null, "email=$email&password=$password"))!!.groupValues[1]

        fun call(method: String, path: String, token: String?, form: String?, multipart: ByteArray? = null): String {
            val c = URL("${AppLaunch.server.base}/api/app/$path").openConnection() as HttpURLConnection
            // The method is set explicitly, so a request sent with a body does not depend on
            // doOutput to become a POST.
            c.requestMethod = method
            token?.let { c.setRequestProperty("Authorization", "Token $it") }
            if (form != null || multipart != null) {
                c.doOutput = true
                // The multipart boundary is fixed to xx, which the photo body in the gallery test
                // uses for its delimiters.
                c.setRequestProperty("Content-Type", if (multipart != null) "multipart/form-data; boundary=xx" else "application/x-www-form-urlencoded")
                c.outputStream.use { it.write(multipart ?: form!!.toByteArray()) }
            }
            // Error statuses are read from errorStream instead of throwing, so callers get the
            // server's error body as text.
            return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        }
    }

    @Test
    fun aLinkOpensTheListingWhichTheBuyerWatchesSharesAndWhoseSellerHeVisits() {
        AppLaunch.start(AppLaunch.bob, LINK).use {
            compose.waitFor(HEADLINE)
            // The price, the listing code, the shipping line and the condition are checked once
            // the headline shows.
            assertTrue(compose.shows("420$") && compose.shows("L1001") && compose.shows(" •  Ships from Austin, TX") && compose.shows("Mint"))

            compose.barButton(-1).performClick()
            // Polls the server's view of the listing until it reports the subscription, confirming
            // the watch click reached the server.
            settleUntil { "\"subscribed\": true" in served("v2/listing/view/L1001") }

            // The system's share sheet.
            shadowOf(ApplicationProvider.getApplicationContext<MarketApplication>().packageManager)
                .addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
            // Share sits two buttons before comments. A chooser resolve entry is registered just
            // above so the share intent has a target. The started intent is read from the
            // activity's shadow, and its inner intent must carry the link as its text.
            compose.barButton(-2).performClick()
            lateinit var share: Intent
            it.onActivity { activity -> share = shadowOf(activity).nextStartedActivity }
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            assertEquals(LINK, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

            // The seller's summary opens their profile (tapped through its click action: the listing bar floats over it).
            compose.onAllNodes(hasText("Ann Seller", substring = true) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            var route: String? = null
            // Polls until the route names the user screen and its listings count shows, confirming
            // both the navigation and the load.
            settleUntil { it.onActivity { a -> route = a.appState!!.navController.currentDestination?.route }; route?.contains("UserComposer.User") == true && compose.shows("Listings (", substring = true) }
        }
    }

    @Test
    fun theBuyerAsksTheSellerAndReportsAComment() {
        AppLaunch.start(AppLaunch.bob, LINK).use {
            compose.waitFor(HEADLINE)
            // Offset 0 is the comments button itself, which opens the comment sheet.
            compose.barButton(0).performClick()
            compose.waitFor("Is the charger included?")
            // Typed as the keyboard does (the field's log-in click, off for a user, marks its node disabled).
            compose.onNodeWithText("Add a comment").performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("Any scratches on the screen?")) }
            // The send button stands beside the field.
            compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
            compose.waitFor("Any scratches on the screen?")

            // Reports the first comment; the AlertDialog is read from ShadowDialog once one
            // exists.
            compose.onAllNodes(hasText("Report")).onFirst().performClick()
            settleUntil { ShadowDialog.getLatestDialog() != null }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // Picks the fourth radio child as the report reason, so this index follows the
            // layout's order of flags.
            dialog.findViewById<RadioGroup>(com.galraro.app.market.R.id.flags)!!.getChildAt(3).performClick()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            compose.waitFor("Thanks, the comment was reported.")
        }
    }

    @Test
    fun aGuestWhoWatchesIsSentToLogIn() {
        // A null user signs nobody in, so the watch button must lead to the log-in route instead
        // of subscribing.
        AppLaunch.start(null, LINK).use {
            compose.waitFor(HEADLINE)
            compose.barButton(-1).performClick()
            var route: String? = null
            settleUntil { it.onActivity { a -> route = a.appState!!.navController.currentDestination?.route }; route?.contains("LoginComposer.Auth") == true }
        }
    }

    @Test
    fun thePhotosAndAVideoOpenInTheGallery() {
        val ann = token("ann@example.com", "ann-pass")
        val photo = "--xx\r\nContent-Disposition: form-data; name=\"images\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n--xx--\r\n"
        // Before launching, uploads one photo to the listing as ann through a hand-built multipart
        // body, so the gallery has an image to open.
        call("POST", "v2/listing/photo-upload/L1001", ann, null, photo.toByteArray())
        AppLaunch.start(null, LINK).use {
            compose.waitFor(HEADLINE)
            // Tapped through its click action: under Robolectric the carousel lays its first item out 0 px wide.
            compose.onAllNodesWithContentDescription("Photo of the device for sale").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // The gallery counts as reached once the headline is gone while a photo with that
            // description is still shown.
            settleUntil { !compose.shows(HEADLINE) && compose.onAllNodesWithContentDescription("Photo of the device for sale").fetchSemanticsNodes().isNotEmpty() }
        }
        // A listing with a video: it opens in the gallery's player page.
        AppLaunch.start(null, "https://market.example/listing/view/L1002").use {
            compose.waitFor("Galaxy S23 unlocked")
            settleUntil { compose.onAllNodesWithContentDescription("Play video").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithContentDescription("Play video").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            var route: String? = null
            // The player page is confirmed by a route naming PhotoGallery and by the listing's
            // headline no longer showing.
            settleUntil { it.onActivity { a -> route = a.appState!!.navController.currentDestination?.route }; route?.contains("PhotoGallery") == true && !compose.shows("Galaxy S23 unlocked") }
        }
    }
}
