/*
 * Asks the user for one runtime permission and reports the outcome as a Deferred Boolean. If the
 * permission is already held, requestPermission returns at once. Otherwise it may show a rationale
 * dialog and waits for it to close. It then registers a result callback under a fixed key with the
 * activity's result registry and launches the system prompt; PermissionsResultListener receives
 * the deferred that is returned.
 */
package com.galraro.app.market.sdk.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Turns a runtime permission request into a Deferred Boolean. The launcher is either set by the
 * owner (which completes its own result), or registered here on first request.
 */
open class PermissionsManager {
    /**
     * Holds the most recent launcher so the owner can read it; requestPermission overwrites it on
     * every call.
     */
    var launcher: ActivityResultLauncher<String>? = null
    /**
     * A private copy, so the next request can unregister the callback even if launcher was
     * replaced from outside.
     */
    private var registered: ActivityResultLauncher<String>? = null

    suspend fun requestPermission(activity: ComponentActivity, permission: String, explanationDialogMessageId: Int): Deferred<Boolean> {
        if (checkPermission(activity, permission)) {
            return CompletableDeferred(true)
        }
        // The dialog's answer is ignored, so the system request runs whether the dialog is
        // confirmed or cancelled; without a rationale it runs at once.
        showExplanationDialog(
            activity,
            explanationDialogMessageId,
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        ).await()
        val deferred = CompletableDeferred<Boolean>()
        // Each request registers its own callback; the one of the previous request is dropped.
        registered?.unregister()
        // This register overload takes no lifecycle owner. It may therefore be called after the
        // activity has started, but the registration is not removed automatically; only the
        // unregister on the next request releases it.
        val launcher = activity.activityResultRegistry.register(
            REQUEST_KEY, ActivityResultContracts.RequestPermission(), PermissionsResultListener(deferred, 0)
        )
        registered = launcher
        this.launcher = launcher
        launcher.launch(permission)
        return deferred
    }

    open fun showExplanationDialog(context: Context, messageId: Int, showExplanation: Boolean): Deferred<Boolean> {
        if (!showExplanation) {
            // Without a rationale, no dialog is shown and the result is false at once;
            // requestPermission ignores the value either way.
            return CompletableDeferred(false)
        }
        // The OK listener and the cancel listener both receive this deferred. Because the dialog
        // is cancelable, dismissing it with back or an outside touch goes through the cancel
        // listener.
        val deferred = CompletableDeferred<Boolean>()
        AlertDialog.Builder(context)
            .setMessage(messageId)
            .setPositiveButton(android.R.string.ok, PositiveClickListener(deferred))
            .setCancelable(true)
            .setOnCancelListener(CancelListener(deferred))
            .create()
            .show()
        return deferred
    }

    companion object {
        private const val REQUEST_KEY = "com.galraro.app.market.sdk.util.PermissionsManager"

        fun checkPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        fun showPermissionExplanation(context: Activity, permission: String): Boolean {
            return context.shouldShowRequestPermissionRationale(permission)
        }
    }
}
