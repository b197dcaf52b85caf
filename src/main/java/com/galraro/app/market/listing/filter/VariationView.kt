/*
 * A vertical list that shows one Variation as a header row followed by one checkbox row per item.
 * The adapter maps row 0 to the header and row n to items[n - 1]. A checkbox toggle comes back
 * through OnAdapterItemCheckedChanged, is written into that item's checked flag, and rebinds the
 * header so its badge shows the new count. Nothing is shown until setVariation gives the list an
 * adapter.
 */
package com.galraro.app.market.listing.filter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.sdk.model.Variation

class VariationView(context: Context) : RecyclerView(
    context
) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * A null variation keeps whatever adapter was set before.
     */
    fun setVariation(variation: Variation?) {
        variation?.let {
            adapter = VariationAdapter(it)
        }
    }

    class FilterViewHolder(private val view: View, private val listener: OnAdapterItemCheckedChanged) : ViewHolder(view) {

        /**
         * layoutPosition counts the header row, so the adapter subtracts 1 to reach the item. The
         * listener also fires when setChecked runs during binding.
         */
        init {
            if (view is CheckBox)
                view.setOnCheckedChangeListener { buttonView, isChecked ->
                    listener.onAdapterItemChecked(layoutPosition, isChecked)
                }
        }

        fun setBadgeNumber(number: Int) {
            if (view is FilterHeaderView)
                view.setBadgeNumber(number)
        }

        /**
         * Any row that is not a FilterHeaderView is taken to be a CheckBox; another view type
         * would make the cast throw.
         */
        fun setText(text: String) {
            if (view is FilterHeaderView) {
                view.setText(text)
            } else {
                (view as CheckBox).text = text
            }
        }

        fun setChecked(checked: Boolean) {
            if (view is CheckBox)
                view.isChecked = checked
        }
    }

    class VariationAdapter(private val variation: Variation) : Adapter<FilterViewHolder>(), OnAdapterItemCheckedChanged {

        companion object {
            /**
             * These view type codes only need to differ from each other.
             */
            const val HEADER = 30

            const val OPTION = 900
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            if (viewType == HEADER) {
                return FilterViewHolder(
                    FilterHeaderView(
                        parent.context
                    ), this)
            } else {
                val box = AppCompatCheckBox(parent.context)
                box.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return FilterViewHolder(
                    box,
                    this)
            }
        }

        override fun getItemCount(): Int {
            // One header row plus the items, so 3 items give 4 rows and an empty Variation still
            // shows its header.
            return variation.items.size + 1
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            if (getItemViewType(position) == HEADER) {
                holder.setBadgeNumber(getTotalChecked())
                // The name must be non-null, or the !! throws.
                holder.setText(variation.name!!)
            } else {
                // Row 1 shows items[0], row 2 shows items[1], and so on.
                holder.setText(variation.items.get(position - 1).name!!)
                holder.setChecked(variation.items.get(position - 1).checked)
            }
        }

        private fun getTotalChecked(): Int {
            return variation.items.count { it.checked }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                HEADER
            } else {
                OPTION
            }
        }

        override fun onAdapterItemChecked(position: Int, checked: Boolean) {
            // Binding calls setChecked, which fires the listener with the value already stored.
            // This comparison makes that a no-op, so a rebind neither rewrites the item nor
            // refreshes the header.
            if (variation.items.get(position - 1).checked != checked) {
                variation.items.get(position - 1).checked = checked
                // Only the header is rebound, and it recounts the checked items through
                // getTotalChecked.
                notifyItemChanged(0)
            }
        }
    }

    interface OnAdapterItemCheckedChanged {
        fun onAdapterItemChecked(position: Int, checked: Boolean)
    }

}
