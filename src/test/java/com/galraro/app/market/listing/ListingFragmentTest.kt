package com.galraro.app.market.listing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.AppLaunch
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavActivity
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older shell's listing screen: a seeded listing opens with its title, and its comments sheet lists the comments. */
@RunWith(RobolectricTestRunner::class)
class ListingFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = AppLaunch.serve()
        @AfterClass @JvmStatic fun stop() = AppLaunch.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the activity and any sheet over it show. */
    private fun FragmentActivity.shown(): List<String> =
        texts(window.decorView) + supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .flatMap { f -> f.dialog?.window?.decorView?.let { texts(it) } ?: emptyList() }

    @Test
    fun listingShowsTitleAndComments() {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        // The push token was refreshed once already (the shell checks Play Services before that).
        app.marketComponent.provideAuthManagerProvider.get().keyValueManager.oneTime = true
        val scenario = ActivityScenario.launch(NavActivity::class.java)
        scenario.onActivity {
            it.findNavController(R.id.nav_host_fragment)
                .navigate(NavGraphDirections.actionGlobalListingFragment("L1001", extraShowComments = true))
        }
        var shown = emptyList<String>()
        settleUntil {
            scenario.onActivity { shown = it.shown() }
            "Pixel 8" in shown && "Is the charger included?" in shown
        }
    }
}
