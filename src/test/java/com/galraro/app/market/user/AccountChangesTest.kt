package com.galraro.app.market.user

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.galraro.app.market.AppLaunch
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
    val compose = createEmptyComposeRule()

    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    private fun self(link: String) {
        compose.see("Self")
        compose.onAllNodes(hasText("Self") and hasClickAction()).onFirst().performClick()
        compose.see(link)
        compose.onAllNodes(hasText(link) and hasClickAction()).onFirst().performScrollTo().performClick()
    }

    @Test
    fun editProfile() = AppLaunch.start(AppLaunch.ann).use {
        self("Edit profile")
        compose.see("First name *")
        compose.onNode(hasText("First name *") and hasSetTextAction()).performTextReplacement("Anna")
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.see("Anna Seller")
    }

    @Test
    fun deleteAccount() = AppLaunch.start(AppLaunch.bob).use {
        self("Delete account")
        compose.see("Code: U200")
        compose.onNode(hasText("Enter your code to delete your account") and hasSetTextAction()).performTextInput("U200")
        compose.onAllNodes(hasText("Delete account") and hasClickAction()).onLast().performScrollTo().performClick()
        compose.see("Log in")
        assertTrue(Api(AppLaunch.server.base).call("POST", "v1/auth/login/bypass", null,
            mapOf("email" to "bob@example.com", "password" to "bob-pass")).contains("wrong"))
    }
}
