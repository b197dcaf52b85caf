/*
 * A Material autocomplete field that holds one FormComponentChoice, picked by its value string,
 * and reports each pick through a conflated channel. A click on a list item sets value. The value
 * setter keeps one step of history and maps the value back to the matching choice's text through
 * setSelection. The new value is then sent. Set choices before value, because setSelection clears
 * the text while choices is null. The channel closes when an assigned Lifecycle is destroyed.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.galraro.app.market.R
import com.galraro.sdk.model.FormComponentChoice
import kotlinx.coroutines.channels.Channel

class FormDropdown constructor(
    context: Context,
    attrs: AttributeSet
) : MaterialAutoCompleteTextView(context, attrs) {

    /**
     * Conflated, so a collector sees only the latest value. trySend never suspends, and after
     * close it returns a failed result.
     */
    val broadcastChannel = Channel<String?>(Channel.CONFLATED)

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            broadcastChannel.close()
            lifecycle?.removeObserver(this)

            super.onDestroy(owner)
        }
    }

    var filterable = false

    private var previousValue: String? = null

    var value: String? = null
        set(value) {
            // Assigning the same value does nothing, so previousValue and the text stay as they
            // are.
            if (field != value) {
                previousValue = field
                field = value
                setSelection(value)
            }
        }

    var lifecycle: Lifecycle? = null
        set(value) {
            field = value

            // Only a lifecycle assigned here can close the channel on destroy.
            value?.addObserver(lifecycleObserver)
        }

    init {
        setOnItemClickListener { parent, _, position, _ ->
            value = (parent.getItemAtPosition(position) as FormComponentChoice).value

            // The setter has already run setSelection, so the text matches before the value is
            // sent.
            broadcastChannel.trySend(value)
        }

        setMaxLines(1)
    }

    fun restorePreviousValue() {
        // Example: value "a" then "b". A restore sets "a", and the setter records "b" before it is
        // cleared. A second restore sets null, which clears the text.
        value = previousValue
        previousValue = null

        broadcastChannel.trySend(value)
    }

    var choices: List<FormComponentChoice>? = null
        set(value) {
            field = value

            // A null list keeps the old adapter, but setSelection then treats choices as null. A
            // new list does not re-apply the current value's text.
            if (value == null) return

            setAdapter(createAdapter(value))
        }

    // Shows the text of the choice matching the value, or clears the field.
    private fun setSelection(value: String?) {
        val choices = choices

        if (choices == null || value.isNullOrEmpty()) {
            setText(null)
            return
        }

        for (i in choices.indices) {
            if (value != choices[i].value) continue

            // Passing false stops filtering, so setting the text does not reopen the list. If no
            // choice matches the value, the old text stays.
            if (text.toString() != choices[i].text) setText(choices[i].text, false)

            break
        }
    }

    private fun createAdapter(list: List<FormComponentChoice>) = object : ArrayAdapter<FormComponentChoice>(
        context,
        R.layout.item_simple_textview,
        list
    ) {

        val defaultTextColor = context.getColor(R.color.text_87)
        val disabledTextColor = context.getColor(R.color.text_12)

        // Rows use the drop-down view. When filterable is set, rows whose choice is unchecked get
        // the dimmer color.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            (super.getDropDownView(position, convertView, parent) as TextView).apply {
                if (filterable) setTextColor(
                    if (getItem(position)!!.isChecked) defaultTextColor else disabledTextColor
                )
            }
    }
}
