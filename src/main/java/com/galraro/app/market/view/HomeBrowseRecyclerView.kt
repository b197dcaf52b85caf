/*
 * Horizontal list of browse entries with dividers between them. setItems installs a new
 * BrowseAdapter that reports clicks back to this view. The view turns the clicked position into
 * its TempBrowse and forwards it to the registered OnBrowseItemSelectedListener.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.adapter.BrowseAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.sdk.model.TempBrowse

class HomeBrowseRecyclerView : RecyclerView, OnAdapterItemClickedListener {
    private var listener: OnBrowseItemSelectedListener? = null

    constructor(context: Context, attrs: AttributeSet?)
        : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
        : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(DividerItemDecoration(context, RecyclerView.HORIZONTAL))
    }

    fun setItems(items: List<TempBrowse>) {
        // Each call replaces the whole adapter rather than updating the existing one.
        adapter = BrowseAdapter(items, this)
    }

    fun setListener(listener: OnBrowseItemSelectedListener?) {
        this.listener = listener
    }

    private fun getItem(position: Int): TempBrowse {
        // Clicks only come from the adapter set in setItems, so the cast holds for them.
        return (adapter as BrowseAdapter).getItemAt(position)
    }

    override fun onAdapterItemClicked(position: Int) {
        // With no listener set, clicks are ignored.
        when (listener != null) {
            true -> {
                listener!!.onBrowse(getItem(position))
            }
            false -> {}
        }
    }
}
