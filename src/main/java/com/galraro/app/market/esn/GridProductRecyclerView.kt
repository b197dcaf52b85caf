/*
 * A two-column product grid. Its one ProductMatchAdapter is created the first time a non-null list
 * is set and reused after that, and later sets swap the list and redraw every row. Taps arrive as
 * adapter positions, are turned into Products, and are reported to listener with false as the
 * second argument. Span sizes come from HeaderGridSpanSizeLookup, and spacing comes from a
 * decoration sized by R.dimen.dp8.
 */
package com.galraro.app.market.esn

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.bindData
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.view.HeaderGridSpanSizeLookup
import com.galraro.app.market.view.decoration.GridSpacingItemDecoration
import com.galraro.sdk.model.Product

class GridProductRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {
    var listener: OnProductSelectedListener? = null

    var products: List<Product>?
        get() = (adapter as ProductMatchAdapter?)?.products
        set(value) {
            // Setting null never creates an adapter. If an adapter already exists, null is passed
            // into it, getItemCount then reports 0 and the grid empties.
            if (value != null && adapter == null) {
                adapter = ProductMatchAdapter { pos ->
                    listener?.onProductSelected((adapter as ProductMatchAdapter).getItem(pos), false)
                }
            }
            (adapter as ProductMatchAdapter?)?.apply {
                products = value
                // This is needed because the same adapter instance is kept and is not told which
                // rows changed.
                notifyDataSetChanged()
            }
        }

    init {
        addItemDecoration(
            GridSpacingItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp8)
            )
        )
        setLayoutManager(
            GridLayoutManager(
                context,
                2
            ).apply {
                setSpanSizeLookup(HeaderGridSpanSizeLookup())
            }
        )
    }

    class ProductMatchAdapter(listener: (Int) -> Unit) :
        BoundAdapter(listener) {

        var products: List<Product>? = null

        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
            holder.bindData(getItem(position))
        }

        /**
         * The non-null assertion means this may only be called while products is set. Bound
         * positions meet that, since getItemCount is 0 while products is null.
         */
        fun getItem(position: Int): Product {
            return products!![position]
        }

        override fun getItemCount(): Int {
            return products?.size ?: 0
        }

        @LayoutRes
        override fun getLayoutResId(viewType: Int): Int {
            // View type 0 gets the hero layout, and every other view type gets the tall one.
            return if (viewType == 0) {
                R.layout.item_product_hero
            } else {
                R.layout.item_product_tall
            }
        }
    }
}
