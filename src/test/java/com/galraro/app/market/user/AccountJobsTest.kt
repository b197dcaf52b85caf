package com.galraro.app.market.user

import com.galraro.app.market.navigation.SharedViewModel
import com.galraro.app.market.settings.SettingsViewModel
import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.EditAddressViewModel
import com.galraro.app.market.user.edit.DeleteAccountViewModel
import com.galraro.app.market.user.edit.EditProfileViewModel
import com.galraro.sdk.logic.web.MarketplaceConnectTriggerController
import com.galraro.sdk.logic.web.WebViewUrlInfo
import com.galraro.sdk.logic.web.extractInfoFromUrl
import com.galraro.sdk.model.UploadImage
import com.galraro.sdk.network.catalog.CatalogFactory
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.market.MarketFactory
import com.galraro.sdk.network.support.SupportFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL

/** One test a job of the account part (23-31), through its view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {
    private lateinit var s: AccountServer

    @Before
    fun start() {
        s = AccountServer()
    }

    @After
    fun stop() {
        s.close()
    }

    @Test
    fun profileOfSelfOtherUserAndBusiness() = runBlocking {
        s.logIn("ann@example.com", "ann-pass", "111111")
        val repo = s.auth.userRepo
        val self = UserViewModel(repo, null, null)
        waitUntil { self.publicListings.value != null && repo.profileBroadcast.value != null }
        assertEquals("Ann Seller", repo.profileBroadcast.value!!.profile.displayName)
        assertEquals(listOf("L1001", "L1002"), self.publicListings.value!!.map { it.listing!!.code })

        val other = UserViewModel(repo, "U200", null)
        waitUntil { other.profile.value != null }
        assertEquals("Bob Buyer", other.profile.value!!.displayName)

        val business = UserViewModel(repo, null, "B10")
        waitUntil { business.business.value != null }
        assertEquals("QuickTrade", business.business.value!!.displayName)
    }

    @Test
    fun myPendingAndCancelledListings() = runBlocking {
        s.logIn("ann@example.com", "ann-pass", "111111")
        val bob = s.token("bob@example.com", "bob-pass")
        s.call("POST", "v2/listing/buy/L1001", bob, mapOf("shipping_address" to "1"))
        s.call("POST", "v2/listing/L1002/status", s.token("ann@example.com", "ann-pass"), mapOf("status" to "cancel"))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        assertEquals("L1001", s.auth.userRepo.getListingsPaginated(scope, 110, null).firstItems().single().listing!!.code)
        assertEquals("L1002", s.auth.userRepo.getListingsPaginated(scope, 111, null).firstItems().single().listing!!.code)
    }

    @Test
    fun watchedListingsAndProductAlerts() = runBlocking {
        s.logIn("bob@example.com", "bob-pass", "222222")
        val bob = s.token("bob@example.com", "bob-pass")
        s.call("GET", "v2/listing/subscribe/L1002", bob)
        s.call("POST", "v2/product/subscribe/pixel-8", bob, mapOf("max_price" to "500"))
        assertEquals("L1002", s.auth.userRepo.getSubscribedListings().single().listing!!.code)
        assertEquals("pixel-8", s.auth.userRepo.getSubscribedProducts().single().product!!.slug)
    }

    @Test
    fun ratingsReceivedShowOnTheProfile() {
        s.completedSale("L1001", 5, "As described")
        runBlocking { s.logIn("bob@example.com", "bob-pass", "222222") }
        val seller = UserViewModel(s.auth.userRepo, "U100", null)
        waitUntil { seller.feedback.value != null }
        assertEquals("As described", seller.feedback.value!!.single().comment)
    }

    @Test
    fun editProfileAndPhoto() = runBlocking {
        s.logIn("ann@example.com", "ann-pass", "111111")
        val repo = s.auth.userRepo
        val shared = SharedViewModel(MarketFactory().marketRepo, repo, CatalogFactory().catalogRepo, SupportFactory().supportRepo, s.auth, null)
        val model = EditProfileViewModel(repo, shared)
        val form = model.getForm()
        form.fields.single { it.name == "first_name" }.value = "Anna"
        model.sendForm()
        assertTrue(model.loadingState.value is LoadingState.Completed)
        assertEquals("Anna Seller", repo.getProfile().profile.displayName)

        val image = repo.uploadImage(UploadImage(byteArrayOf(1, 2, 3), "me.jpg"))
        assertEquals(200, image.status.value)
        assertEquals(repo.getProfile().profile.image!!.url, JSONObject(s.call("GET", "v1/profiles/user/U100", null)).getJSONObject("thumb").getString("url"))
        assertTrue(repo.getProfile().profile.image!!.url!!.contains("/media/"))
    }

    @Test
    fun deleteAccount() = runBlocking {
        s.logIn("bob@example.com", "bob-pass", "222222")
        val model = DeleteAccountViewModel(s.auth.userRepo, s.auth)
        model.deleteAccount("U200")
        assertTrue(model.loadingState.value is LoadingState.Completed)
        assertFalse(s.auth.isLoggedIn())
        assertTrue(s.call("POST", "v1/auth/login/bypass", null, mapOf("email" to "bob@example.com", "password" to "bob-pass")).contains("wrong"))
    }

    @Test
    fun addAnAddressThroughItsForm() = runBlocking {
        s.logIn("bob@example.com", "bob-pass", "222222")
        val list = AddressViewModel(s.auth.userRepo)
        waitUntil { list.addressSubject.value != null }
        val form = EditAddressViewModel(s.auth.userRepo, null)
        val fields = form.addForm()!!.fields
        mapOf("name" to "Bob Office", "street1" to "9 Pine", "city" to "Austin", "state" to "TX", "postal_code" to "73301")
            .forEach { (k, v) -> fields.single { it.name == k }.value = v }
        val added = form.add()!!
        assertTrue(form.loadingState.value is LoadingState.Completed)
        list.notifyAddOrEdit(added)
        waitUntil { list.addressSubject.value!!.size == 2 }
        assertEquals("Bob Office", list.addressSubject.value!![1].name)
    }

    @Test
    fun linkPaypalThroughTheOnboardingPage() = runBlocking {
        s.logIn("bob@example.com", "bob-pass", "222222")
        assertFalse(s.auth.userRepo.isPaypalAccountLinked().success)
        val link = s.auth.userRepo.getPaypalMarketplacesLink()
        // The seller agrees on the page; PayPal then sends them back to the profile's PayPal page,
        // the URL that ends the web view of PaypalMarketplaceConnectWebController.
        URL(link.url!!).readText()
        val done = URL("${link.url}/done").readText()
        val back = Regex("location.replace\\(\"([^\"]+)\"\\)").find(done)!!.groupValues[1]
        val trigger = MarketplaceConnectTriggerController(null)
        assertTrue("${s.server.base}$back".extractInfoFromUrl(trigger.firstPathTrigger, trigger.successPathTrigger).result is WebViewUrlInfo.Result.Success)
        assertTrue(s.auth.userRepo.isPaypalAccountLinked().success)
    }

    @Test
    fun settingsThemeNotificationsAndLogOut() = runBlocking {
        s.logIn("ann@example.com", "ann-pass", "111111")
        val model = SettingsViewModel()
        model.manager = s.auth.keyValueManager
        model.authManager = s.auth
        model.application = RuntimeEnvironment.getApplication()
        model.theme = MutableStateFlow("default")
        model.notifications = MutableStateFlow(true)
        model.profile = MutableStateFlow(false)
        model.setTheme("dark")
        model.setNotifications(false)
        assertEquals("dark", s.auth.keyValueManager.persister.getStringOrNull("dark"))
        assertFalse(s.auth.keyValueManager.persister.getBoolean("notifications", true))
        model.logout()
        assertFalse(s.auth.isLoggedIn())
    }
}
