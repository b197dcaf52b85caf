package com.galraro.app.market.sdk.ui.list.product

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.list.bindData
import com.galraro.app.market.sdk.ui.list.bindListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.sdk.model.Product

class ProductAdapter(
    private var objectList: List<Product>?,
    listener: OnAdapterItemClickedListener,
    private val productViewType: Int,
    addHeader: Boolean
) : BoundAdapter(listener) {

    private val addHeader: Boolean

    var passThroughListener: PassThroughListener? = null

    init {
        this.addHeader = addHeader
    }

    /**the header list will come in as the first item */
    override fun getItemCount(): Int {
        // A null list counts as 0 rows, even when a header is on; otherwise size plus headerCount.
        return objectList?.size?.plus(headerCount) ?: 0
    }

    /**if we add the headers we need to adjust the index if we have one to make sure
     * we get the correct items from our object list
     * @return The product
     * */
    fun getItemAt(position: Int): Product? {
        // Header positions map to no product; the rest shift down by headerCount, so with a header
        // position 3 reads index 2.
        if (position < headerCount) return null
        // Throws if objectList is null, but getItemCount returns 0 in that case, so there are no
        // positions to ask for.
        return objectList!![position - headerCount]
    }

    /**
     * basic setter that checks if the current list
     * [objectList] is the same as the [newList].
     * If they are the same, then the list won't be replaced
     */
    fun setData(newList: List<Product>?) {
        //this is to make sure we don't replace the same list
        if (objectList === newList) return
        this.objectList = newList
        notifyDataSetChanged()
    }

    @LayoutRes
    override fun getLayoutResId(position: Int): Int {
        // With a header, headerCount - 1 is 0, so only the first row uses the header layout.
        return if (addHeader && position == headerCount - 1) VIEW_TYPE_HEADER else productViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as AdapterViewHolder, position)
    }

    /** we only have 1 header per adapter so it will be only found at the top so in the case where we need
     * to take that into account we need to know how many headers we have.
     */
    private val headerCount: Int
        get() = if (addHeader) 1 else 0

    override fun onBindViewHolder(viewHolder: AdapterViewHolder, position: Int) {
        // The header row returns here and is never bound.
        val product = getItemAt(position) ?: return
        viewHolder.bindData(product)
        viewHolder.bindListener(passThroughListener)
    }

    companion object {
        // list of view types (may be present more than one view type)
        val VIEW_TYPE_PRODUCT_TALL: Int = R.layout.item_product_tall
        val VIEW_TYPE_PRODUCT_WIDE: Int = R.layout.item_product_wide
        private val VIEW_TYPE_HEADER: Int = R.layout.item_list_header

    }

}
