/*
 * Shows ratings in view_feedback rows from one of two sources: the plain list when it is set,
 * otherwise the pages held by pagedListDiffer. Count and item lookup both check the plain list
 * first.
 */
package com.galraro.app.market.adapter

import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.util.bindData
import com.galraro.sdk.model.Rating

/**
 * The ratings of FeedbackRecyclerView: a static list when one is set, paged ratings otherwise.
 */
class FeedbackAdapter(private var feedback: List<Rating>?) : PagedBoundAdapter<Rating>({}) {

    override fun getDiffCallback() = object : DiffUtil.ItemCallback<Rating>() {
        override fun areItemsTheSame(oldItem: Rating, newItem: Rating) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Rating, newItem: Rating) = oldItem == newItem
    }

    override fun getLayoutResId(position: Int) = R.layout.view_feedback

    // An empty but non-null list gives zero rows; only null falls back to the paged count.
    override fun getItemCount(): Int = feedback?.size ?: pagedListDiffer.itemCount

    override fun getItem(index: Int): Rating? = feedback?.get(index) ?: pagedListDiffer.getItem(index)

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        getItem(position)?.let { holder.bindData(it) }
    }

    fun setFeedback(feedback: List<Rating>?) {
        this.feedback = feedback
    }

    // The plain list is dropped before the paging data arrives, so afterwards the rows come from
    // the differ.
    suspend fun submitList(data: PagingData<Rating>) {
        feedback = null
        pagedListDiffer.submitData(data)
    }
}
