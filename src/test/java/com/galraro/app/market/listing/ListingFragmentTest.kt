/*
 * Exercises the older view-based listing screens in two ways. One goes through OlderShell's
 * navigation, using a generated global action and its arguments. The other launches the older
 * listing activities directly from their explicit intents. Assertions collect the texts of the
 * activity window plus any open dialog fragment windows, and poll with settleUntil until the
 * expected text shows. The edit and buy tests first start and close the shell as a user, then
 * launch the activity and read the intents it starts from Robolectric's shadow of that activity.
 */
package com.galraro.app.market.listing

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavActivity
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.OlderShell
import com.galraro.app.market.OlderShell.open
import com.galraro.app.market.OlderShell.texts
import com.galraro.app.market.R
import com.galraro.app.market.sell.CreateListingActivity
import com.galraro.app.market.sell.settleUntil
import com.google.android.material.textfield.TextInputLayout
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older listing screens: the shell's listing screen opens a seeded listing with its title, and its
 * comments sheet lists the comments; the older listing activities, started with its code, show it:
 * ann edits hers through the one-page form, bob buys through the older checkout.
 */
@RunWith(RobolectricTestRunner::class)
class ListingFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    /** What the activity and any sheet over it show. */
    private fun NavActivity.shown(): List<String> =
        window.decorView.texts() + supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> f.dialog?.window?.decorView?.texts() ?: emptyList() }

    @Test
    fun listingShowsTitleAndComments() {
        val scenario = OlderShell.start()
        // The generated direction supplies the action id and the argument bundle, including the
        // flag that shows the comments sheet. OlderShell.open navigates with them.
        val open = NavGraphDirections.actionGlobalListingFragment("L1001", extraShowComments = true)
        scenario.open(open.actionId, open.arguments)
        var shown = emptyList<String>()
        settleUntil {
            // onActivity copies the texts out on the main thread. Both the title and a comment
            // must show, and the comment comes from the sheet's dialog window.
            scenario.onActivity { shown = it.shown() }
            "Pixel 8" in shown && "Is the charger included?" in shown
        }
    }

    /** A listing the server does not know: its error shows with the retry link instead of a spinner that never ends. */
    @Test
    fun anUnknownListingShowsItsErrorWithRetry() {
        val scenario = OlderShell.start()
        val open = NavGraphDirections.actionGlobalListingFragment("L0000")
        scenario.open(open.actionId, open.arguments)
        settleUntil {
            var shown = emptyList<String>()
            scenario.onActivity { shown = it.shown() }
            // Any text containing Retry counts, so the link may sit inside a longer message.
            shown.any { "Retry" in it }
        }
    }

    /** Starts an older activity from its explicit intent, as PhotoGalleryActivityTest does, waits for [text], then goes on with [then]. */
    private fun <A : Activity> showsListing(intent: (MarketApplication) -> Intent, text: String, then: (ActivityScenario<A>) -> Unit = {}) {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // The activity is started directly rather than through the shell, so settings storage and
        // Firebase are set up here before launch.
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // use closes the scenario once then returns, so then must finish all its work on the
        // scenario inside it.
        ActivityScenario.launch<A>(intent(app)).use { scenario ->
            settleUntil {
                var shown = emptyList<String>()
                scenario.onActivity { shown = it.window.decorView.texts() }
                text in shown
            }
            then(scenario)
        }
    }

    @Test
    fun listingActivityShowsTheListing() =
        showsListing<ListingActivity>({ ListingActivity.createIntent(it, null, "L1001", null) }, "Pixel 8")

    @Test
    fun deprecatedListingActivityShowsTheListing() =
        showsListing<ListingDeprecatedActivity>({ ListingDeprecatedActivity.createIntent(it, "L1001", false, null) }, "$420")

    /** ann's Edit on her listing opens the one-page form with its fields; an empty price is refused on the price row, a price saves and opens the listing. */
    @Test
    fun listingActivityEditsThroughTheOnePageForm() {
        OlderShell.start(AppLaunch.ann).close()
        showsListing<ListingActivity>({ ListingActivity.createIntent(it, null, "L1002", null) }, "Galaxy S23") { scenario ->
            var edit: Intent? = null
            // Robolectric records activity starts without running them, so the intent Edit would
            // start is taken from the shadow and launched by hand below.
            scenario.onActivity { it.findViewById<View>(R.id.edit)!!.performClick(); edit = shadowOf(it).nextStartedActivity }
            ActivityScenario.launch<CreateListingActivity>(edit).use { form ->
                lateinit var activity: CreateListingActivity
                form.onActivity { activity = it }
                // The price row: its field (R.id.price) and the text it edits.
                val row = { activity.binding.formRecyclerView.children.firstOrNull { it.findViewById<View>(R.id.price) != null } }
                val price = { row()?.allViews?.filterIsInstance<EditText>()?.firstOrNull() }
                // Waits until the form has filled the price from the listing before editing it.
                settleUntil { price()?.text.toString() == "350" }
                form.onActivity { price()!!.setText(""); activity.binding.post.performClick() }
                // An empty price must be refused with the required-field error on the price row's
                // layout.
                settleUntil { row()!!.findViewById<TextInputLayout>(R.id.price)!!.error == "This field is required." }
                form.onActivity { price()!!.setText("340"); activity.binding.post.performClick() }
                // A successful save starts ListingActivity; only the started intent's class is
                // checked.
                settleUntil { shadowOf(activity).nextStartedActivity?.component?.className == ListingActivity::class.java.name }
            }
        }
    }

    /** bob on the older listing page sees where it ships from, and Buy opens the PayPal page of the new sale. */
    @Test
    fun deprecatedListingShipsFromTheSellersTownAndBuyOpensPaypal() {
        OlderShell.start(AppLaunch.bob).close()
        showsListing<ListingDeprecatedActivity>({ ListingDeprecatedActivity.createIntent(it, "L1001", false, null) }, "Ships from Austin, TX") { scenario ->
            scenario.onActivity { it.binding.buy.performClick() }
            var page: Intent? = null
            // Buy starts the payment page for a result, so it is peeked from the for-result queue
            // rather than nextStartedActivity. Polling allows for the sale being created first.
            settleUntil { scenario.onActivity { page = shadowOf(it).peekNextStartedActivityForResult()?.intent }; page != null }
            val url = page!!.getStringExtra("extra_url")!!
            // The URL must be the server base, without a trailing slash, followed by the checkout
            // path and a sale id of S plus digits. Escaping the base keeps its dots literal.
            assertTrue(url, Regex(Regex.escape(AppLaunch.server.base.trimEnd('/')) + "/paypal/checkout/S\\d+").matches(url))
        }
    }
}
