/*
 * Shows the sort options as a single-choice dialog and suspends until it closes. It answers the
 * tapped position, or the starting one when the dialog closes without a tap.
 */
package com.galraro.app.market.listing.filter

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.galraro.app.market.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The sort choice: a single-choice dialog of the sort options; answers the chosen position, or the
 * given one when the dialog is dismissed.
 */
object FilterSortDialog {
    suspend fun createAndShow(activity: Activity, position: Int): Int = suspendCancellableCoroutine { continuation ->
        var chosen = position
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.sort_title)
            .setSingleChoiceItems(R.array.sort_options, position) { d, which ->
                chosen = which
                d.dismiss()
            }
            .setOnDismissListener { if (continuation.isActive) continuation.resume(chosen) }
            .show()
        // Cancelling the caller closes the dialog; the isActive check keeps that dismissal from
        // resuming the continuation.
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
}
