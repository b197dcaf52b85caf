/*
 * Reads two dimension resources once and adds them as the list's outer margins.
 */
package com.galraro.app.market.view.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space above the first item and below the last one; a spacing of 0 (no resource) adds none.
 */
class FirstLastSpacingItemDecoration(
    context: Context,
    @DimenRes startSpacing: Int = 0,
    @DimenRes lastSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {
    private val start = if (startSpacing == 0) 0 else context.resources.getDimensionPixelSize(startSpacing)
    private val last = if (lastSpacing == 0) 0 else context.resources.getDimensionPixelSize(lastSpacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With one item, position 0 is also the last, so it gets both top and bottom. Other items
        // keep the zero offsets RecyclerView passes in.
        if (position == 0) outRect.top = start
        if (position == state.itemCount - 1) outRect.bottom = last
    }
}
