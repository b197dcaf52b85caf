/*
 * Vertically scrolling product list using the wide product layout; spacing and adapter handling
 * come from the linear and product base classes.
 */
package com.galraro.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class VerticalProductRecyclerView(context: Context, attrs: AttributeSet) :
  LinearProductRecyclerView(context, attrs) {

  override fun getDeviceLayout(): Int {
    return ProductAdapter.VIEW_TYPE_PRODUCT_WIDE
  }

  override fun createLinearLayoutManager(context: Context): LinearLayoutManager {
    return LinearLayoutManager(context, VERTICAL, false)
  }
}
