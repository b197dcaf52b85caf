/*
 * Shared setup for Robolectric tests that run the whole app against a StubServer. serve() and
 * stop() pair as class-level setup and teardown around the galraro.host system property. start()
 * readies the application, optionally signs a user in, then launches the activity, and the Compose
 * helpers let tests poll for text.
 */
package com.galraro.app.market

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.galraro.app.market.navigation.NavActivity
import com.galraro.app.market.sell.settleUntil
import com.russhwolf.settings.SettingsInitializer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/**
 * The app as the launcher starts it, against the stand-in server: job tests serve() in
 * @BeforeClass (before the application builds its clients), then start() it, optionally signed in
 * through the app's own AuthManager, and open NavActivity from the launch intent or a web link.
 */
object AppLaunch {
    lateinit var server: StubServer

    fun serve() {
        server = StubServer()
        System.setProperty("galraro.host", server.base)
    }

    fun stop() {
        server.close()
        // Clearing the property stops a later test class from picking up the closed server's
        // address.
        System.clearProperty("galraro.host")
    }

    /** The seeded seller (ann) or buyer (bob), with their mailed log-in codes. */
    val ann = Triple("ann@example.com", "ann-pass", "111111")
    /**
     * Each triple holds the e-mail, the password and the log-in code, in the order start passes
     * them to login and completeLogin.
     */
    val bob = Triple("bob@example.com", "bob-pass", "222222")

    fun start(user: Triple<String, String, String>? = null, link: String? = null): ActivityScenario<NavActivity> {
        val app = ApplicationProvider.getApplicationContext<MarketApplication>()
        // Granted up front, so the app already holds POST_NOTIFICATIONS when it starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // What androidx.startup's InitializationProvider does in the app: hand Settings() the context.
        SettingsInitializer().create(app)
        firebase(app)
        if (user != null) {
            val auth = app.marketComponent.provideAuthManagerProvider.get()
            // runBlocking finishes both log-in steps before the activity exists, so the app starts
            // signed in; completeLogin comes after login.
            runBlocking {
                auth.login(user.first, user.second)
                auth.completeLogin(user.third)
            }
        }
        // The launcher intent must exist or !! throws. A link becomes an ACTION_VIEW intent pinned
        // to this package, so it resolves only inside the app.
        val intent = if (link == null) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        return ActivityScenario.launch(intent)
    }

    /**
     * What the build's google-services values and merged manifest give the app: a default
     * FirebaseApp with the Crashlytics component that screens log to. The app lives on across the
     * tests of a run, so its components are registered before its first start.
     */
    fun firebase(app: android.app.Application) {
        // Registers ComponentDiscoveryService with one metadata key per registrar, which is how
        // Firebase discovers Crashlytics and Installations; later calls only update the same
        // entry.
        shadowOf(app.packageManager).addOrUpdateService(android.content.pm.ServiceInfo().apply {
            name = com.google.firebase.components.ComponentDiscoveryService::class.java.name
            packageName = app.packageName
            metaData = android.os.Bundle().apply {
                listOf("crashlytics.CrashlyticsRegistrar", "installations.FirebaseInstallationsRegistrar")
                    .forEach { putString("com.google.firebase.components:com.google.firebase.$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Initializing a default FirebaseApp twice throws, so this runs only when none exists yet.
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) com.google.firebase.FirebaseApp.initializeApp(
            app, com.google.firebase.FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()
        )
    }

    /** Goes to a route of the shell's graph, as the screens' own navigate calls do. */
    fun ActivityScenario<NavActivity>.navigate(route: Any) = onActivity { it.appState!!.navController.navigate(route) }

    /**
     * Returns a Boolean instead of asserting, so it can be polled; with substring true, it also
     * matches text inside a longer node text.
     */
    fun ComposeTestRule.shows(text: String, substring: Boolean = false) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) = settleUntil { shows(text, substring) }
}
