/*
 * Tests the log-in view model's rules against a stub server without any UI. The setup wires a real
 * AuthManager from the settings store, an MppContext, a KeyValueManager and a push token source
 * that always returns null, then builds the view model with suppliers for the Google manager and
 * that AuthManager. Each test calls the model directly and checks its state flows alongside the
 * AuthManager's logged-in state.
 */
package com.galraro.app.market.login

import android.os.Looper
import com.galraro.app.market.sdk.data.network.login.GoogleManager
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.globalClient
import com.russhwolf.settings.SettingsInitializer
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

/** The log-in view model's rules: empty registration fields, social sign-in without a provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginRulesTest {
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
        // Returning null means no push token is registered during these tests.
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
        // The model gets suppliers rather than instances, so both objects are created only when
        // the model asks for them.
        model = LoginViewModel({ GoogleManager(app) }, { auth })
        // Runs any work the model posted to the main looper while it was being built, before a
        // test reads its state.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    @Test
    fun emptyRegistrationFieldsComeBackAsFieldErrors() = runBlocking {
        // With nothing filled in, register returns a map of field names to messages, which is
        // non-null here.
        val errors = model.register()!!
        assertEquals(listOf("This field is required."), errors["email"])
        assertEquals(listOf("This field is required."), errors["password1"])
        // The same map is also published on registerFormErrorMap.
        assertEquals(errors, model.registerFormErrorMap.value)
        assertTrue(model.loadingState.value is LoadingState.Error)
        // The failed registration leaves no session behind.
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun aLogInOutsideTheFlowEndsItOnlyBeforeRegistration() = runBlocking {
        model.processRegistrationStep()
        // Logs in and completes the code step through AuthManager directly, outside the model's
        // flow.
        auth.login("ann@example.com", "ann-pass")
        auth.completeLogin("111111")
        // Delivers the model's reaction on the main looper before finished is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Registration started and no two-factor log-in pending: the flow stays open.
        assertFalse(model.finished.value)
    }

    @Test
    fun unknownSocialProviderDoesNotSignIn() = runBlocking {
        // An unknown provider name returns null and does not sign in.
        assertNull(model.startSocial("facebook", RuntimeEnvironment.getApplication()))
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun googleSignInWithoutAnAccountOnTheDeviceShowsAnError() = runBlocking {
        // Robolectric has no Google account, so Google sign-in returns null and the loading state
        // is an error.
        assertNull(model.startSocial("google-oauth2", RuntimeEnvironment.getApplication()))
        assertTrue(model.loadingState.value is LoadingState.Error)
        assertFalse(auth.isLoggedIn())
    }
}
