package com.galraro.app.market.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * makes a list with cards expanding vertically.
 * See [com.galraro.app.market.R.layout.item_product_wide] to see the card styling
 */
class VerticalProductRecyclerView(context: Context, attrs: AttributeSet) :
    LinearProductRecyclerView(context, attrs) {
    override val deviceLayout: Int
        get() = ProductAdapter.VIEW_TYPE_PRODUCT_WIDE

    override fun createLinearLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
}
