/*
 * Item decoration that spaces list rows by a dimension resource. Every item gets leading spacing
 * on the left or top, and the last item also gets trailing spacing on the right or bottom,
 * depending on orientation.
 */
package com.galraro.app.market.sdk.ui.list.divider

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.R

open class SpacingDividerItemDecoration(
    context: Context,
    @DimenRes spacingRes: Int = R.dimen.card_margin_product,
    private val orientation: Int = LinearLayoutManager.VERTICAL
) : RecyclerView.ItemDecoration() {

    private val itemSpacing: Int = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Returns NO_POSITION (-1) for views not bound to an adapter position; -1 matches the
        // last-item check only when itemCount is 0.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter

        // The two checks set opposite sides, so both can apply: in a vertical list of 3, position
        // 2 gets top and bottom spacing.
        if (drawExtraSpacing(position, adapter))
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.right = itemSpacing
            } else {
                outRect.bottom = itemSpacing
            }
        if (drawSpacing(position, adapter))
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = itemSpacing
            } else {
                outRect.top = itemSpacing
            }
    }

    /**
     * Open hook that lets subclasses drop leading spacing for chosen positions.
     */
    protected open fun drawSpacing(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        return true
    }

    /**
     * Requires an adapter to be attached to the RecyclerView.
     */
    protected fun drawExtraSpacing(position: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        // draw extra spacing at the end of the list
        return position == adapter!!.itemCount - 1
    }
}
