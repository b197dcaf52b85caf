/*
 * Shows a vertical list of sale items and turns a tapped row into a listing selection for an
 * outside listener. setItems creates the SaleItemAdapter on the first non-null list and copies the
 * current seller flag into it. After that, setItems swaps the adapter's items and redraws. The
 * seller setter forwards changes to an existing adapter, so the flag may be set before or after
 * items arrive. Row clicks come back from the adapter by position.
 */
package com.galraro.app.market.sale

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.SaleItem

class SaleItemRecyclerView (context: Context, attrs: AttributeSet) : RecyclerView(context, attrs), OnAdapterItemClickedListener {

    var listener: OnListingSelectedListener? = null
    var seller: Boolean = false
        set(value) {
            field = value

            if (adapter != null) {
                (adapter as SaleItemAdapter).seller = value
            }
        }

    init {
        setLayoutManager(LinearLayoutManager(context))
    }

    fun setItems(items: List<SaleItem>?) {
        // A null list before any adapter exists does nothing, while a null list afterwards clears
        // the adapter's items.
        if (adapter == null && items != null) {
            adapter = SaleItemAdapter(items.toMutableList(), this)
            (adapter as SaleItemAdapter).seller = seller
        } else {
            if (adapter != null) {
                (adapter as SaleItemAdapter).items = items?.toMutableList()
                (adapter as SaleItemAdapter).notifyDataSetChanged()
            }
        }
    }

    override fun onAdapterItemClicked(position: Int) {
        val saleItem = (adapter as SaleItemAdapter?)?.items?.get(position)
        val listing = saleItem?.listing

        // Rows whose sale item has no listing are ignored.
        if (listing != null) {
            listener?.onListingSelected(listing)
        }
    }
}
