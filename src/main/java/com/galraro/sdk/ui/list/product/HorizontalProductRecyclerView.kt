/*
 * Sideways-scrolling product list using the tall product layout. Its layout manager factory runs
 * from the base constructor and also turns off nested scrolling.
 */
package com.galraro.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalProductRecyclerView(context: Context, attrs: AttributeSet) :
  LinearProductRecyclerView(context, attrs) {

  override fun getDeviceLayout(): Int {
    return ProductAdapter.VIEW_TYPE_PRODUCT_TALL
  }

  override fun createLinearLayoutManager(context: Context): LinearLayoutManager {
    isNestedScrollingEnabled = false

    return LinearLayoutManager(context, HORIZONTAL, false)
  }
}
