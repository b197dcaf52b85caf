/*
 * Base for product lists laid out in one row or column. It takes the linear layout manager from
 * the subclass and adds spacing that matches its orientation.
 */
package com.galraro.app.market.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration

abstract class LinearProductRecyclerView(context: Context, attrs: AttributeSet): ProductRecyclerView(context,attrs) {

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        val layoutManager = createLinearLayoutManager(context)
        // Runs from ProductRecyclerView's init block, before subclass properties are set, so
        // createLinearLayoutManager must not rely on subclass state.
        addItemDecoration(SpacingDividerItemDecoration(context, orientation = layoutManager.orientation))
        return layoutManager
    }

    protected abstract fun createLinearLayoutManager(context: Context): LinearLayoutManager
}
