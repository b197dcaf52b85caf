/*
 * A vertical list of ratings with dividers, fed either a plain list through setFeedback or paged
 * data through submitList. Both paths create a FeedbackAdapter on first use and reuse it
 * afterwards.
 */
package com.galraro.app.market.user

import android.content.Context
import android.util.AttributeSet
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.adapter.FeedbackAdapter
import com.galraro.app.market.view.decoration.DividerItemDecoration
import com.galraro.sdk.model.Rating

class FeedbackRecyclerView(context: Context, attrs: AttributeSet?)
    : RecyclerView(context, attrs)
{
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            DividerItemDecoration(
                context,
                context.resources.getDimensionPixelSize(R.dimen.dp80),
                context.resources.getDimensionPixelSize(R.dimen.dp16)
            )
        )
    }

    fun setFeedback(feedback: List<Rating>?) {
        // With no adapter yet, a null list is ignored instead of creating an empty adapter.
        if (feedback == null && adapter == null) return
        if (adapter == null) {
            val feedbackAdapter = FeedbackAdapter(feedback)
            adapter = feedbackAdapter
        } else {
            (adapter as FeedbackAdapter).setFeedback(feedback)
            // Replacing the list needs a full redraw, since no item-level changes are reported.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * FeedbackFragment calls this from collectLatest, so a newer PagingData can cancel this
     * suspend call.
     */
    suspend fun submitList(pagedRatings: PagingData<Rating>) {
        if (adapter == null) {
            adapter = FeedbackAdapter(null)
        }
        (adapter as FeedbackAdapter).submitList(pagedRatings)
    }
}
