/*
 * Base for product lists laid out in a single line. Subclasses supply the linear layout manager,
 * and this class adds a spacing decoration whose direction follows that manager's orientation.
 */
package com.galraro.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.galraro.sdk.ui.list.divider.SpacingDividerItemDecoration

abstract class LinearProductRecyclerView(context: Context, attrs: AttributeSet) :
  ProductRecyclerView(context, attrs) {

  protected abstract fun createLinearLayoutManager(context: Context): LinearLayoutManager

  override fun createLayoutManager(context: Context): LayoutManager {
    val layoutManager = createLinearLayoutManager(context)

    addItemDecoration(
      SpacingDividerItemDecoration(
        context = context,
        orientation = layoutManager.orientation
      )
    )

    return layoutManager
  }
}
