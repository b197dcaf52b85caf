/*
 * Lists purchases vertically and reports the code of a tapped purchase to selectionListener. The
 * nested WhichSaleAdapter holds the purchase list and reports clicks back to this view by
 * position. onAdapterItemClicked uses that position to look up the purchase.
 */
package com.galraro.app.market.sale

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.Purchase

class WhichSaleRecyclerView (context: Context, sales: List<Purchase>, val selectionListener: ((String) -> Unit)?) : RecyclerView(context), OnAdapterItemClickedListener {

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = WhichSaleAdapter(
            sales,
            this
        )
    }

    // Override methods
    override fun onAdapterItemClicked(position: Int) {
        // The position indexes the same list the adapter was built with. With a null
        // selectionListener, taps do nothing.
        val purchase = (adapter as WhichSaleAdapter?)?.sales?.get(position)

        if (purchase != null) {
            selectionListener?.invoke(purchase.code)
        }
    }

    class WhichSaleAdapter(sales: List<Purchase>, listener: OnAdapterItemClickedListener) : BoundAdapter(listener) {

        val sales: List<Purchase>

        // Override methods
        override fun getLayoutResId(viewType: Int): Int {
            TODO("not implemented")
        }

        override fun getItemCount(): Int {
            return sales.size
        }

        override fun onBindViewHolder(viewHolder: AdapterViewHolder, position: Int) {
            TODO("not implemented")
        }

        // Constructors
        init {
            // The list is kept as passed, so getItemCount returns its size at the time of each
            // call.
            this.sales = sales
        }
    }
}
