/*
 * Lays out video items in a horizontal, left-to-right list, spaced by an outside-inside decoration
 * built from two 16dp sizes and 0. The listener property is only stored here for callers to set
 * and read.
 */
package com.galraro.app.market.photo

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.view.OutsideInsideItemDecoration

class VideoRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    var listener: ((Any?) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(OutsideInsideItemDecoration(context.resources.getDimensionPixelSize(R.dimen.dp16),
            context.resources.getDimensionPixelSize(R.dimen.dp16), 0))
    }
}
