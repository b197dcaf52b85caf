/*
 * A LoadStateAdapter, so Paging shows this single footer row only for the append state it is
 * given, by default while loading or after an error.
 */
package com.galraro.app.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R

/**
 * The footer below a paged list: the loading row while a page appends; a failed append retries on
 * a tap.
 */
class LoadingFooterAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<LoadingFooterAdapter.FooterViewHolder>() {

    class FooterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_footer_loading, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = FooterViewHolder(parent)

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        /**
         * The listener is cleared for states other than an error, so a recycled holder that was
         * bound to an error earlier cannot retry while loading.
         */
        holder.itemView.setOnClickListener(if (loadState is LoadState.Error) { _ -> retry() } else null)
    }
}
