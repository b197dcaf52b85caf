/*
 * Tests the listing rules below the UI. Each test starts a StubServer, points the SDK at it
 * through a system property, and builds an AuthManager and a ListingRepo on a client that reads
 * the stored token. ListingViewModel delivers its results through the main looper, so waitFor
 * idles that looper until a condition holds. Teardown logs out and clears the property, so the
 * next test starts signed out with no host set.
 */
package com.galraro.app.market.listing

import android.os.Looper
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.reportComment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * The rules under jobs 10 and 11 (the jobs themselves run in ListingUiTest): a guest or an empty
 * comment posts nothing, an unknown comment or listing comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListingJobsTest {
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager
    private lateinit var repo: ListingRepo

    @Before
    fun start() {
        server = StubServer()
        // Set before any client is built, so the SDK's requests go to this server.
        System.setProperty("galraro.host", server.base)
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        // A push-token retriever that always returns null, so installation setup needs no
        // messaging service.
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
        // The app has one Application; each test has its own, so each takes a client that reads
        // this test's stored token.
        repo = ListingFactory(authorizedHttpClient(null)).listingRepo
    }

    @After
    fun stop() {
        runBlocking { if (auth.isLoggedIn()) auth.logout() }
        server.close()
        System.clearProperty("galraro.host")
    }

    /**
     * Login has two steps: the password, then the code passed to completeLogin.
     */
    private fun logIn(email: String, password: String, code: String) = runBlocking {
        auth.login(email, password)
        auth.completeLogin(code)
    }

    /** Lets the main looper run the view model's work until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // At most 400 rounds with a 10 ms sleep each, about four seconds plus idling time, before
        // the test fails.
        repeat(400) {
            // Runs the main looper's queued tasks, where the view model's results land. Without
            // this, the live values would not change.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun refusedCommentsAndReportsComeBackAsNetworkErrors() {
        // A guest may read the listing but not comment on it.
        val model = ListingViewModel(repo, "L1001", false)
        waitFor { model.listing.value != null }
        // A guest's postComment returns null, and the comment count stays at one, showing nothing
        // was posted.
        assertNull(runBlocking { model.postComment("Hello?", false) })
        assertEquals(1, model.listing.value!!.comments!!.size)

        logIn("bob@example.com", "bob-pass", "222222")
        // A whitespace-only comment also posts nothing, even when signed in.
        assertNull(runBlocking { model.postComment("   ", false) })
        try {
            // Reporting an unknown comment id must throw NetworkError carrying the server's
            // message. fail() throws an AssertionError, which this catch does not swallow.
            runBlocking { repo.reportComment("999999", "spam", null) }
            fail()
        } catch (e: NetworkError) {
            assertEquals("No such comment.", e.displayString)
        }
    }

    @Test
    fun anUnknownListingEndsInAnErrorState() {
        val model = ListingViewModel(repo, "L0000", false)
        // An unknown id must end in an Error state with listing still null.
        waitFor { model.loadingState.value is LoadingState.Error }
        assertNull(model.listing.value)
    }
}
