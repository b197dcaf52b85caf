/*
 * Three-column grid of checkbox choices for a form. setChoices creates or refreshes a
 * FormCheckboxesAdatper, and item callbacks reach onCheckedChangedListener. Checked state lives on
 * each choice's isChecked flag. value writes those flags from a set of choice values, and
 * saveCheckedChoices reads them back into a set that value then returns.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration
import com.galraro.sdk.model.FormComponentChoice

class FormCheckboxesRecyclerView(context: Context, attrs: AttributeSet): RecyclerView(context, attrs) {
    init {
        layoutManager = GridLayoutManager(context, 3)
        // Turns off nested scrolling so an enclosing scrolling container handles the drags.
        isNestedScrollingEnabled = false
        addItemDecoration(SpacingDividerItemDecoration(context, orientation = 0))
        addItemDecoration(SpacingDividerItemDecoration(context, orientation = 1))
    }

    private var choices: List<FormComponentChoice>? = null

    var onCheckedChangedListener: (() -> Unit?)? = null

    fun getChoices(): List<FormComponentChoice>? {
        return (adapter as FormCheckboxesAdatper?)?.choices
    }

    fun setChoices(value: List<FormComponentChoice>?) {
        choices = value

        // The adapter is created once; later lists are swapped into it and the grid is refreshed.
        if (value != null && adapter == null) {
            // The item position passed by the adapter is dropped; the listener is only told that
            // something changed.
            adapter = FormCheckboxesAdatper(value) { onCheckedChangedListener?.invoke() }
        } else if (adapter != null) {
            (adapter as FormCheckboxesAdatper).choices = value
            adapter?.notifyDataSetChanged()
        }
    }

    private var checkedValues: Set<String>? = null

    /**
     * Only marks choices already in the adapter, so choices must be set before value; setChoices
     * does not reapply it.
     */
    private fun setCheckedChoices(value: Set<String>?) {
        if (getChoices() != null && value != null) {
            getChoices()!!.forEach {
                it.isChecked = value.contains(it.value)
            }
        }
    }

    /**
     * Keeps list order and collapses duplicate values; the result becomes what value returns until
     * the next save or set.
     */
    fun saveCheckedChoices(): Set<String>? {
        if (getChoices() == null) {
            return null
        } else {
            val set: MutableSet<String> = linkedSetOf()

            getChoices()!!.forEach {
                if (it.isChecked) {
                    set.add(it.value!!)
                }
            }

            checkedValues = set
            return set
        }
    }

    /**
     * Reading returns the last saved or assigned set, not the live checkbox state.
     */
    var value: Set<String>?
        get() = checkedValues
        set(value) {
            checkedValues = value
            setCheckedChoices(value)
        }
}
