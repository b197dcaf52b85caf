/*
 * Shows a dialog that asks the user to pick a report reason from radio buttons and optionally
 * write an explanation, then sends both through a supplied network call. The constructor builds
 * the content view and wires the buttons, and the real positive-button handler is attached in the
 * show listener. Pressing that button dismisses the dialog, maps the checked radio button to its
 * entry in optionValues and launches the call in scope. The outcome resumes the continuation
 * inherited from SuspendableDialog, so showCommentDialog returns the response or throws.
 */
package com.galraro.app.market.listing

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.DialogTitle
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.galraro.app.market.R
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.sdk.view.SuspendableDialog
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.reportComment
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * options and optionValues are parallel lists: the radio button at index i shows options[i] and
 * reports optionValues[i].
 */
class ReportDialog private constructor(
    context: Context,
    @StringRes title: Int,
    @StringRes options: List<Int>,
    private val optionValues: List<String>,
    override var scope: CoroutineScope?,
    private val networkCall: suspend (reason: String, explanation: String) -> HttpResponse
) : SuspendableDialog(context, R.style.AlertDialog_Report) {
    private var radioGroup: RadioGroup? = null
    private var editText: EditText? = null

    init {
        setCancelable(true)
        val padding = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        // AlertDialog buttons only exist once the dialog is created, so the click handler is
        // installed here and replaces the button's default one.
        setOnShowListener {
            getButton(BUTTON_POSITIVE).setOnClickListener {
                dismiss()
                subscribe()
            }
        }
        setView(createContentView(title, options), padding, padding, padding, padding)
    }

    private fun createContentView(@StringRes title: Int, @StringRes options: List<Int>): View {
        setTitle(title)
        // The null message gives the button no action yet; the show listener in init installs the
        // real one.
        setButton(BUTTON_POSITIVE, this.context.getString(R.string.report), null as Message?)
        setButton(
            BUTTON_NEGATIVE,
            this.context.getString(R.string.cancel)
        ) { _, _ -> dismiss() }

        val layoutInflater = LayoutInflater.from(this.context)
        val view = layoutInflater.inflate(R.layout.dialog_content_report, null, false)
        this.radioGroup = view.findViewById(R.id.flags)
        // Buttons are matched to labels by child index, so the group must not have more children
        // than options has entries.
        this.radioGroup!!.children.forEachIndexed { i, radioButton ->
            (radioButton as RadioButton).setText(options[i])
            radioButton.setOnClickListener {
                this@ReportDialog.getButton(BUTTON_POSITIVE).isEnabled = true
            }
        }
        this.editText = view.findViewById(R.id.comment)

        return view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The report button stays disabled until a radio button is clicked, so a report normally
        // carries an explicit choice.
        getButton(BUTTON_POSITIVE).isEnabled = false
        getButton(BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(context, R.color.text_green))
        findViewById<DialogTitle>(R.id.alertTitle)?.setTextColor(ContextCompat.getColor(context, R.color.text_red))
    }

    private fun subscribe() {
        // "spam" remains only if no child's id equals the checked id, for example when nothing is
        // checked and the id is -1.
        var reason = "spam"
        val checkedId = radioGroup!!.checkedRadioButtonId
        radioGroup!!.children.forEachIndexed { idx, view ->
            if (view.id == checkedId) {
                reason = optionValues[idx]
            }
        }

        scope?.launch {
            try {
                // A missing comment field sends an empty explanation.
                val response = networkCall(reason, editText?.text?.toString() ?: "")
                // On failure an error dialog is shown and the exception is passed to the caller.
                @Suppress("UNCHECKED_CAST")
                (continuation as CancellableContinuation<HttpResponse>?)?.resume(response)
            } catch (ex: Exception) {
                // Failures are shown to the user and also rethrown to the suspended caller through
                // the continuation.
                context.showErrorDialog(ex)
                @Suppress("UNCHECKED_CAST")
                (continuation as CancellableContinuation<HttpResponse>?)?.resumeWithException(ex)
            }
        }
    }

    companion object {
        suspend fun showCommentDialog(
            context: Context,
            id: String,
            scope: CoroutineScope?,
            repo: ListingRepo
        ): HttpResponse {
            // Picking the third button, for example, sends "price_policing" along with this
            // comment id.
            return ReportDialog(
                context,
                R.string.dialog_title_report_comment,
                options = listOf(
                    R.string.profanity,
                    R.string.contact_info,
                    R.string.price_policing,
                    R.string.spam
                ),
                optionValues = listOf("profanity", "contact_info", "price_policing", "spam"),
                scope
            ) { reason, explanation -> repo.reportComment(id, reason, explanation) }.suspend() as HttpResponse
        }
    }
}
