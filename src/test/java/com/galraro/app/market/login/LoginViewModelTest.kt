package com.galraro.app.market.login

import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.globalClient
import com.russhwolf.settings.SettingsInitializer
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** Jobs 21 and 22 through LoginViewModel: the two-factor log-in and the registration steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginViewModelTest {
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager
    private lateinit var model: LoginViewModel

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        val app = RuntimeEnvironment.getApplication()
        SettingsInitializer().create(app)
        val context = MppContext(app)
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
        model = LoginViewModel({ GoogleManager(app) }, { auth })
        idle()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun logInWithTwoFactorCodeFinishesTheFlow() = runBlocking {
        LoginViewModelUpdate(model, 0)("bob@example.com")
        model.passwordInput.setTextAndPlaceCursorAtEnd("bob-pass")
        val device = auth.login(model.emailInput.value, model.passwordInput.text.toString())!!
        model.twoFactorAuth.value = TwoFactorAuth(model.emailInput.value, device)
        idle()
        assertFalse(model.finished.value)

        auth.completeLogin("222222")
        idle()
        assertTrue(model.finished.value)
    }

    @Test
    fun registerThenActivateFromTheMailedLink() = runBlocking {
        model.processRegistrationStep()
        assertEquals(0, model.registerShowStep.value)
        LoginViewModelUpdate(model, 6)("Cy")
        LoginViewModelUpdate(model, 7)("New")
        LoginViewModelUpdate(model, 2)("cy@example.com")
        model.passwordInput.setTextAndPlaceCursorAtEnd("cy-pass")
        assertNull(model.register())
        assertEquals(LoadingState.Loaded, model.loadingState.value)

        // Step 0 waits for the log-in that the activation link ends with.
        model.processRegistrationStep()
        idle()
        val mail = URL(server.base + "/api/app/v1/dev/mail?email=cy%40example.com").readText()
        val token = Regex("\"activation\": \"(\\w+)\"").find(mail)!!.groupValues[1]
        auth.verify(token)
        idle()
        assertEquals(1, model.registerShowStep.value)
        // Logged in during registration, the flow stays open for the welcome step.
        assertFalse(model.finished.value)

        model.processRegistrationStep()
        model.processRegistrationStep()
        assertTrue(model.finished.value)
    }

    @Test
    fun googleSignInWithTheDevicesAccount() = runBlocking {
        System.setProperty("galraro.google.idToken", "google-ann")
        try {
            assertEquals(false, model.startSocial("google-oauth2", RuntimeEnvironment.getApplication())!!.token.isEmpty())
            assertTrue(auth.isLoggedIn())
            idle()
            assertTrue(model.finished.value)
        } finally {
            System.clearProperty("galraro.google.idToken")
        }
    }
}
