/*
 * Turns a runtime permission request into an Observable<Boolean> that reports whether the
 * permission ended up granted. requestPermission answers true at once when the permission is
 * already held. Otherwise it may first show an explanation dialog, then asks the system and keeps
 * an AsyncSubject in subscriber. The host activity must forward its permission result callback to
 * onRequestPermissionsResult, which pushes the grant outcome into that subject and completes it.
 * Only one pending request is tracked at a time, because subscriber and requestCode are single
 * fields that each new request overwrites.
 */
package com.galraro.sdk.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

open class PermissionsManager {
    private var subscriber: AsyncSubject<Boolean>? = null
    private var requestCode = 0

    private fun getRequestPermissionObservable(activity: Activity, permission: String): Observable<Boolean> {
        requestCode = 5
        // defer holds back the system request until subscription, so building the chain asks for
        // nothing yet, and each subscription starts its own request.
        return Observable.defer {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            subscriber = AsyncSubject.create()
            subscriber
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        // The callback is ignored unless a request from this manager is pending under the same
        // code.
        if (requestCode == this.requestCode && subscriber != null) {
            // Only the first grant result is read, and an empty array counts as denied.
            subscriber!!.onNext(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            // AsyncSubject delivers its last value only on completion, so onComplete is what hands
            // the answer to subscribers.
            subscriber!!.onComplete()
        }
    }

    fun requestPermission(activity: Activity, permission: String, explanationDialogMessageId: Int): Observable<Boolean> {
        return if (checkPermission(activity, permission)) {
            Observable.just(true)
        } else {
            // The rationale flag is read now, before anything subscribes. flatMap does not use the
            // dialog's answer: the system request follows whether the dialog emitted true or
            // false.
            showExplanationDialog(
                    activity,
                    explanationDialogMessageId,
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            )
                    .flatMap { getRequestPermissionObservable(activity, permission) }
        }
    }

    /**
     * When showExplanation is false, this emits false at once and shows nothing. Otherwise a new
     * dialog is built for each subscription, and the subject completes with true on OK or false on
     * cancel.
     */
    open fun showExplanationDialog(context: Context, messageId: Int, showExplanation: Boolean): Observable<Boolean> {
        return if (!showExplanation) {
            Observable.just(false)
        } else {
            Observable.defer {
                val subject = AsyncSubject.create<Boolean>()
                val alertDialog: Dialog = AlertDialog.Builder(context)
                        .setMessage(messageId)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            subject.onNext(true)
                            subject.onComplete()
                        }
                        .setCancelable(true)
                        .setOnCancelListener {
                            subject.onNext(false)
                            subject.onComplete()
                        }
                        .create()
                alertDialog.show()
                subject
            }
        }
    }

    companion object {
        fun checkPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        fun showPermissionExplanation(context: Activity, permission: String): Boolean {
            return context.shouldShowRequestPermissionRationale(permission)
        }
    }
}
