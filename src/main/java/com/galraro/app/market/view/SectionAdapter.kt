/*
 * Binds each browse item of its list into an item_browse row, with clicks going to the listener
 * handed to BoundAdapter.
 */
package com.galraro.app.market.view

import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.util.bindData
import com.galraro.sdk.model.TempBrowse

/**
 * The browse items of a home sections row (HomeSectionRecyclerView); a new list replaces the old one.
 */
class SectionAdapter(items: List<TempBrowse>?, listener: OnAdapterItemClickedListener) :
    BoundAdapter(listener) {

    var items: List<TempBrowse>? = items
        set(value) {
            field = value
            // Every row is redrawn, since no diff is made between the old list and the new one.
            notifyDataSetChanged()
        }

    fun getItemAt(position: Int): TempBrowse? = items?.getOrNull(position)

    override fun getItemCount() = items?.size ?: 0

    override fun getLayoutResId(position: Int) = R.layout.item_browse

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        // The !! holds because a null list counts as zero items, so no position is ever bound.
        holder.bindData(items!![position])
    }
}
