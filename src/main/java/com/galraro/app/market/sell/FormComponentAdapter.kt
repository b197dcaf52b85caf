/*
 * Turns a list of form components into RecyclerView rows, choosing a row layout from each
 * component's widget kind and binding the component into it. Price rows also get the fees and
 * price help values, and spinner kinds get the lifecycle. The setters for fees, price help and
 * lifecycle store the value and then call notifyItemChanged only on the rows that show it.
 * setFormErrors writes messages straight onto the components and leaves refreshing the rows to the
 * caller.
 */
package com.galraro.app.market.sell

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.util.bindData
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormErrors

/**
 * formComponents may be null, and the adapter then reports zero rows.
 */
internal class FormComponentAdapter(
    var formComponents: List<FormComponent>?,
    private var fees: BigDecimal?,
    private var priceHelp: List<String>?
) : BoundAdapter(null as OnAdapterItemClickedListener?) {

    private var listener: View.OnClickListener? = null
    private var lifecycle: Lifecycle? = null

    /**
     * Spinner rows are bound with the lifecycle, so combo spinner rows
     * are rebound when it changes.
     */
    fun setLifecycle(lifecycle: Lifecycle?) {
        this.lifecycle = lifecycle
        formComponents?.let {
            it.forEachIndexed { index, formComponent ->
                if (formComponent.widget == FormComponent.Widget.COMBO_SPINNER) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun setListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    /**
     * The returned layout id is used as the view type: onBindViewHolder and FormSpacingDecoration
     * compare getItemViewType against these same constants. Any widget not listed gets 0.
     */
    @LayoutRes
    override fun getLayoutResId(position: Int) = when (getItemAt(position).widget) {
        FormComponent.Widget.EDITTEXT_SINGLE_LINE,
        FormComponent.Widget.EDITTEXT_MULTI_LINE,
        FormComponent.Widget.EDITTEXT_EMAIL,
        FormComponent.Widget.EDITTEXT_URL,
        FormComponent.Widget.EDITTEXT_NUMBER,
        -> VIEW_TYPE_EDITTEXT
        FormComponent.Widget.EDITTEXT_PRICE -> VIEW_TYPE_PRICE
        FormComponent.Widget.CHECKBOX -> VIEW_TYPE_CHECKBOX
        FormComponent.Widget.RADIO -> VIEW_TYPE_RADIO
        FormComponent.Widget.CHECKBOXES -> VIEW_TYPE_CHECKBOXES
        FormComponent.Widget.SPINNER -> VIEW_TYPE_SPINNER
        FormComponent.Widget.COMBO_SPINNER -> VIEW_TYPE_COMBO_SPINNER
        // Hidden and upload widgets still take a row, but onBindViewHolder binds nothing into it
        // and no spacing is drawn around it.
        FormComponent.Widget.HIDE,
        FormComponent.Widget.UPLOAD_FILE,
        -> VIEW_TYPE_HIDDEN
        else -> 0
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val formComponent = getItemAt(position)
        if (getItemViewType(position) != VIEW_TYPE_HIDDEN) {
            holder.bindData(formComponent)
            // Extra bindings follow the component itself: spinner kinds get the lifecycle, and
            // price rows get the help text and fees.
            if (getItemViewType(position) == VIEW_TYPE_SPINNER ||
                getItemViewType(position) == VIEW_TYPE_COMBO_SPINNER
            ) {
                holder.bindData(BR.lifecycle, lifecycle)
            } else if (getItemViewType(position) == VIEW_TYPE_PRICE) {
                holder.bindData(BR.priceHelp, priceHelp)
                holder.bindData(BR.fees, fees)
            }
        }
    }

    override fun getItemCount() = formComponents?.size ?: 0

    /**
     * This throws when formComponents is null, but getItemCount is 0 then, so rows are only
     * requested while a list is set.
     */
    fun getItemAt(position: Int) = formComponents!![position]

    /**
     * For example, if only index 3 is a price widget, setting fees refreshes row 3 alone.
     */
    fun setFees(fees: BigDecimal?) {
        this.fees = fees
        formComponents?.let {
            it.forEachIndexed { index, formComponent ->
                if (formComponent.widget == FormComponent.Widget.EDITTEXT_PRICE) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun setPriceHelp(help: List<String>?) {
        this.priceHelp = help
        formComponents?.let {
            it.forEachIndexed { index, formComponent ->
                if (formComponent.widget == FormComponent.Widget.EDITTEXT_PRICE) {
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Each component's error becomes the first message listed under its name, or null when
     * getMessages returns null or an empty list. A component with a null name throws. With null
     * errors or no components, nothing changes. No row is notified here, so setErrors in
     * FormGroupRecyclerView calls notifyDataSetChanged afterwards.
     */
    fun setFormErrors(errors: FormErrors?) {
        formComponents?.let {
            errors?.let { formErrors ->
                it.forEach { formComponent ->
                    formComponent.error = formErrors.getMessages(formComponent.name!!)?.let { messages ->
                        if (messages.isNotEmpty()) {
                            messages[0]
                        } else {
                            null
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val VIEW_TYPE_EDITTEXT = R.layout.item_form_component_edittext
        private val VIEW_TYPE_CHECKBOX = R.layout.item_form_component_checkbox
        private val VIEW_TYPE_RADIO = R.layout.item_form_component_radio
        private val VIEW_TYPE_CHECKBOXES = R.layout.item_form_component_checkboxes
        private val VIEW_TYPE_SPINNER = R.layout.item_form_component_spinner
        private val VIEW_TYPE_COMBO_SPINNER = R.layout.item_form_component_combo_spinner
        private val VIEW_TYPE_PRICE = R.layout.item_form_component_price
        /**
         * This one is public, unlike the others, because FormSpacingDecoration reads it to skip
         * hidden rows.
         */
        val VIEW_TYPE_HIDDEN = R.layout.item_text
    }
}
