/*
 * Shows one section's paged products in a vertical list below an optional header row. A
 * ConcatAdapter places HeaderAdapter ahead of ProductsAdapter, so tapped positions count the
 * header and are shifted back before the product is looked up. Paging data comes in through
 * submitProducts, and every load state is relayed to loadedListener.
 */
package com.galraro.app.market.search

import android.content.Context
import android.util.AttributeSet
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.adapter.PagedBoundAdapter
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.list.bindData
import com.galraro.app.market.sdk.ui.list.product.ProductAdapter
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.sdk.model.Product

/**
 * The paged products of one section (a carrier, a search section, a browse section) under a
 * header that shows the section's label; a tap on a product goes to productListener.
 */
class SectionProductRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    // Callers both assign productListener and call setProductListener, so the property's own
    // setter takes another JVM name.
    var productListener: OnProductSelectedListener? = null
        @JvmName("assignProductListener") set

    fun setProductListener(listener: OnProductSelectedListener?) {
        productListener = listener
    }

    /** Told of each load state of the pages (the screens show their progress from refresh). */
    var loadedListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Its item count, 0 or 1, is the offset taken off tapped positions: with a label, a tap at
     * position 3 opens product 2.
     */
    private val header = HeaderAdapter()

    // Rows report their position in the whole list, so the header row is taken off first.
    private val products: ProductsAdapter = ProductsAdapter { position ->
        products.getItem(position - header.itemCount)?.let { productListener?.onProductSelected(it, false) }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        // The relay reads loadedListener at each event, so a listener set after construction still
        // gets later states.
        products.addLoadedListener { loadedListener?.invoke(it) }
        adapter = ConcatAdapter(header, products)
    }

    /** A null label shows no header. */
    fun setSectionLabel(label: String?) {
        header.label = label
    }

    suspend fun submitProducts(data: PagingData<Product>) {
        products.submitData(data)
    }

    private class HeaderAdapter : BoundAdapter(null as OnAdapterItemClickedListener?) {
        var label: String? = null
            set(value) {
                field = value
                // The count flips between 0 and 1 with the label, so the whole adapter is
                // refreshed rather than a single row.
                notifyDataSetChanged()
            }

        override fun getItemCount() = if (label == null) 0 else 1

        override fun getLayoutResId(position: Int) = R.layout.item_search_section_header

        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
            holder.bindData(BR.title, label)
        }
    }

    /**
     * The click value from the base adapter is cast to Int and handed on as the tapped position in
     * the whole list.
     */
    private class ProductsAdapter(onItemClick: (Int) -> Unit) : PagedBoundAdapter<Product>({ onItemClick(it as Int) }) {
        override fun getDiffCallback() = object : DiffUtil.ItemCallback<Product>() {
            // Rows are matched by slug, so a product whose fields change keeps its row and is
            // rebound, because contents are compared with ==.
            override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.slug == newItem.slug
            override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
        }

        // The count comes from pagedListDiffer, which holds the data passed to submitData.
        override fun getItemCount() = pagedListDiffer.itemCount

        override fun getLayoutResId(position: Int) = ProductAdapter.VIEW_TYPE_PRODUCT_WIDE

        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
            // getItem may give null, as the guard in the click handler allows; the value is bound
            // as given.
            holder.bindData(getItem(position))
        }

        suspend fun submitData(data: PagingData<Product>) = pagedListDiffer.submitData(data)
    }
}
