/*
 * Binds a fixed list of TempBrowse items, each as an item_browse row, and hands the click listener
 * to BoundAdapter. getItemAt lets a click handler map a reported position back to its item.
 */
package com.galraro.app.market.adapter

import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.util.bindData
import com.galraro.sdk.model.TempBrowse

/**
 * The browse items of a home row (HomeBrowseRecyclerView); a click reports the row's position.
 */
class BrowseAdapter(private val items: List<TempBrowse>, listener: OnAdapterItemClickedListener) :
    BoundAdapter(listener) {

    fun getItemAt(position: Int): TempBrowse = items[position]

    override fun getItemCount() = items.size

    override fun getLayoutResId(position: Int) = R.layout.item_browse

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.bindData(items[position])
    }
}
