/*
 * Data-bound grid adapter that binds each FormComponentChoice to a checkbox item layout through
 * the choice variable; its owner can replace choices in place.
 */
package com.galraro.app.market.view

import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.sdk.model.FormComponentChoice

class FormCheckboxesAdatper(var choices: List<FormComponentChoice>?, listener: (position: Int) -> Unit)
    : BoundAdapter(listener) {

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // Only reached when getItemCount is non-zero, which requires choices to be non-null.
        choices!!.let {
            holder.bindData(BR.choice, it[position])
        }
    }

    override fun getItemCount(): Int {
        return choices?.size ?: 0
    }

    override fun getLayoutResId(position: Int): Int {
        return R.layout.item_form_component_choice_checkbox
    }

    fun getItem(position: Int): FormComponentChoice? {
        // Null when choices is null; an out-of-range position still throws.
        return choices?.get(position)
    }

}
