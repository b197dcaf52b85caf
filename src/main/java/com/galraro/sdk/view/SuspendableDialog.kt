/*
 * Lets dialog subclasses be awaited from coroutines: suspend() shows the dialog on the main thread
 * and parks a cancellable continuation that subclasses resume with a result, while cancelling the
 * dialog cancels the waiting coroutine. The nested builder offers the same pattern for
 * MaterialAlertDialogBuilder dialogs and wires its own cancel listener.
 */
package com.galraro.sdk.view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class SuspendableDialog protected constructor(
    context: Context,
    themeId: Int = 0
) :
    AlertDialog(context, themeId), DialogInterface.OnCancelListener {

    /**
     * Null until suspend() runs, so a cancel before then does nothing.
     */
    protected var continuation: CancellableContinuation<Any?>? = null
        private set
    protected open var scope: CoroutineScope? = null

    init {
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        continuation?.cancel()
    }

    abstract class DialogBuilder(context: Context) : MaterialAlertDialogBuilder(context) {

        protected var continuation: CancellableContinuation<Any?>? = null
            private set
        private val cancelListener = DialogInterface.OnCancelListener {
            continuation?.cancel()
        }

        init {
            setOnCancelListener(cancelListener)
        }

        // Suspends until a subclass resumes the continuation or the dialog is cancelled.
        protected suspend fun suspend() = suspendCancellableCoroutine<Any?> {
            continuation = it
        }
    }

    // Shows the dialog on the main thread and suspends until it is resumed or cancelled.
    protected suspend fun suspend() = withContext(Dispatchers.Main) {
        // Keeps the main-thread scope so subclasses can launch work tied to this wait.
        scope = this
        show()
        suspendCancellableCoroutine<Any?> {
            continuation = it
        }
    }
}
