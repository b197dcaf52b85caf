/*
 * Builds a cancelable message dialog whose OK button dismisses it, and the companion factory
 * creates and shows it in one call.
 */
package com.galraro.sdk.view

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

class ErrorDialog protected constructor(context: Context, message: String) : AlertDialog(context) {
    companion object {
        fun createAndShow(context: Context, message: String): ErrorDialog? {
            // A finishing Activity gets no dialog, so callers must handle the null result.
            return if (context is Activity && context.isFinishing) {
                null
            } else {
                ErrorDialog(context, message).also { it.show() }
            }
        }
    }

    init {
        setMessage(message)
        setCancelable(true)
        val dialog = this
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            dialog.dismiss()
        }
    }
}
