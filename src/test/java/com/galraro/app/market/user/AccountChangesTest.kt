/*
 * Changes a seeded user's account through the whole app, then checks the result on the server:
 * profile edits and a photo upload as AppLaunch.ann, account deletion as AppLaunch.bob. The
 * profile test uses SlowRepeatedAnswer to control when the server's repeated answers for the edit
 * form go out. The photo step hands an image file back through the shadow activity's result. Both
 * tests end by asking the server directly through Api.
 */
package com.galraro.app.market.user

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.sell.settleUntil
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.onNodeWithContentDescription
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 27 and 28, which change the account (ann edits her profile, bob deletes his). */
@RunWith(RobolectricTestRunner::class)
class AccountChangesTest {
    @get:Rule
    // Effects resume on the test's thread, as on a device on the main thread (navigation after the photo upload).
    val compose = androidx.compose.ui.test.junit4.v2.createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /**
     * Opens the Self tab, then the first clickable node with the link's text, scrolled into view.
     */
    private fun self(link: String) {
        compose.see("Self")
        compose.onAllNodes(hasText("Self") and hasClickAction()).onFirst().performClick()
        compose.see(link)
        compose.onAllNodes(hasText(link) and hasClickAction()).onFirst().performScrollTo().performClick()
    }

    @Test
    fun editProfile() = AppLaunch.start(AppLaunch.ann).use {
        // A second load of the form would come after the typing, and the form sent would be that one.
        SlowRepeatedAnswer("v1/profile/edit").use { slow ->
            self("Edit profile")
            compose.see("First name *")
            compose.onNode(hasText("First name *") and hasSetTextAction()).performTextReplacement("Anna")
            slow.release()
            // held counts the answers still waiting; the wait ends once every held answer has gone
            // out.
            settleUntil { slow.held.get() == 0 }
            // Gives the released answers some real time to reach the form before Save is tapped.
            Thread.sleep(300)
            compose.onNodeWithText("Save").performScrollTo().performClick()
            compose.see("Anna Seller")
        }

        // The photo: the picker hands back an image, which is uploaded to the profile.
        self("Edit profile")
        compose.onNodeWithContentDescription("The user's profile image").performClick()
        // An 8 by 8 PNG written to a temp file serves as the picked image.
        val photo = java.io.File.createTempFile("photo", ".png").apply {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream())
        }
        it.onActivity { a ->
            val picker = shadowOf(a).nextStartedActivityForResult
            // Delivers RESULT_OK with the file's URI to the activity-for-result intent the tap
            // started, as a picker app would.
            shadowOf(a).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        }
        settleUntil {
            // waitForIdle inside the loop lets the composition run as well. The loop ends when the
            // server reports the profile's thumb URL under /media/, which shows that the upload
            // has landed.
            compose.waitForIdle()
            org.json.JSONObject(Api(AppLaunch.server.base).call("GET", "v1/profiles/user/U100", null)).getJSONObject("thumb").getString("url").contains("/media/")
        }
        compose.see("Anna Seller")
    }

    @Test
    fun deleteAccount() = AppLaunch.start(AppLaunch.bob).use {
        self("Delete account")
        // The form shows the user's code, which must be typed back in below.
        compose.see("Code: U200")
        compose.onNode(hasText("Enter your code to delete your account") and hasSetTextAction()).performTextInput("U200")
        // Several clickable nodes read Delete account, and the last one is tapped.
        compose.onAllNodes(hasText("Delete account") and hasClickAction()).onLast().performScrollTo().performClick()
        compose.see("Log in")
        // After deletion, the bypass login for that user is refused, with a body containing wrong.
        assertTrue(Api(AppLaunch.server.base).call("POST", "v1/auth/login/bypass", null,
            mapOf("email" to "bob@example.com", "password" to "bob-pass")).contains("wrong"))
    }
}
