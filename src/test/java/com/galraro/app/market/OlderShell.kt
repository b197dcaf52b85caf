/*
 * Helpers for Robolectric tests of the fragment-based NavActivity. start() prepares the app the
 * same way AppLaunch.start does and launches the activity by class. The extensions then reach the
 * NavHostFragment tagged "host", navigate it by id and read what is on screen. texts() walks the
 * view tree depth-first and keeps only TextView texts, hidden ones included.
 */
package com.galraro.app.market

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * The older shell (this package's NavActivity, the fragment generation) against the stand-in
 * server, prepared as AppLaunch.start prepares the launcher one: serve() first, then start() it,
 * optionally signed in; open() goes to a destination of xml/nav_graph where the UI has no way there.
 */
object OlderShell {
    fun start(user: Triple<String, String, String>? = null): ActivityScenario<NavActivity> {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        SettingsInitializer().create(app)
        AppLaunch.firebase(app)
        if (user != null) {
            val auth = app.marketComponent.provideAuthManagerProvider.get()
            runBlocking {
                auth.login(user.first, user.second)
                auth.completeLogin(user.third)
            }
        }
        // Launched by class, so it opens this activity whatever the launcher intent names.
        return ActivityScenario.launch(NavActivity::class.java)
    }

    /**
     * Throws if no fragment carries the tag or if that fragment is not a NavHostFragment.
     */
    fun NavActivity.navHost() = supportFragmentManager.findFragmentByTag("host") as NavHostFragment

    /** Goes to a destination (or action) id of the graph with its arguments, as the screens do. */
    fun ActivityScenario<NavActivity>.open(destination: Int, args: Bundle? = null) =
        onActivity { it.navHost().navController.navigate(destination, args) }

    /** The shell's activity, once its first screen is up. */
    fun ActivityScenario<NavActivity>.activity(): NavActivity {
        // onActivity runs its block on the main thread before returning, so the variable is set by
        // the next line.
        lateinit var activity: NavActivity
        onActivity { activity = it }
        // Holds until the host has a current fragment, so callers never inspect an empty screen.
        settleUntil { activity.screen() != null }
        return activity
    }

    /** The fragment on screen. */
    fun NavActivity.screen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    /** Every text shown under this view. */
    fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())
}
