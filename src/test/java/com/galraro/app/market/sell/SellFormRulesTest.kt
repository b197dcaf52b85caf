/*
 * Tests the selling view models directly against a SellServer, with no app shell. Each test gets a
 * new server and a token, builds CreateFormViewModel or EditListingViewModel over ListingFactory
 * and UserFactory repositories, and calls their suspend methods inside runBlocking before reading
 * their state flows. The server checks each step and returns field errors, which the models put on
 * the Form object the test holds, so the same form is filled in and sent again. The last two tests
 * build FormRecyclerView and FormDropdown under a themed context to check row binding and
 * filtering.
 */
package com.galraro.app.market.sell

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.galraro.app.market.R
import com.galraro.app.market.view.FormDropdown
import com.galraro.sdk.model.Form
import com.galraro.sdk.model.FormComponentChoice
import com.galraro.sdk.model.FormGroup
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.listing.ListingFactory
import com.galraro.sdk.network.user.UserFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The rules creating and editing a listing rest on: the server checks each step of the form and its
 * errors stay on the form; PayPal must be linked to sell; status and extension answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SellFormRulesTest {
    private lateinit var server: SellServer
    private lateinit var ann: String

    @Before
    fun start() {
        server = SellServer()
        ann = server.token("ann@example.com", "ann-pass")
    }

    @After
    fun stop() = server.close()

    /**
     * Searches every group's fields and then the form's own fields, and sets the first field with
     * that name; first throws if no field has it, which fails the test.
     */
    private fun Form.set(name: String, value: String) {
        (groups.flatMap { it.fields } + fields).first { it.name == name }.value = value
    }

    /**
     * One client feeds both repositories, so the model's listing and user calls carry the same
     * token.
     */
    private fun createModel(token: String) = server.client(token).let {
        CreateFormViewModel(ListingFactory(it).listingRepo, UserFactory(it).userRepo, "pixel-8")
    }

    @Test
    fun aStepWithMissingFieldsStaysWithTheServersErrors() = runBlocking {
        val model = createModel(ann)
        // onStart loads either the form or, for a seller who cannot sell yet, the linking page.
        model.onStart()
        val form = model.form.value!!
        assertEquals(listOf("Device", "Price", "Details"), form.groups.map { it.title })

        // Sent with nothing chosen, the page stays at step 0 and the server's field errors land on
        // the same form object read above.
        model.processPage()
        assertEquals(0, model.stepIndex.value)
        assertEquals("Form errors", (model.loadingState.value as LoadingState.Error).displayString)
        assertTrue(form.error!!.containsKey("condition"))

        form.set("condition", "good")
        form.set("carrier", "unlocked")
        // With both fields set, processPage moves to step 1 and clears the form's error map.
        model.processPage()
        assertEquals(1, model.stepIndex.value)
        assertNull(form.error)
    }

    @Test
    fun aSellerWithoutPaypalGetsTheLinkingPageInsteadOfTheForm() = runBlocking {
        val model = createModel(server.token("bob@example.com", "bob-pass"))
        model.onStart()
        // For a seller with no linked account, onStart sets the link and leaves the form null.
        assertTrue(model.paypalLink.value!!.contains("/paypal/connect/"))
        assertNull(model.form.value)
    }

    @Test
    fun anEditWithABadPriceKeepsTheFormAndAGoodOneSaves() = runBlocking {
        val code = server.createListing(ann)
        val model = EditListingViewModel(ListingFactory(server.client(ann)).listingRepo, code)
        // getForm loads the listing's current values; the negative price set next is refused by
        // the server.
        model.getForm()
        model.form.value!!.set("ask_price", "-5")
        model.sendForm()
        // The edit model's message differs from the create model's Form errors, and the field
        // error stays on the form.
        assertEquals("Fix form errors", (model.loadingState.value as LoadingState.Error).displayString)
        assertTrue(model.form.value!!.error!!.containsKey("ask_price"))

        model.form.value!!.set("ask_price", "350")
        model.sendForm()
        // A good save completes and asks for the listing to be reloaded.
        assertEquals(LoadingState.Completed, model.loadingState.value)
        assertTrue(model.refreshListing.value)
        assertTrue(server.call("GET", "v2/listing/view/$code", ann, null).contains("\"ask_price\": 350"))
    }

    @Test
    fun statusChangesFollowTheListingsStateAndExtendingSaysUntilWhen() = runBlocking {
        val code = server.createListing(ann)
        val model = EditListingViewModel(ListingFactory(server.client(ann)).listingRepo, code)

        // Activating a listing that is already active gives back the server's message as an error.
        model.activate(true)
        assertEquals("Cannot reactivate a listing that is active.", (model.loadingState.value as LoadingState.Error).displayString)

        // Deactivating sets the status to cancelled, and after that activating works; both are
        // read from the server's JSON.
        model.activate(false)
        assertTrue(server.call("GET", "v2/listing/view/$code", ann, null).contains("\"status\": \"cancelled\""))
        model.activate(true)
        assertTrue(server.call("GET", "v2/listing/view/$code", ann, null).contains("\"status\": \"active\""))

        // extend reports its result through showMessage and not through the loading state.
        model.extend()
        assertNotNull(model.showMessage.value)
        assertTrue(model.showMessage.value!!.startsWith("Listing extended until"))
    }

    @Test
    fun formGroupsShownAgainKeepTheListenerAndLifecycleSetWhileTheFirstWereShown() {
        // The activity is built but not set up; it serves as a context and its lifecycle is passed
        // on.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val view = FormRecyclerView(ContextThemeWrapper(activity, R.style.MarketTheme), null)
        val listener = View.OnClickListener {}
        view.setFormGroups(listOf(FormGroup("Device")))
        view.setListener(listener)
        view.setLifecycle(activity.lifecycle)
        // Groups are set a second time after the listener and lifecycle, so the rows bound for
        // this new list must still receive both.
        view.setFormGroups(listOf(FormGroup("Device")))
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 800)
        // First row, then its first child, then that child's second child, reaches the group's
        // FormGroupRecyclerView in the row layout.
        val fields = ((view.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1) as FormGroupRecyclerView
        assertSame(listener, fields.listener)
        assertSame(activity.lifecycle, fields.lifecycle)
    }

    @Test
    fun aFilteredDropdownGreysOnlyTheUncheckedChoicesItShows() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).get()
        val dropdown = FormDropdown(ContextThemeWrapper(activity, R.style.MarketTheme), Robolectric.buildAttributeSet().build())
        dropdown.filterable = true
        dropdown.choices = listOf(FormComponentChoice("Good", "good"), FormComponentChoice("Unlocked", "unlocked").apply { isChecked = true })
        val adapter = dropdown.adapter as ArrayAdapter<*>
        // The adapter filters asynchronously, so the test waits for the count to drop to one.
        adapter.filter.filter("Unl")
        settleUntil { adapter.count == 1 }
        // Only the checked choice is left, so it shows in the normal color
        val shown = adapter.getView(0, null, FrameLayout(activity)) as TextView
        // The single row left is the checked choice, so it must use R.color.text_87 rather than
        // the grey of unchecked rows.
        assertEquals(activity.getColor(R.color.text_87), shown.currentTextColor)
    }
}
