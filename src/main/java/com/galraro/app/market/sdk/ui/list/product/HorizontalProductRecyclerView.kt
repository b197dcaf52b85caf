package com.galraro.app.market.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * makes a list with cards expanding horizontally.
 * See [com.galraro.app.market.R.layout.item_product_tall] to see the card styling
 */
class HorizontalProductRecyclerView(context: Context, attrs: AttributeSet) :
    LinearProductRecyclerView(context, attrs) {
    override val deviceLayout: Int
        get() = ProductAdapter.VIEW_TYPE_PRODUCT_TALL

    override fun createLinearLayoutManager(context: Context): LinearLayoutManager {
        // Scrolling is turned off before the manager is returned, while the base init is still
        // running.
        isNestedScrollingEnabled = false
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
