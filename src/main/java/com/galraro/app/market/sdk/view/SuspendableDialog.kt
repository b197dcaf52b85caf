/*
 * Base classes for dialogs that a coroutine can await. suspend() shows the dialog and parks the
 * caller on a stored continuation, which subclasses must resume. Cancelling the dialog cancels
 * that continuation, so the waiting coroutine gets a CancellationException. DialogBuilder wires
 * the same cancel path for builder-made dialogs but shows nothing itself.
 */
package com.galraro.app.market.sdk.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class SuspendableDialog protected constructor(context: Context, themeResId: Int = 0) : AlertDialog(context, themeResId), DialogInterface.OnCancelListener {

    protected var continuation: CancellableContinuation<*>? = null
        private set

    protected open var scope: CoroutineScope? = null

    init {
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        continuation?.cancel()
    }

    /**
     * Runs on Main because show() must be called on the UI thread. scope is set to the withContext
     * scope before showing, so subclasses can launch work in it while the dialog is open.
     */
    protected suspend fun suspend() = withContext(Dispatchers.Main) {
        scope = this

        show()

        // The continuation is stored before the coroutine parks. The awaited value is Any?, so
        // callers cast whatever a subclass resumes with.
        suspendCancellableCoroutine<Any?> {
            continuation = it
        }
    }

    abstract class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

        protected var continuation: CancellableContinuation<*>? = null
            private set

        private val cancelListener = DialogInterface.OnCancelListener {
            continuation?.cancel()
        }

        init {
            setOnCancelListener(cancelListener)
        }

        /**
         * Unlike the dialog's suspend(), this neither switches to Main nor shows a dialog. The
         * caller must create and show it separately.
         */
        protected suspend fun suspend() = suspendCancellableCoroutine<Any?> {
            continuation = it
        }

    }

}
