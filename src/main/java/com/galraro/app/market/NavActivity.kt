/*
 * Hosts the market app's fragment screens in one activity built around a navigation host and a
 * bottom navigation bar. onCreate injects dependencies, may redirect or hand off the incoming
 * link, starts tracking and the push-token refresh, checks login and then calls loadUi. loadUi
 * wires up the bar, the version check, the legal snackbar, the auth observers and deep-link
 * handling. Shared state lives in SharedViewModel, which is built from the injected repos, so
 * injection must come before that state is first read. Two mechanisms control the bar's
 * visibility: fragment start callbacks hide or show it, and every destination change slides it
 * back into view.
 */
package com.galraro.app.market

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.app.market.analytics.AnalyticsLifecycleCallbacks
import com.galraro.app.market.notification.FcmHelper
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.sdk.util.DeviceUtils
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.settings.checkForRequiredUpdates
import com.galraro.app.market.settings.updateApp
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.logic.start.Exit
import com.galraro.sdk.logic.start.ForceUpdate
import com.galraro.sdk.logic.start.NoAction
import com.galraro.sdk.logic.start.ShowBanner
import com.galraro.sdk.logic.start.StartManager
import com.galraro.sdk.logic.start.Unsupported
import com.galraro.sdk.logic.start.Update
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.market.MarketRepo
import com.galraro.sdk.network.resolve.ResolveUrlRepo
import com.galraro.sdk.network.resolve.resolveTrackedUrl
import com.galraro.sdk.network.support.SupportRepo
import com.galraro.sdk.network.user.UserRepo
import com.uber.rxdogtag.RxDogTag
import dagger.Lazy
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * The layout must contain a fragment tagged "host" that is a NavHostFragment, a
 * BottomNavigationView nav_view, the bottomNavShadow view and the coordinator view, because each
 * of these is looked up with a non-null assertion or a hard cast.
 */
class NavActivity : AppCompatActivity() {

    @Inject
    lateinit var marketRepo: MarketRepo

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var catalogRepo: CatalogRepo

    @Inject
    lateinit var supportRepo: SupportRepo

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var analyticsCallbacks: AnalyticsLifecycleCallbacks

    @Inject
    lateinit var resolveUrlRepo: ResolveUrlRepo

    @Inject
    lateinit var startManager: StartManager

    @Inject
    lateinit var preferencesManager: MarketPreferencesHelper

    /**
     * Wrapped in Lazy so the analytics manager is created on the first get(), which happens at the
     * first logged event.
     */
    @Inject
    lateinit var analyticsManager: Lazy<AnalyticsManager>

    /**
     * Resolved once, on first use, from the host fragment; it must not be read before
     * setContentView has added that fragment.
     */
    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    private val bottomNavShadow: View by lazy {
        findViewById<View>(R.id.bottomNavShadow)!!
    }

    /**
     * The factory reads the injected repos, so this property must not be touched before
     * inject(this) in onCreate.
     */
    val sharedViewModel: SharedViewModel by viewModels {
        SharedViewModel.Factory(
            marketRepo,
            userRepo,
            catalogRepo,
            supportRepo,
            authManager
        )
    }

    private val disposable: CompositeDisposable = CompositeDisposable()

    private lateinit var navView: BottomNavigationView

    /**
     * Kept from onCreate so that loadUi can later pass it to checkProfileSetting.
     */
    private var savedInstanceState: Bundle? = null

    /**
     * Stored so that onDestroy can cancel the auth collection.
     */
    private var authObserverJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Switch to the market theme before the activity is shown
        setTheme(R.style.MarketTheme)

        (application as MarketApplication).marketComponent.inject(this)

        // Runs before the UI exists. If it hands the link to another activity and finishes, loadUi
        // returns early because isFinishing is true.
        checkInvalidDeepLinks()

        super.onCreate(savedInstanceState)

        // configure tracking before loading the UI
        lifecycleScope.launch {
            // Launched rather than awaited, so the layout is inflated without waiting for this
            // call; any exception is reported instead of crashing the launch.
            try {
                startManager.onOpen("https://SENTRY_PUBLIC_KEY@sentry.example/5")
            } catch (e: Exception) {
                reportErrorToFirebase(e)
            }
        }

        setContentView(R.layout.activity_nav)
        navView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        this.savedInstanceState = savedInstanceState

