/*
 * Supplies exactly two pages: position 0 binds the product and the thumbnail listener into the
 * specs layout, and every other position binds the price history into the history layout.
 * setProduct and setHistory store their value and refresh only their own page, so the two can
 * arrive in any order.
 */
package com.galraro.app.market.product.detail

import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice

class ProductDetailAdapter: BoundAdapter(null as OnAdapterItemClickedListener?) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts and forwards to the AdapterViewHolder overload below; any other holder type throws
        // ClassCastException.
        onBindViewHolder(holder as AdapterViewHolder, position)
    }
    private var product: Product? = null
    private var history: ProductPrice? = null
    var listener: ListingThumbnailRecyclerView.OnThumbnailClickedListener? = null
    override fun getItemCount() = 2
    override fun getLayoutResId(position: Int): Int {
        return if (position == 0)
            R.layout.view_product_specs
        else
            R.layout.view_product_history
    }

    fun setProduct(product: Product?) {
        this.product = product
        notifyItemChanged(0)
    }

    fun setHistory(history: ProductPrice?) {
        this.history = history
        notifyItemChanged(1)
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        if (position == 0) {
            holder.bindData(BR.product, product)
            // The listener is read only at bind time, and assigning it notifies nothing, so it
            // must be set before page 0 binds.
            holder.bindData(BR.listener, listener)
        } else {
            holder.bindData(BR.productPrice, history)
        }
    }
}
