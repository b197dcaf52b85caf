/*
 * Shows browse items in a three-column grid with 8dp spacing and turns taps into browse callbacks.
 * The first non-null items list builds a SectionAdapter that gets this view as its click listener.
 * The adapter reports taps back through onAdapterItemClicked, which maps the position to an item
 * and hands it to listener.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.view.decoration.GridSpacingItemDecoration
import com.galraro.sdk.model.TempBrowse

class HomeSectionRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs),
    OnAdapterItemClickedListener {

    init {
        isNestedScrollingEnabled = false
        layoutManager = GridLayoutManager(context, 3)
        addItemDecoration(
            GridSpacingItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp8)
            )
        )
    }

    var listener: OnBrowseItemSelectedListener? = null

    var items: List<TempBrowse>?
        get() = (adapter as SectionAdapter?)?.items
        set(value) {
            // A null list set before any adapter exists is ignored; once the adapter exists, every
            // value, null included, goes to its items.
            if (adapter == null && value != null) {
                adapter = SectionAdapter(value, this)
            } else if (adapter != null) {
                (adapter as SectionAdapter?)?.items = value
            }
        }

    override fun onAdapterItemClicked(position: Int) {
        // A position the adapter has no item for, or a missing listener, ends the tap without a
        // callback.
        val item = (adapter as SectionAdapter?)?.getItemAt(position)
        if (item != null) {
            listener?.onBrowse(item)
        }
    }
}
