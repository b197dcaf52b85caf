/*
 * Shows a fixed list of deals in a RecyclerView by binding each Deal into the item_deal layout.
 * The list is given at construction and never replaced, so showing a different list means building
 * a new adapter.
 */
package com.galraro.app.market.esn

import androidx.annotation.LayoutRes
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.sdk.model.Deal

class DealsAdapter(
    val deals: List<Deal>,
    listener: (Int) -> Unit
) : BoundAdapter(listener) {

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // 32 is the data binding variable id the item layout binds the deal to
        holder.bindData(32, getItem(position))
    }

    /**
     * Looks up by index with no bounds check, so the position must lie below getItemCount.
     */
    fun getItem(position: Int): Deal {
        return deals[position]
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    @LayoutRes
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_deal
    }
}
