package com.galraro.app.market.view

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span size lookup where the first item takes up the size of two columns and the rest take up only one.
 */
class HeaderGridSpanSizeLookup: GridLayoutManager.SpanSizeLookup() {
    /**
     * Position 0 spans two columns, so the grid needs at least two spans.
     */
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 2
            else -> 1
        }
    }
}
