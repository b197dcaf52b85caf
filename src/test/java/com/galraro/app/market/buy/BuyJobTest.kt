package com.galraro.app.market.buy

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.setContent
import androidx.navigation.NavController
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
import com.galraro.sdk.network.globalClient
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.user.UserFactory
import com.russhwolf.settings.SettingsInitializer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A branch of the checkout (job 13 itself runs in BuyUiTest): a PayPal page left unpaid gives no
 * sale.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuyJobTest {
    private lateinit var server: StubServer
    private lateinit var auth: AuthManager
    private lateinit var client: HttpClient

    @Before
    fun start() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
        SettingsInitializer().create(RuntimeEnvironment.getApplication())
        val context = MppContext(RuntimeEnvironment.getApplication())
        val noPush = object : FcmTokenRetriever { override suspend fun retrieveToken(): String? = null }
        auth = AuthManager(context, AppInstallManager(KeyValueManager(context, globalClient), "android-market", noPush))
        runBlocking {
            auth.login("bob@example.com", "bob-pass")
            auth.completeLogin("222222")
        }
        // One client per test, reading this test's stored token.
        client = authorizedHttpClient(null)
    }

    @After
    fun stop() {
        runBlocking { auth.logout() }
        server.close()
        System.clearProperty("galraro.host")
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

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
        model.onPaymentResult(null)
        assertNull(model.saleCode.value)
        // A page that closes without naming the sale falls back on the link's sale code, which
        // is only known once a link was made.
        model.onPaymentResult("")
        assertNull(model.saleCode.value)
    }
}
