package com.galraro.app.market.settings

import android.content.Context
import android.content.DialogInterface
import com.galraro.app.market.R
import com.galraro.app.market.sdk.view.SuspendableDialog
import com.galraro.sdk.logic.start.Exit
import com.galraro.sdk.logic.start.Update
import com.galraro.sdk.logic.start.UpdateOptions
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * dialog amb clic necessari, en el que s'ofereix un update de l'app o es surt amb exit.
 */
class ForceUpgradeDialog(context: Context) : SuspendableDialog(context), DialogInterface.OnClickListener {

    init {

        setTitle(context.getString(R.string.dialog_force_upgrade_title))
        setMessage(context.getString(R.string.dialog_force_upgrade_message))

        // diàleg no el pots cancel·lar, tant si pulses fora com clic return
        setCancelable(false)

        // Both buttons route to this dialog's onClick, which maps each one to an UpdateOptions
        // value.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_force_upgrade_button_positive), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.dialog_force_upgrade_button_negative), this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any other button id resumes nothing, so the suspended caller keeps waiting.
        when (which) {
            // The safe call skips resuming when no caller is suspended on the dialog.
            DialogInterface.BUTTON_NEGATIVE -> (continuation as CancellableContinuation<UpdateOptions>?)?.resumeWith(Result.success(Exit))
            DialogInterface.BUTTON_POSITIVE -> (continuation as CancellableContinuation<UpdateOptions>?)?.resumeWith(Result.success(Update))
        }
    }

    /**
     * ensenya el diàleg i suspèn fins que es clica un dels botons.
     */
    suspend fun createObservableAndShow(): UpdateOptions = suspend() as UpdateOptions

}
