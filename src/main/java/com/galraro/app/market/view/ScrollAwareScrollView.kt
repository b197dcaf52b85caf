package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.galraro.app.market.view.listener.ScrollableViewScrolledListener

/**
 * ScrollView that notifies a listener when the user scrolls to the top or
 * away from it.
 *
 * Uses [ScrollableViewScrolledListener] to report scroll-top state.
 *
 */
class ScrollAwareScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    private var listener: ScrollableViewScrolledListener? = null
    /**
     * True while at the top; starts true because a new view begins unscrolled.
     */
    private var start = true

    init {
        setOnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            if (listener != null) {
                // Horizontal offset wins when nonzero; otherwise vertical offset is used, so
                // either axis leaving zero counts as leaving the top.
                val pos = if (scrollX == 0) scrollY else scrollX
                // Only transitions are reported: one call on leaving the top, one on returning,
                // none while scrolling in between.
                if (start && pos != 0) {
                    start = false
                    listener!!.onScrolled(start)
                } else if (!start && pos == 0) {
                    start = true
                    listener!!.onScrolled(start)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; with none set, scroll changes are ignored and the state is
     * not tracked.
     */
    fun setScrollListener(listener: ScrollableViewScrolledListener) {
        this.listener = listener
    }
}
