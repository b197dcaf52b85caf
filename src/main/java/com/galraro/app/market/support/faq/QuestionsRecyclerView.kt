/*
 * Shows a vertical list of FAQ questions with padded dividers and reports a tapped question to its
 * listener. The adapter is created in the constructor, so setQuestions can always cast it. A tap
 * position from BoundAdapter is mapped to a question through the list the adapter holds at that
 * moment.
 */
package com.galraro.app.market.support.faq

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.view.decoration.ExtraPaddingDividerItemDecoration
import com.galraro.sdk.model.Question

internal val LAYOUT_QUESTION = R.layout.item_question

open class QuestionsRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs), OnAdapterItemClickedListener {

    var listener: OnQuestionClickedListener? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            ExtraPaddingDividerItemDecoration(
                context,
                RecyclerView.VERTICAL,
                context.resources.getDimensionPixelSize(R.dimen.dp16),
                context.resources.getDimensionPixelSize(R.dimen.dp24)
            )
        )
        createAdapter()
    }

    /**
     * Replaces the whole list and redraws every row; null shows an empty list.
     */
    fun setQuestions(questions: List<Question>?) {
        (adapter as QuestionsAdapter).questions = questions
        (adapter as QuestionsAdapter).notifyDataSetChanged()
    }

    private fun createAdapter() {
        adapter = QuestionsAdapter(this)
    }

    override fun onAdapterItemClicked(position: Int) {
        // Nothing happens without a listener; the question comes from the adapter's current list.
        listener?.let { it.onQuestionClicked((adapter as QuestionsAdapter).questions!![position]) }
    }

    interface OnQuestionClickedListener {
        fun onQuestionClicked(question: Question)
    }

    class QuestionsAdapter(
        listener: OnAdapterItemClickedListener
    ) : BoundAdapter(listener) {

        var questions: List<Question>? = null

        override fun getLayoutResId(viewType: Int) = LAYOUT_QUESTION

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // 93 is the data binding variable id of the question
            (holder as AdapterViewHolder).bindData(
                93,
                questions!![position]
            )
        }

        /**
         * A null list gives zero rows, so onBindViewHolder never dereferences it.
         */
        override fun getItemCount(): Int = questions?.size ?: 0
    }
}
