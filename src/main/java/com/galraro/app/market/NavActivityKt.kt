/*
 * Top-level functions, reached from Java as NavActivityKt, that NavActivity wires into its
 * start-up and bottom navigation. They share state only through the activity: preferencesManager
 * holds the legal notice flag, and sharedViewModel.lastAuthStatusLoggedIn is written by
 * onAuthChecked and read by authCollector to decide when the profile menu item is rebuilt.
 */
@file:JvmName("NavActivityKt")

package com.galraro.app.market

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.sdk.model.UserWrapper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

// The older shell's helpers (NavActivity).

private const val KEY_LEGAL_NOTICE_HIDDEN = "com.galraro.app.market.legal_notice_hidden"

/** Whether the legal snackbar was dismissed before. */
fun isLegalNoticeHidden(activity: NavActivity): Boolean =
    activity.preferencesManager.sharedPreferences.getBoolean(KEY_LEGAL_NOTICE_HIDDEN, false)

/** Once dismissed, the legal snackbar is not shown again. */
fun legalNoticeCallback(activity: NavActivity) = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    // The event is not read, so a swipe, a timeout or an action tap all set the flag.
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // isLegalNoticeHidden reads this key with a false default, so the notice keeps showing
        // until a dismissal has been stored.
        activity.preferencesManager.sharedPreferences.edit().putBoolean(KEY_LEGAL_NOTICE_HIDDEN, true).apply()
    }
}

/** A link that navigated nowhere leaves the start tab; a logged-in user's profile is loaded for the profile tab. */
suspend fun checkProfileSettingState(intentHandled: Boolean, activity: NavActivity) {
    if (!intentHandled && activity.authManager.isLoggedIn()) {
        try {
            activity.sharedViewModel.getProfile()
        } catch (e: Exception) {
            // A failed profile request is reported and swallowed, so the caller carries on.
            reportErrorToFirebase(e)
        }
    }
}

/** Reports the auth state found at start to the profile menu item. */
fun onAuthChecked(activity: NavActivity) {
    // Sets the baseline that authCollector compares against, so a repeat of the start status does
    // not rebuild the menu item.
    activity.sharedViewModel.lastAuthStatusLoggedIn = activity.authManager.isLoggedIn()
}

/** On each login/logout the profile menu item follows; after a login, notifications are asked for (Android 13+). */
fun authCollector(activity: NavActivity, launcher: ActivityResultLauncher<String>): suspend (Boolean) -> Unit = { loggedIn ->
    if (loggedIn != activity.sharedViewModel.lastAuthStatusLoggedIn) {
        // For example, a baseline of false and an emitted true calls
        // invalidateProfileMenuItem(true).
        activity.invalidateProfileMenuItem(loggedIn)
    }
    if (loggedIn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        // The permission is asked for on every logged-in emission while it is not granted; this
        // runtime permission only exists from API 33.
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

/** A loaded profile puts its image on the profile menu item. */
fun profileObserver(activity: NavActivity) = Observer<UserWrapper?> { user ->
    if (user != null) activity.loadProfileImageInMenuItem(user)
}

/** Puts the loaded profile image, at the navigation icon size, on the profile menu item. */
class ProfileImageTarget(iconSize: Int, private val activity: NavActivity) : CustomTarget<Drawable>(iconSize, iconSize) {
    /**
     * Both target dimensions were set to iconSize, so Glide delivers a square drawable at that
     * size.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view)!!.menu.findItem(R.id.userFragment).icon = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}

/** Checks the menu item whose destination is on the back stack; stops once the view is gone. */
fun destinationListener(
    weakReference: WeakReference<BottomNavigationView>,
    controller: NavController,
    navView: BottomNavigationView
): NavController.OnDestinationChangedListener = object : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        val view = weakReference.get()
        // Once the view has been collected, the listener removes itself, so later destination
        // changes do nothing.
        if (view == null) {
            controller.removeOnDestinationChangedListener(this)
            return
        }
        // Walks the ContextWrapper base contexts to the NavActivity; first() throws
        // NoSuchElementException if the chain has none.
        val activity = generateSequence(view.context) { (it as? android.content.ContextWrapper)?.baseContext }
            .filterIsInstance<NavActivity>().first()
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Every item that matchDestination accepts is checked; rejected items are left as they
            // are.
            if (with(activity) { controller.matchDestination(destination, item.itemId) }) {
                item.isChecked = true
            }
        }
    }
}