        // The flag is set only after a successful refresh, so a failed refresh is retried on the
        // next launch. Devices without Play Services skip the refresh entirely.
        if (!authManager.keyValueManager.oneTime && DeviceUtils.checkPlayServices(this)) {
            lifecycleScope.launch {
                try {
                    FcmHelper(authManager).refreshFcmToken()
                    authManager.keyValueManager.oneTime = true
                } catch (e: Exception) {
                    Log.e("FCM", "Fcm helper fetch exception", e)
                    reportErrorToFirebase(e)
                }
            }
        }

        // validateAuth itself launches a coroutine, so loadUi below runs before the profile lookup
        // has finished.
        validateAuth()

        loadUi(false)
    }

    /**
     * Handles links that reach an already running instance. The notification is logged before
     * navigation so that the logged intent is the one that arrived.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        logNotification(intent)
        navController.handleDeepLink(intent)
    }

    /**
     * Resolves redirect links and hands links the app doesn't show itself
     * over to the next matching activity.
     */
    private fun checkInvalidDeepLinks() {
        // An intent without data has nothing to check.
        val url = intent.data ?: return

        // An empty path yields "", so none of the segment tests below can match.
        val last = url.lastPathSegment ?: ""
        val first = url.pathSegments?.firstOrNull()

        // The host test only starts an asynchronous resolution. onCreate carries on building the
        // UI, and the activity finishes once the resolved link has been started as a new VIEW
        // intent.
        url.host?.let { host ->
            if (host.contains("url9978")) {
                lifecycleScope.launch {
                    val urlResolved = resolveTrackedUrl(resolveUrlRepo.resolveUrlService.client, url.toString())
                    val newAction = Intent(Intent.ACTION_VIEW)
                    // resolveTrackedUrl answers with the link itself when the tracker does not
                    // redirect, so urlResolved is never null here.
                    newAction.data = Uri.parse(urlResolved)
                    startActivity(newAction)
                    finish()
                }
            }
        }

        // Example: /sale/42/protection gives first "sale" and last "protection", so it is handed
        // off; /orders/7/repay matches on last alone.
        if ((last == "resubmit") ||
                (last == "repay") ||
                (first == "sale" && (last == "protection" || last == "addons"))
        ) {
            // If no other activity accepts the intent, this activity stays open and shows the link
            // itself.
            if (startNextMatchingActivity(intent)) {
                finish()
            }
        }
    }

    /**
     * Runs only on a fresh creation, so a recreated activity does not handle the same launch
     * intent a second time.
     */
    private fun checkProfileSetting(savedInstanceState: Bundle?) {
        // Check if we were given deep linked params to a specific product
        if (savedInstanceState == null) {
            // Every time a new deep link comes into the activity
            logNotification(intent)
            // The result of handleDeepLink is passed to checkProfileSettingState, which runs
            // afterwards in a coroutine.
            val intentHandled = navController.handleDeepLink(intent)
            lifecycleScope.launch {
                checkProfileSettingState(intentHandled, this@NavActivity)
            }
        }
    }

    private fun setUpAuthObserver() {
        // Registration has to happen while the activity is being created, before it reaches
        // STARTED. That is why it is done here, on the path that starts in onCreate.
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                // This callback is invoked in response to requesting permission
            }

        // launchWhenStarted pauses collection while the activity is below STARTED, and
        // collectLatest cancels the handling of one auth value when a newer value arrives.
        authObserverJob = lifecycleScope.launchWhenStarted {
            sharedViewModel.authBroadcast.collectLatest(authCollector(this@NavActivity, requestPermissionLauncher))
        }

        lifecycleScope.launchWhenStarted {
            sharedViewModel.profileBroadcast.observe(this@NavActivity, profileObserver(this@NavActivity))
        }
    }

    /**
     * The hidden flag is read on Dispatchers.Default; the snackbar is then built back on the main
     * thread. It has no timeout and stays until it is dismissed or its action is used.
     */
    private fun showLegalBanner() {
        // snackbar legal
        lifecycleScope.launch(Dispatchers.Main) {
            val isHidden = withContext(Dispatchers.Default) {
                isLegalNoticeHidden(this@NavActivity)
            }
            if (!isHidden) {
                val snackbar = Snackbar
                        .make(findViewById<View>(R.id.coordinator)!!,
                                R.string.snackbar_legal_notice,
                                Snackbar.LENGTH_INDEFINITE)
                        .addCallback(legalNoticeCallback(this@NavActivity))
                        .setAction(R.string.view) { view ->
                            IntentUtils.launchUrl(this@NavActivity, "https://market.example/ccpa")
                        }
                // anchor the snackbar above the bottom navigation
                snackbar.anchorView = navView
                snackbar.show()
            }
        }
    }

    /**
     * Any failure while checking leaves the banner value as it was and keeps the activity open.
     */
    private fun validateVersion() {
        lifecycleScope.launch {
            // check whether this version is still supported
            try {
                val responseType = checkForRequiredUpdates(this@NavActivity, preferencesManager)
                if (responseType is ShowBanner) {
                    sharedViewModel.versionBannerForUpdate.value = responseType.version
                } else if (responseType is Unsupported) {
                    // Unsupported carries no version of its own, so the largest Int is stored as
                    // the banner value.
                    sharedViewModel.versionBannerForUpdate.value = Int.MAX_VALUE
                } else if (responseType is Update) {
                    // Update starts the app update and closes this screen, while Exit only closes
                    // it.
                    updateApp(this@NavActivity)
                    finish()
                } else if (responseType is Exit) {
                    finish()
                } else if (responseType == ForceUpdate) {
                    // No action taken.
                } else if (responseType == NoAction) {
                    // Do nothing.
                }
            } catch (e: Exception) {
                // ignore failures
            }
        }
    }

    private fun validateAuth() {
        lifecycleScope.launch {
            try {
                // A null profile logs nothing; only an exception is logged as "not logged in". In
                // both cases onAuthChecked runs afterwards.
                sharedViewModel.getProfile()?.let { user ->
                    FirebaseCrashlytics.getInstance().log("User is logged in: ${user.profile.code}")
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("User is not logged in.")
            }
            withContext(Dispatchers.Main) {
                onAuthChecked(this@NavActivity)
            }
        }
    }

    /**
     * Loads the UI and validates the app version.
     */
    private fun loadUi(recreate: Boolean) {
        // Stops here when checkInvalidDeepLinks has already finished the activity, so no observers
        // or listeners are registered.
        if (isFinishing) {
            return
        }
        // Installs RxDogTag's global RxJava hooks, which attach the subscribe site to errors that
        // reach onError.
        RxDogTag.install()
        navView.visibility = View.VISIBLE
        validateVersion()
        // isLoggedIn is called inside a coroutine, and the menu item is updated once it returns.
        lifecycleScope.launch {
            invalidateProfileMenuItem(authManager.isLoggedIn())
        }
        setUpAuthObserver()

        // Clearing the tint lets the profile image loaded into the menu icon keep its own colours.
        navView.itemIconTintList = null
        navView.setupWithNavController(navController)
        // Show legal snackbar
        showLegalBanner()
        // (re)register for fragment lifecycle updates
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false)
        navHostFragment.childFragmentManager.registerFragmentLifecycleCallbacks(analyticsCallbacks, false)
        navController.addOnDestinationChangedListener(destinationChangeListener)
        // Check if we were given deep linked params to a specific product
        // Every time a new deep link comes into the activity
        checkProfileSetting(savedInstanceState)
    }

    /**
     * When logged in, the title changes at once and the picture follows after refreshProfile; a
     * null profile leaves the existing icon. When logged out, both the title and the icon are
     * reset.
     */
    internal fun invalidateProfileMenuItem(loggedIn: Boolean) {
        if (loggedIn) {
            navView.menu.findItem(R.id.userFragment).setTitle(R.string.menu_profile)
            lifecycleScope.launch {
                try {
                    sharedViewModel.refreshProfile()?.let { user ->
                        loadProfileImageInMenuItem(user)
                    }
                } catch (e: Exception) {
                    reportErrorToFirebase(e)
                }
            }
        } else {
            navView.menu.findItem(R.id.userFragment).apply {
                setTitle(R.string.login)
                setIcon(R.drawable.ic_profile_navigation)
            }
        }
    }

    /**
     * The bar's current icon size is read and handed to the target together with this activity. A
     * circle crop and a placeholder are applied, and a profile without an image passes null to
     * load.
     */
    internal fun loadProfileImageInMenuItem(user: UserWrapper) {
        val iconSize = navView.itemIconSize

        Glide.with(this)
            .asDrawable()
            .load(user.profile.image?.url)
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_profile))
            .into(ProfileImageTarget(iconSize, this))
    }

    /**
     * For any id other than userFragment this is a plain back-stack membership test. For
     * userFragment on the back stack, the result also requires the destination to declare no
     * arguments; for example, a destination with one declared argument yields false.
     */
    internal fun NavController.matchDestination(destination: NavDestination, destId: Int): Boolean {
        // the profile destination only matches when it was opened without arguments
        if (currentBackStack.value.any { it.destination.id == destId } && destId == R.id.userFragment) {
            return destination.arguments.isEmpty()
        }
        return currentBackStack.value.any { it.destination.id == destId }
    }

    private fun BottomNavigationView.setupWithNavController(
        controller: NavController
    ) {
        // The analytics event is logged before any navigation. Navigation happens only when the
        // current destination sits inside a parent graph, and returning true marks the item as
        // selected in either case.
        setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.homeFragment -> analyticsManager.get().logEvent("nav_home", null)
                R.id.catalogFragment -> analyticsManager.get().logEvent("nav_catalog", null)
                R.id.userFragment -> analyticsManager.get().logEvent("nav_profile", null)
                R.id.faqCategoryFragment -> analyticsManager.get().logEvent("nav_support", null)
            }
            val currentDestination = controller.currentDestination
            if (currentDestination?.parent != null) {
                NavigationUI.onNavDestinationSelected(item, controller)
            }
            true
        }

        // Reselecting a tab pops back to that tab's own destination and keeps it, which clears the
        // screens opened above it.
        setOnItemReselectedListener { item ->
            navHostFragment.navController.popBackStack(item.itemId, false)
        }

        // The bar is held only weakly by the controller's listener, so the listener does not keep
        // the view alive.
        val weakReference = WeakReference(this)
        controller.addOnDestinationChangedListener(
            destinationListener(weakReference, controller, this)
        )
    }

    /**
     * Re-evaluated every time a fragment starts. Fragments that do not implement
     * BottomNavShowIndicator always show the bar and its shadow; hiding requires showBottomNav()
     * to return false.
     */
    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)
            if (f is BottomNavShowIndicator && !f.showBottomNav()) {
                navView.visibility = View.GONE
                bottomNavShadow.visibility = View.GONE
            } else {
                navView.visibility = View.VISIBLE
                bottomNavShadow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Without this, a bar that was half hidden by scrolling would stay hidden on the next screen.
     * The casts require the bar to be a direct child of a CoordinatorLayout with
     * HideBottomViewOnScrollBehavior.
     */
    private val destinationChangeListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
        // reset the bottom nav which might be in progress of hiding
        val params = navView.layoutParams as CoordinatorLayout.LayoutParams
        val behaviour = params.behavior as HideBottomViewOnScrollBehavior<View>
        behaviour.slideUp(navView)
    }

    private fun logNotification(intent: Intent?) {
        // Only intents that carry a true "notification" extra are logged.
        if (intent?.getBooleanExtra("notification", false) == true) {
            // This is the key under which Navigation deep-link intents carry their arguments. If
            // it is absent, params is null and the event is logged without parameters.
            val bundledParameters = intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")
            val params = bundledParameters?.let {
                Bundle().apply {
                    putString("slug", it.getString("extra_product_slug"))
                    putString("code", it.getString("code"))
                }
            }
            analyticsManager.get().logEvent("notification_opened", params)
        }
    }

    /**
     * Looked up by tag on every access; the cast throws if no fragment with that tag exists.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentByTag("host") as NavHostFragment

    /**
     * Cancelling the job stops the auth collection started in setUpAuthObserver.
     */
    override fun onDestroy() {
        disposable.clear()
        authObserverJob?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Opens this shell at a destination of its graph with its arguments, as an explicit deep
         * link in the caller's task (the older activities' way to the fragment screens): Back
         * leaves the shell for the caller.
         */
        fun start(activity: Activity, destination: Int, args: Bundle) {
            // The builder creates a task stack from R.xml.nav_graph. Only its first intent is
            // used, and setFlags(0) clears the flags the builder set on it, so the activity opens
            // in the caller's task.
            activity.startActivity(NavDeepLinkBuilder(activity).setComponentName(NavActivity::class.java)
                .setGraph(R.xml.nav_graph).setDestination(destination).setArguments(args)
                .createTaskStackBuilder().editIntentAt(0)!!.setFlags(0))
        }
    }
}
