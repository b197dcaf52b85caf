/*
 * Hosts the market app's screens. It sets the theme, injects its dependencies and forwards some
 * incoming links to another activity before the normal start. It then runs the startup routine,
 * and once the shared view model reports a signed-in user on Android 13 or later, it asks for
 * notification permission. The answer to that request reaches the waiting coroutine through one
 * shared CompletableDeferred. It also logs an analytics event when a notification brings a new
 * intent.
 */
package com.galraro.app.market.navigation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.analytics.AnalyticsManager
import com.galraro.app.market.sdk.util.PermissionsManager
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.user.UserRepo
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NavActivity : AppCompatActivity() {
    @Inject
    lateinit var supportRepo: SupportRepo

    @Inject
    lateinit var marketRepo: MarketRepo

    @Inject
    lateinit var startManager: StartManager

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var catalogRepo: CatalogRepo

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var analyticsManager: Lazy<AnalyticsManager>

    @Inject
    lateinit var resolveUrlRepo: ResolveUrlRepo

    @Inject
    lateinit var permissionsManager: Lazy<PermissionsManager>

    @Inject
    lateinit var preferencesManager: MarketPreferencesHelper

    /**
     * Built lazily on first access, so the injected repositories used by the factory must be set
     * before anything reads this property.
     */
    private val sharedViewModel: SharedViewModel by viewModels {
        SharedViewModel.Factory(
            marketRepo,
            userRepo,
            catalogRepo,
            supportRepo,
            authManager,
            analyticsManager.get()
        )
    }

    /**
     * Looks up the fragment tagged "host" on first use; the cast throws if that fragment is
     * missing or has another type.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentByTag("host") as NavHostFragment).navController
    }

    /**
     * Set from outside this class; here it is only read for logging in onNewIntent.
     */
    var appState: SharedAppState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the first inflated views use it.
        setTheme(R.style.MarketTheme)
        (application as MarketApplication).marketComponent.inject(this)
        intent.data?.let { uri ->
            val tail = uri.lastPathSegment
            // The first path segment, or null when the path is empty; for "/sale/42/addons" this
            // gives "sale" and tail gives "addons".
            val sale = uri.pathSegments?.takeIf { it.isNotEmpty() }?.let { it[0] }
            val host = uri.host
            if (host != null) {
                // Links whose host contains this marker are resolved in a coroutine, while the
                // rest of onCreate goes on.
                if (host.contains("url9978")) {
                    lifecycleScope.launch {
                        resolveTrackedLink(this@NavActivity, resolveUrlRepo, uri)
                    }
                }
            }
            // These links are handled by the next activity that matches the intent
            if (tail == "resubmit" || tail == "repay" || (sale == "sale" && (tail == "protection" || tail == "addons"))) {
                // finish() is called only when another matching activity was actually started;
                // otherwise this activity handles the link itself.
                if (startNextMatchingActivity(intent))
                    finish()
            }
        }
        val marketComponent = (application as MarketApplication).marketComponent
        marketComponent.inject(this)

        // Injection is done before this call, so the coroutines and setContent below can read the
        // injected fields.
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            handleStartup(
                this@NavActivity,
                sharedViewModel,
                startManager,
                preferencesManager
            )
        }
        val permissions = permissionsManager.get()
        // Completed by the permission callback. A CompletableDeferred can complete only once, so
        // after the first answer every later await returns that same value at once.
        val deferred = CompletableDeferred<Boolean>()
        // The launcher has to be registered in onCreate, before the activity reaches STARTED,
        // which is why it is created here rather than when the request is made.
        permissions.launcher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                deferred.complete(isGranted)
            }
        // Once the user is signed in on Android 13+, ask for the notification permission
        lifecycleScope.launch {
            // Collection starts each time the activity starts and is cancelled when it stops, so a
            // login state is handled again after every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel
                    .authBroadcast
                    .collectLatest { logged ->
                        if (logged && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Runs in lifecycleScope rather than inside the collector, so a new
                            // auth value from collectLatest does not cancel a request that is
                            // still running.
                            lifecycleScope.launch {
                                val manager = permissionsManager.get()
                                val result: Deferred<Boolean> = if (ContextCompat.checkSelfPermission(
                                        this@NavActivity,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Permission is already held, so the await below returns true
                                    // at once.
                                    CompletableDeferred(true)
                                } else {
                                    // True when the user has denied the permission before and not
                                    // blocked it; only in that case is the extra alert event
                                    // logged.
                                    val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@NavActivity,
                                        Manifest.permission.POST_NOTIFICATIONS
                                    )
                                    // The prompt is shown from a separate coroutine, and the
                                    // result comes back through the shared deferred instead of
                                    // this async value.
                                    lifecycleScope.async {
                                        if (shouldShow) {
                                            analyticsManager
                                                .get()
                                                .showNotificationPermissionAlert()
                                        }
                                        analyticsManager
                                            .get()
                                            .requestNotificationPermission()
                                        manager.launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                    deferred
                                }
                                // Suspends until the permission callback completes the deferred.
                                result.await()
                            }
                        }
                    }
            }
        }
        setContent {
            NavScreen(
                this@NavActivity,
                marketComponent,
                sharedViewModel,
                permissionsManager.get()
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents marked as coming from a notification are counted.
        if (intent.getBooleanExtra("notification", false)) {
            val b =
                intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")?.let {
                    Bundle().apply {
                        putString("slug", it.getString("extra_product_slug"))
                        putString("code", it.getString("code"))
                    }
                }
            analyticsManager.get().logEvent("notification_opened", b)
        }
        // Debug output only; appState may still be null here.
        Log.d("JORDAN", "New intent controller: ${appState?.navController}")
        Log.d("JORDAN", "New intent ${intent.data}")
    }
}
