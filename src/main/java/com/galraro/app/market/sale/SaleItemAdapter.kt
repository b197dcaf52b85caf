/*
 * Adapts a nullable, mutable list of sale items to item_sale rows, binding each row to its item
 * and a shared seller flag through the generic bound adapter.
 */
package com.galraro.app.market.sale

import androidx.annotation.LayoutRes

import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.SaleItem

class SaleItemAdapter(
        var items: MutableList<SaleItem>?,
        private val listener: OnAdapterItemClickedListener): BoundAdapter(listener)
{
    /**
     * Seller flag bound to each item view.
     */
    var seller: Boolean = false

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Returns the layout file reference.
     */
    @LayoutRes
    override fun getLayoutResId(position: Int): Int = R.layout.item_sale

    /**
     * Binds the data to the layout.
     */
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int)
    {
        holder.bindData(BR.sale, items?.get(position))
        // Every row receives the same seller value, so changing it affects all rows once they are
        // rebound.
        holder.bindData(BR.seller, seller)
    }
}
