/*
 * Shows a sort row followed by one row per variation in a vertical list, with the inner adapter
 * reading the outer view's variations directly. setVariations and clear redraw every row, while a
 * sort change passes through the sortPosition setter into the adapter's own copy and rebinds only
 * row 0. Row 0 is always the sort row, so variation rows sit one position after their index in the
 * list.
 */
package com.galraro.app.market.listing.filter

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.sdk.model.Variation

/**
 * The filter screen's list: the sort row first, then one list of checkable properties per
 * variation of the product.
 */
class FilterRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var variations: List<Variation>? = null
        private set

    /** The chosen entry of the sort options. */
    var sortPosition: Int = 0
        set(value) {
            // The initial 0 is stored in the backing field without running this setter, so it
            // never reaches the adapter before init creates it; later assignments push the value
            // into the adapter's own copy, which rebinds the sort row.
            field = value
            (adapter as FilterAdapter).setSortPosition(value)
        }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = FilterAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setVariations(variations: List<Variation>) {
        // The list is kept by reference, so clear later unchecks the caller's own items in place.
        this.variations = variations
        adapter?.notifyDataSetChanged()
    }

    /** Unchecks every property and goes back to the first sort. */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Unchecks items inside the current variations rather than replacing them; with no
        // variations set yet, only the sort is reset.
        variations?.forEach { variation -> variation.items.forEach { it.checked = false } }
        // Goes through the setter, so the adapter's sort copy is reset too, before the full
        // refresh below redraws every row.
        sortPosition = 0
        adapter?.notifyDataSetChanged()
    }

    inner class FilterAdapter : Adapter<ViewHolder>() {
        private var sortPosition = 0

        fun setSortPosition(position: Int) {
            sortPosition = position
            notifyItemChanged(0)
        }

        /**
         * One sort row plus one row per variation, e.g. 3 variations give 4 rows; with none set,
         * only the sort row shows.
         */
        override fun getItemCount() = 1 + (variations?.size ?: 0)

        override fun getItemViewType(position: Int) = if (position == 0) SORT else VARIATION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = if (viewType == SORT) SortView(parent.context) else VariationView(parent.context)
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // ViewHolder is abstract, so an empty anonymous subclass wraps the view; all binding
            // is done on the view itself.
            return object : ViewHolder(view) {}
        }

        /**
         * Row n binds variations[n - 1], e.g. row 2 binds the second variation; the sort row gets
         * the adapter's copy of the sort position.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val view = holder.itemView
            if (view is SortView) {
                view.setSortPosition(sortPosition)
            } else {
                (view as VariationView).setVariation(variations?.get(position - 1))
            }
        }
    }

    companion object {
        private const val SORT = 0
        private const val VARIATION = 1
    }
}
