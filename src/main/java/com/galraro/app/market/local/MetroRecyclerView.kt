/*
 * Shows metros as rows of item_metro, bound through the metro data-binding variable, and reports a
 * tapped row's metro to a listener. The view builds one MetroAdapter at construction. setList
 * replaces the backing list and refreshes every row, and setListener may come before or after it.
 * The adapter reads the list and the listener each time it needs them, so later calls take effect
 * without a new adapter.
 */
package com.galraro.app.market.local

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.sdk.model.Metro

/**
 * The list of metros that have local listings; a tap on a row hands its metro to the listener.
 */
class MetroRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var metros: List<Metro> = emptyList()
    private var listener: ((Metro) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        // The adapter is built once, here. setList only swaps the list the adapter reads from and
        // does not create a new adapter.
        adapter = MetroAdapter()
    }

    /** A null list (not loaded yet) shows no rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Metro>?) {
        metros = list ?: emptyList()
        // A full refresh, since the new list is not compared with the old one; an empty list
        // clears every row.
        adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: (Metro) -> Unit) {
        this.listener = listener
    }

    /**
     * The click lambda reads listener and metros when a row is tapped, not when the adapter is
     * built. A tap on row 2 therefore delivers metros[2] of the current list, and it does nothing
     * while no listener is set.
     */
    private inner class MetroAdapter : BoundAdapter({ position -> listener?.invoke(metros[position]) }) {
        override fun getLayoutResId(position: Int) = R.layout.item_metro

        override fun getItemCount() = metros.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            (holder as AdapterViewHolder).binding?.apply {
                setVariable(BR.metro, metros[position])
                // Binds the row at once, so it shows the new metro before it is drawn instead of
                // waiting for the next frame.
                executePendingBindings()
            }
        }
    }
}
