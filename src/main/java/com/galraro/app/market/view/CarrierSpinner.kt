/*
 * Spinner that lists pairs whose first element is an id string and whose second is the label
 * shown. Setting choices installs a fresh CarrierAdapter over that list. Setting value selects the
 * row whose id matches, and a user selection writes the chosen id back into value and passes it to
 * onValueChangedListener.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

class CarrierSpinner(context: Context, attrs: AttributeSet): AppCompatSpinner(context, attrs) {
    var choices: List<Pair<*, *>>? = null
        set(value) {
            field = value
            adapter = CarrierAdapter(context, value)
        }

    var value: String? = null
        set(selection) {
            field = selection
            setSelection(selection)
        }

    init {
        setListener()
    }

    private fun setListener() {
        onItemSelectedListener = object: OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Expects choices to be set whenever a row can be selected; position indexes the
                // same list the adapter shows.
                choices!![position].let {
                    value = it.first as String?
                    onValueChangedListener?.invoke(it.first)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    var onValueChangedListener: ((id: Any?) -> Unit)? = null

    /**
     * Scans every choice and selects each match, so with duplicate ids the last matching row wins;
     * a null value or null choices changes nothing.
     */
    private fun setSelection(value: String?) {
        choices?.let {
            if (value != null) {
                for (i in it.indices) {
                    if (value == choices!![i].first) {
                        setSelection(i)
                    }
                }
            }
        }
    }

    class CarrierAdapter(context: Context, val list: List<Pair<*, *>>?): ArrayAdapter<String>(
            context, android.R.layout.simple_dropdown_item_1line) {
        override fun getItem(position: Int): String? {
            // The row label is the pair's second element, cast to String.
            return list!![position].second as String?
        }

        override fun getCount(): Int {
            // A null list gives zero rows, so getItem is never asked for a position.
            return list?.size ?: 0
        }
    }
}
