/*
 * Runs AuthManager's log-in, two-factor, registration and log-out against a StubServer started
 * fresh for each test, with its base URL in the galraro.host property. start() hands the Settings
 * library the application context before any manager is built. It then wires AuthManager to an
 * AppInstallManager whose push-token retriever returns no token. The tests check that login alone
 * leaves the user logged out until completeLogin accepts the code. They also check that failures
 * throw NetworkError and that authBroadcast follows the log-in state.
 */
package com.galraro.sdk.logic.login

import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.auth.MppContext
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** Log-in, two-factor, registration and log-out through AuthManager against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthManagerTest {
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        // What androidx.startup's InitializationProvider does in the app: hand Settings() the context.
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        // KeyValueManager shares one MppContext and the global client, and AuthManager reads its
        // persister in the first test.
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    @Test
    fun logInWithMailedCodeThenLogOut() = runBlocking {
        assertFalse(auth.isLoggedIn())
        // The first step returns an object whose name is the email, while authBroadcast stays
        // false until the code is confirmed.
        assertEquals("ann@example.com", auth.login("ann@example.com", "ann-pass")!!.name)
        assertFalse(auth.authBroadcast.value)

        auth.completeLogin("111111")

        assertTrue(auth.isLoggedIn())
        assertTrue(auth.authBroadcast.value)
        // After completeLogin the stored user code is present and non-empty.
        assertTrue(auth.keyValueManager.persister.getStringOrNull(KeyValueManager.USER_CODE)!!.isNotEmpty())

        // logout clears both the log-in state and the broadcast value.
        auth.logout()
        assertFalse(auth.isLoggedIn())
        assertFalse(auth.authBroadcast.value)
    }

    @Test
    fun wrongPasswordOrCodeLeavesUserLoggedOut() = runBlocking {
        try { auth.login("ann@example.com", "nope"); fail() } catch (e: NetworkError) {}
        auth.login("ann@example.com", "ann-pass")
        // A correct password followed by a wrong code still throws, and the user stays logged out,
        // so the first step alone does not log in.
        try { auth.completeLogin("999999"); fail() } catch (e: NetworkError) {}
        assertFalse(auth.isLoggedIn())
    }

    @Test
    fun registerReturnsFieldErrorsOrLogsInByBypass() = runBlocking {
        val errors = auth.register("Ann", "Other", "ann@example.com", "pw", false)
        // The taken email comes back as a field error under email, whose single message contains
        // exists.
        assertTrue(errors!!["email"]!!.single().contains("exists"))

        // A null result means register found no field errors; loginBypass then logs the new user
        // in.
        assertNull(auth.register("Cy", "New", "cy@example.com", "cy-pass", true))
        auth.loginBypass()
        assertTrue(auth.isLoggedIn())
        // The test expects a second bypass to throw once the user is already logged in.
        try { auth.loginBypass(); fail() } catch (e: Exception) {}
    }
}
