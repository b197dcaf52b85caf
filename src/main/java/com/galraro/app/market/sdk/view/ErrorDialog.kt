/*
 * Shows a cancelable error dialog with one OK button. createAndShow returns null for a finishing
 * activity; otherwise it shows the dialog and then makes its message text selectable.
 */
package com.galraro.app.market.sdk.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class ErrorDialog protected constructor(context: Context, message: String) : AlertDialog(context) {

    companion object {
        fun createAndShow(context: Context, message: String): ErrorDialog? {
            // A finishing activity can no longer host a dialog
            if (context is Activity && context.isFinishing) {
                return null
            }

            return ErrorDialog(context, message).apply {
                show()

                // The message view is looked up only after show(), once the dialog's content
                // exists. If the window or view is missing, the safe calls leave the text as it
                // is.
                window?.decorView?.findViewById<TextView>(android.R.id.message)?.setTextIsSelectable(true)
            }
        }
    }

    init {
        setMessage(message)
        setCancelable(true)

        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            dismiss()
        }
    }

}
