/*
 * Drives the user repository and the account view models against a fresh local server for each
 * test, checking listing types, ratings, addresses, account deletion and the address form. start
 * builds an AccountServer and stop closes it, so logins and sales made in one test never carry
 * into the next. Tests that need a session call logIn before touching the repository. The
 * logged-out tests depend on never calling it.
 */
package com.galraro.app.market.user

import com.galraro.app.market.user.address.AddressViewModel
import com.galraro.app.market.user.address.EditAddressViewModel
import com.galraro.app.market.user.edit.DeleteAccountViewModel
import com.galraro.sdk.model.Address
import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the account jobs rest on, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRulesTest {
    /**
     * Rebuilt before every test; closing it also clears the host property that the app reads.
     */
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
    fun listingListsFollowTheirType() = runBlocking {
        s.logIn("ann@example.com", "ann-pass", "111111")
        val repo = s.auth.userRepo
        // SupervisorJob keeps one failing child from cancelling the others, and Unconfined starts
        // paging work on the calling thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
        // The sale is made before the lists are read so that the sold list has an entry. The
        // buyer's side is made with tokens of its own, not through the app's session.
        s.completedSale("L1001", 5, "Great")
        // Active: ann's own; sold: the completed sale; bought: none of hers; a business lists by its slug.
        assertEquals(listOf("L1001", "L1002"), repo.getListingsPaginated(scope, 101, null).firstItems().map { it.listing!!.code })
        assertEquals("L1001", repo.getListingsPaginated(scope, 102, null).firstItems().single().listing!!.code)
        // The sold entry carries a sale code next to its listing. Only the leading S is checked,
        // because the rest comes from the server.
        assertTrue(repo.getListingsPaginated(scope, 102, null).firstItems().single().saleCode!!.startsWith("S"))
        assertEquals(emptyList<Any>(), repo.getListingsPaginated(scope, 103, null).firstItems())
        assertEquals(emptyList<Any>(), repo.getListingsPaginated(scope, 101, null, "B10").firstItems())
        // A type the app does not know fails the list instead of showing another one.
        try {
            // If this line returns, the next line fails the test. The catch takes only
            // IllegalArgumentException, so any other error still fails.
            repo.getListingsPaginated(scope, 7, null).firstItems()
            throw AssertionError("no error")
        } catch (e: IllegalArgumentException) {
        }
    }

    @Test
    fun ratingsOfSelfAndOfAnotherUser() = runBlocking {
        // The sale is made before the login. It goes through the server's own tokens, so its order
        // against the app session has no effect.
        s.completedSale("L1002", 5, "Fast shipping")
        s.logIn("ann@example.com", "ann-pass", "111111")
        // No code means the signed-in user's own ratings.
        val own = FeedbackViewModel(s.auth.userRepo, null, false).feedback.firstItems()
        assertEquals("Fast shipping", own.single().comment)
        // U100 gives the same list as null, so the test relies on U100 being the signed-in
        // account.
        assertEquals(own, FeedbackViewModel(s.auth.userRepo, "U100", false).feedback.firstItems())
        assertEquals(emptyList<Any>(), FeedbackViewModel(s.auth.userRepo, "U200", false).feedback.firstItems())
    }

    @Test
    fun makingAnAddressTheDefaultClearsTheOldOneAndRemoveDropsIt() = runBlocking {
        s.logIn("bob@example.com", "bob-pass", "222222")
        val bob = s.token("bob@example.com", "bob-pass")
        // The address is added next to the app with bob's token, so the view model's first load
        // sees two addresses.
        s.call("POST", "v2/user/address/add", bob, mapOf("name" to "Bob", "street1" to "1 Oak", "city" to "Boise", "state" to "ID", "postal_code" to "83702"))
        val model = AddressViewModel(s.auth.userRepo)
        // AddressViewModel loads on the main looper, so waitUntil pumps the looper until the list
        // arrives.
        waitUntil { model.addressSubject.value?.size == 2 }
        val second = model.addressSubject.value!![1]
        assertFalse(second.main)

        // The listed object is changed in place before edit. The checks read both the view model's
        // list and a fresh server read, so a change kept only locally fails the second check.
        second.main = true
        model.edit(second)
        assertEquals(listOf(false, true), model.addressSubject.value!!.map { it.main })
        assertEquals(listOf(false, true), s.auth.userRepo.getAddresses().map { it.main })

        // Removing the first address leaves only second's id on the server.
        model.remove(model.addressSubject.value!![0])
        assertEquals(listOf(second.id), s.auth.userRepo.getAddresses().map { it.id })
        // An address the server does not know is reported, not thrown.
        model.remove(Address(99))
        assertTrue(model.loadingState.value is LoadingState.Error)
    }

    @Test
    fun addressListFailsWhenLoggedOut() {
        // There is no logIn, so the load fails: errorSubject gets a value and the address list
        // stays null.
        val model = AddressViewModel(s.auth.userRepo)
        waitUntil { model.errorSubject.value != null }
        assertEquals(null, model.addressSubject.value)
    }

    @Test
    fun deletingWithoutASessionShowsTheErrorAndKeepsNothing() = runBlocking {
        val model = DeleteAccountViewModel(s.auth.userRepo, s.auth)
        // Called with no login at all, so no session stands behind the code U200.
        model.deleteAccount("U200")
        val error = model.loadingState.value as LoadingState.Error
        assertTrue(error.displayString!!.isNotEmpty())
        // The account still logs in.
        assertTrue(s.call("POST", "v1/auth/login/bypass", null, mapOf("email" to "bob@example.com", "password" to "bob-pass")).contains("token"))
    }

    @Test
    fun addressFormFailsWhenLoggedOut() = runBlocking {
        val model = EditAddressViewModel(s.auth.userRepo, null)
        // With no session, addForm returns null and reports the failure through loadingState.
        assertEquals(null, model.addForm())
        assertTrue(model.loadingState.value is LoadingState.Error)
    }
}
