/*
 * Shows three count labels in a horizontal list. Each setStats call builds a new adapter over a
 * fresh list, so the old rows are replaced rather than updated.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.sdk.model.StatsItem

/**
 * The profile's listing counts (named by fragment_user's binding, written nowhere): one row each for
 * the active, sold and bought counts, as the Compose profile's UserStatRow shows them.
 */
class StatRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    /** A null stats item empties the list. */
    fun setStats(stats: StatsItem?) {
        // For active 3, sold 1 and bought 0, the rows read Active: 3, Sold: 1 and Bought: 0, in
        // that order.
        val rows = stats?.let { listOf("Active: ${it.active}", "Sold: ${it.sold}", "Bought: ${it.bought}") } ?: emptyList()
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size

            // Each row is a bare TextView with default styling, created without inflating a
            // layout.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = rows[position]
            }
        }
    }
}
