/*
 * Wraps the divider drawable so its line is shortened at both ends.
 */
package com.galraro.app.market.view.decoration

import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * The platform list divider, inset by paddingStart and paddingEnd pixels from the row's edges.
 */
class ExtraPaddingDividerItemDecoration(
    context: Context,
    orientation: Int,
    paddingStart: Int = 0,
    paddingEnd: Int = 0,
) : DividerItemDecoration(context, orientation) {
    init {
        // Insets go to left and right only. When the theme gives no divider drawable, nothing is
        // wrapped.
        drawable?.let { setDrawable(InsetDrawable(it, paddingStart, 0, paddingEnd, 0)) }
    }
}
