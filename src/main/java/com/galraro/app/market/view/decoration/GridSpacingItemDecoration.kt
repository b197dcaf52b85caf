/*
 * Gives every grid cell an even margin, with separate edges for the list's first and last item.
 */
package com.galraro.app.market.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: half the spacing on each side of every cell, so neighbours sit a
 * full spacing apart.
 */
class GridSpacingItemDecoration(
    private val spacing: Int,
    private val firstTop: Int = spacing / 2,
    private val lastBottom: Int = spacing / 2
) : RecyclerView.ItemDecoration() {
    /** The first item's top and the last item's bottom take their own spacing. */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving drops an odd remainder: a spacing of 15 gives 7 per side, so neighbours
        // sit 14 apart.
        val half = spacing / 2
        val position = parent.getChildAdapterPosition(view)
        outRect.set(half, if (position == 0) firstTop else half, half, if (position == state.itemCount - 1) lastBottom else half)
    }
}
