/*
 * Pads the items of a linear list through item offsets, using one pixel size read once from a
 * dimension resource. Every item gets space on its leading edge (left or top), and the last item
 * also gets it on its trailing edge. Subclasses may override drawSpacing to skip the leading space
 * for chosen positions.
 */
package com.galraro.sdk.ui.list.divider

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.R

open class SpacingDividerItemDecoration(
  context: Context,
  @DimenRes itemSpacingRes: Int = R.dimen.card_margin_product,
  private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

  private val itemSpacing: Int

  init {
    itemSpacing = context.resources.getDimensionPixelSize(itemSpacingRes)
  }

  protected fun drawExtraSpacing(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
    // Draw additional spacing on the last item
    return position == adapter!!.itemCount - 1
  }

  protected open fun drawSpacing(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
    return true
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    val position = parent.getChildAdapterPosition(view)
    val adapter = parent.adapter

    if (drawExtraSpacing(position, adapter)) {
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        outRect.right = itemSpacing
      } else {
        outRect.bottom = itemSpacing
      }
    }
    // Example: a vertical list of three items with 8 px spacing gives each item top 8 and the last
    // one bottom 8 as well, so items sit 8 px apart, not 16.
    if (drawSpacing(position, adapter)) {
      if (orientation == LinearLayoutManager.HORIZONTAL) {
        outRect.left = itemSpacing
      } else {
        outRect.top = itemSpacing
      }
    }
  }
}
