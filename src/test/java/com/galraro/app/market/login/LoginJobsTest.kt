/*
 * Runs the Compose log-in and registration flows from a signed-out app against the shared server:
 * password plus a one-time code, Google sign-in, and registration followed by the activation link.
 * Each test starts the app with AppLaunch.start(null) and closes it with use. The empty compose
 * rule lets those launches supply the activity, and the type helper fills a text field found by
 * its label.
 */
package com.galraro.app.market.login

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.user.see
import androidx.compose.ui.test.performScrollTo
import java.net.URL
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 21 and 22 from the signed-out Self tab: log in (password + code, Google) and register. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    private fun type(label: String, text: String) =
        compose.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    @Test
    fun logInWithPasswordAndCode() = AppLaunch.start(null).use {
        compose.see("Log in")
        compose.onNodeWithText("Log in").performClick()
        compose.see("Log in to your account")
        compose.onNodeWithText("Log in with e-mail").performClick()
        compose.see("Password")
        type("E-mail", "ann@example.com")
        type("Password", "ann-pass")
        // The form's button, not the bottom bar's "Log in" item.
        compose.onNode(hasText("Log in") and hasClickAction() and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
        compose.see("Log-in code")
        // The code the server accepts for this account in the test setup.
        type("Log-in code", "111111")
        compose.onNodeWithText("Verify").performScrollTo().performClick()
        compose.see("Ann Seller")
    }

    @Test
    fun logInWithGoogle() {
        // The Google sign-in path reads its ID token from this property.
        System.setProperty("galraro.google.idToken", "google-ann")
        try {
            AppLaunch.start(null).use {
                compose.see("Log in")
                compose.onNodeWithText("Log in").performClick()
                compose.see("Log in with Google")
                compose.onNodeWithText("Log in with Google").performClick()
                compose.see("Ann Seller")
            }
        } finally {
            // Cleared in finally, so a failing run does not leave other tests signed in through
            // Google.
            System.clearProperty("galraro.google.idToken")
        }
    }

    @Test
    fun registerThenOpenTheMailedActivationLink() {
        AppLaunch.start(null).use {
            compose.see("Log in")
            compose.onNodeWithText("Log in").performClick()
            compose.see("Create an account")
            compose.onNodeWithText("Create an account").performClick()
            compose.see("First name")
            type("First name", "Cy")
            type("Last name", "New")
            type("E-mail", "cy@example.com")
            type("Password", "cy-pass")
            compose.onNodeWithText("Submit").performScrollTo().performClick()
            compose.see("Check your e-mail for a verification link")
        }
        // Reads the server's dev mailbox for the new address; the @ is percent-encoded as %40 in
        // the query.
        val mail = URL(AppLaunch.server.base + "/api/app/v1/dev/mail?email=cy%40example.com").readText()
        // Captures the word characters of the activation field; find returns null and the test
        // fails if the mail has none.
        val token = Regex("\"activation\": \"(\\w+)\"").find(mail)!!.groupValues[1]
        // A second launch opens the activation link, as if the mailed URL had been tapped.
        AppLaunch.start(null, link = "https://market.example/registration/activate/$token/").use {
            compose.see("Your e-mail address is verified.")
            compose.onNodeWithText("Continue").performClick()
            compose.see("Self")
        }
    }
}
