/*
 * Tests the product alert view model against a StubServer. start also sets up Settings and an
 * AuthManager whose push-token retriever always returns null. logIn runs the two-step login, so a
 * test that leaves it out calls the model with no user logged in. The tests check three things:
 * loading the form throws NetworkError when no user is logged in; a subscribe after the server has
 * closed shows an error and leaves the subscribed and submitting flags false; a subscribe before
 * the form has loaded sends nothing.
 */
package com.galraro.app.market.product.subscription

import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.globalClient
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** Product alerts: the form needs a user, a failure leaves the state, nothing goes out before the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionViewModelTest {
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        // Returns null on every call, so login goes ahead without a push token.
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("galraro.host")
    }

    private fun logIn() = runBlocking {
        // Login takes two calls: the credentials first, then the code "222222" to complete it.
        auth.login("bob@example.com", "bob-pass")
        auth.completeLogin("222222")
    }

    @Test
    fun theFormNeedsAUser() = runBlocking {
        val model = SubscriptionViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "pixel-8", false)
        // getForm must throw NetworkError; fail() is reached only if it returns, and its
        // AssertionError is not caught by the NetworkError handler.
        try {
            model.getForm()
            fail()
        } catch (e: NetworkError) {
        }
    }

    @Test
    fun aFailedSubscribeShowsTheErrorAndKeepsTheState() = runBlocking {
        logIn()
        val model = SubscriptionViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "pixel-8", false)
        // The form loads while the server is still up, so the subscribe below has a form and does
        // reach the network, where it fails.
        model.getForm()
        server.close()
        model.subscribe()
        assertFalse(model.currentlySubscribed.value)
        assertTrue(model.loadingState.value is LoadingState.Error)
        // The submitting flag is back to false after the failure.
        assertFalse(model.submitIsLoading.value)
    }

    @Test
    fun nothingIsSentBeforeTheFormHasLoaded() = runBlocking {
        val model = SubscriptionViewModel(CatalogFactory(authorizedHttpClient(null)).catalogRepo, "pixel-8", false)
        // No form has been loaded, so subscribe sends nothing and the state stays at Start.
        model.subscribe()
        assertEquals(LoadingState.Start, model.loadingState.value)
        assertFalse(model.currentlySubscribed.value)
    }
}
