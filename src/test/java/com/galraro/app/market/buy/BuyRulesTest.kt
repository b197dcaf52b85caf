/*
 * Drives BuyViewModel against a local StubServer with a real login, checking its tax, error,
 * PayPal-launch and payment-result rules through direct method calls rather than through a screen.
 * Each test gets a fresh server, points the SDK at it through the galraro.host system property,
 * initialises settings, logs in with a password and a code, and only then builds an authorized
 * HttpClient. Teardown logs out, closes the server and clears the property, in that order. The
 * model and checkout helpers build the view model and poll the main looper until its asynchronous
 * loads settle, so every assertion runs on a loaded model.
 */
package com.galraro.app.market.buy

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import com.galraro.app.market.sdk.data.network.login.PaypalManager
import com.galraro.app.market.sdk.data.network.login.WebPaths
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.sdk.logic.login.AppInstallManager
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.auth.MppContext
import com.galraro.sdk.network.authorizedHttpClient
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.user.UserFactory
import com.russhwolf.settings.SettingsInitializer
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/**
 * Rules of the checkout: the tax estimate is asked once per address and dropped on failure, a
 * listing that is gone shows the server's reason, the PayPal page opens only for a link the
 * server made, and a page left unpaid gives no sale (job 13 itself runs in BuyUiTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuyRulesTest {
    /**
     * Recreated before every test, so each test starts from the server's initial data, including
     * the address that the PayPal test removes.
     */
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager
    private lateinit var client: HttpClient

    /**
     * Order matters here: the host property is set before any SDK client is built, and the
     * authorized client is created only after both login steps have completed.
     */
    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        // This token retriever always returns null, so login runs without a push token.
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
        // runBlocking makes both login steps finish before setup continues.
        runBlocking {
            auth.login("bob@example.com", "bob-pass")
            auth.completeLogin("222222")
        }
        client = authorizedHttpClient(null)
    }

    @After
    fun stop() {
        // Logout runs first, while the server is still open, and the property is cleared last so
        // the next test sets its own host.
        runBlocking { auth.logout() }
        server.close()
        System.clearProperty("galraro.host")
    }

    /**
     * Each round drains the Robolectric main looper so that work posted to it runs, then checks
     * done. There are up to 400 rounds with 10 ms sleeps between them, a little over 4 seconds in
     * all, before the test fails with "timed out".
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Waits until the form load has either failed or produced a listing, so callers always get a
     * settled model. The repo defaults to one built on the test's authorized client, and no
     * address is selected in the AddressViewModel.
     */
    private fun model(code: String, repo: ListingRepo = ListingFactory(client).listingRepo): BuyViewModel {
        val addresses = AddressViewModel(UserFactory(client).userRepo)
        return BuyViewModel(repo, PaypalManager(), code, addresses).also { model ->
            waitFor { model.formLoadingState.value is LoadingState.Error || model.listing.value != null }
        }
    }

    @Test
    fun taxesAreAskedOncePerAddressAndDroppedWhenTheEstimateFails() {
        val model = model("L1001")
        // getTaxes suspends, so runBlocking waits for the estimate before the assertion reads it.
        runBlocking { model.getTaxes(1) }
        // Bob ships to Colorado: 2.9 % of the 420 ask.
        assertEquals("12.18", model.taxes.value!!.listing.tax.toPlainString())

        // Asked again for the same address, the estimate is not fetched again.
        server.close()
        // The server is closed, so taxes can only stay non-null if the result for address 1 was
        // kept rather than fetched again.
        runBlocking { model.getTaxes(1) }
        assertNotNull(model.taxes.value)

        // Another address needs a new estimate, which fails without the server.
        runBlocking { model.getTaxes(2) }
        // A failed estimate clears taxes instead of leaving the previous address's value in place.
        assertNull(model.taxes.value)
        // A null address id makes getTaxes throw NullPointerException. fail() throws an
        // AssertionError, which the catch does not take, so the test also fails if the call
        // returns normally.
        try {
            runBlocking { model.getTaxes(null) }
            fail()
        } catch (e: NullPointerException) {
        }
    }

    @Test
    fun aListingThatIsGoneShowsTheServersReason() {
        // The server answers this code as missing, so the helper's wait ends on the Error state.
        val model = model("L0000")
        assertEquals("No such listing.", (model.formLoadingState.value as LoadingState.Error).displayString)
        // When loading fails, neither the buy form nor the listing is set.
        assertNull(model.buyForm.value)
        assertNull(model.listing.value)
    }

    @Test
    fun withoutAShippingAddressNoPaypalPageOpens() {
        // A buy that names no address ships to the buyer's default one, so bob has none here.
        runBlocking { UserFactory(client).userRepo.removeAddress(1) }
        // A real activity is needed to host Compose content and to register the activity-result
        // launcher.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val model = model("L1001")
        // This is assigned inside setContent, so it is usable only after the looper idles below.
        lateinit var launcher: ManagedActivityResultLauncher<WebPaths, *>
        activity.setContent { launcher = model.paypalManager.createLauncher { model.onPaymentResult(it) } }
        // Idling runs the composition, so launcher is initialised before buyListing uses it.
        shadowOf(Looper.getMainLooper()).idle()

        // With no shipping address to send, buyListing is expected to end in an error without
        // launching anything.
        runBlocking { model.buyListing(launcher) }
        assertTrue(model.buyLoadingState.value is LoadingState.Error)
        // No activity was started for a result, so the PayPal page never opened.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    /**
     * Unlike model, this waits for the buyer's addresses and selects the first before the view
     * model is built, so the checkout has a shipping address. It then waits until the form load
     * leaves Start or a buy form exists.
     */
    private fun checkout(code: String): BuyViewModel {
        val addresses = AddressViewModel(UserFactory(client).userRepo)
        waitFor { addresses.addressSubject.value != null }
        addresses.selectedAddress.value = addresses.addressSubject.value!!.first()
        val model = BuyViewModel(ListingFactory(client).listingRepo, PaypalManager(), code, addresses)
        waitFor { model.formLoadingState.value !is LoadingState.Start || model.buyForm.value != null }
        return model
    }

    @Test
    fun leavingThePaypalPageUnpaidGivesNoSale() {
        val model = checkout("L1001")
        // A null result, as from a page closed without paying, leaves saleCode null.
        model.onPaymentResult(null)
        assertNull(model.saleCode.value)
        // A page that closes without naming the sale falls back on the link's sale code, which
        // is only known once a link was made.
        model.onPaymentResult("")
        assertNull(model.saleCode.value)
    }
}
