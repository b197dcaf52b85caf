/*
 * Shows a form group as a vertical list, keeping fees, price help, lifecycle and listener itself
 * and passing each one on to a FormComponentAdapter when one exists. The adapter is created only
 * when formComponents is first set to a non-null list, and it is built from the stored values, so
 * those values may be set before or after the components.
 */
package com.galraro.app.market.sell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration
import com.galraro.sdk.model.FormComponent
import com.galraro.sdk.model.FormErrors

internal class FormGroupRecyclerView : RecyclerView {

    var fees: BigDecimal? = null
        set(value) {
            field = value
            (adapter as FormComponentAdapter?)?.setFees(value)
        }

    var priceHelp: List<String>? = null
        set(value) {
            field = value
            (adapter as FormComponentAdapter?)?.setPriceHelp(value)
        }

    /**
     * This has no backing field: it reads the adapter's list, so it is null while no adapter is
     * set. Setting null drops the adapter, and a later list replaces the old one and refreshes
     * every row.
     */
    var formComponents: List<FormComponent>?
        get() = (adapter as FormComponentAdapter?)?.formComponents
        set(value) {
            if (value == null) {
                adapter = null
            } else if (adapter == null) {
                adapter = FormComponentAdapter(value, fees, priceHelp)
                listener?.let {
                    (adapter as FormComponentAdapter).setListener(it)
                }
                lifecycle?.let {
                    (adapter as FormComponentAdapter).setLifecycle(it)
                }
            } else {
                (adapter as FormComponentAdapter).formComponents = value
                adapter?.notifyDataSetChanged()
            }
        }

    var lifecycle: Lifecycle? = null
        set(value) {
            field = value
            (adapter as FormComponentAdapter?)?.setLifecycle(value)
        }

    var listener: View.OnClickListener? = null
        set(value) {
            field = value
            (adapter as FormComponentAdapter?)?.setListener(value)
        }

    /**
     * Rows stack top to bottom with spacing between them, and padding goes on the start and end
     * sides only.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        addItemDecoration(FormSpacingDecoration(context, R.dimen.form_component_spacing, VERTICAL))
        val p = resources.getDimensionPixelSize(R.dimen.dp16)
        setPaddingRelative(p, 0, p, 0)
    }

    fun setFormErrors(formErrors: FormErrors?) {
        (adapter as FormComponentAdapter?)?.setFormErrors(formErrors)
    }

    /**
     * Shows the form's errors (messages by field name) on its rows; the position of the first row
     * in error, -1 for none.
     */
    fun setErrors(errors: Map<String, List<String>>?): Int {
        // The map is copied into a new HashMap before it is wrapped.
        setFormErrors(errors?.let { FormErrors(HashMap(it)) })
        adapter?.notifyDataSetChanged()
        // For example, rows named a, b and c with errors keyed only by c return 2. A key with an
        // empty list still counts here, even though its row shows no error.
        return formComponents?.indexOfFirst { errors?.containsKey(it.name) == true } ?: -1
    }

    inner class FormSpacingDecoration(
        context: Context,
        @DimenRes spacingRes: Int,
        @RecyclerView.Orientation orientation: Int,
    ) : SpacingDividerItemDecoration(context, spacingRes, orientation) {
        override fun drawSpacing(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
            // Spacing is drawn only for positions inside the adapter's range whose view type is
            // not the hidden one. With no adapter the count is 0, so nothing is drawn.
            return position >= 0 && position < (adapter?.itemCount ?: 0) && !(adapter?.getItemViewType(position) == FormComponentAdapter.VIEW_TYPE_HIDDEN)
        }
    }

    companion object
}
