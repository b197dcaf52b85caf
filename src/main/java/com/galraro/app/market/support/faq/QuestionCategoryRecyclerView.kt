/*
 * Shows a vertical list of FAQ question categories with dividers and extra space after the last
 * row, and reports a tapped category to its listener. BoundAdapter reports a tap as a position,
 * and CategoryAdapter turns that position into the category that is passed on.
 */
package com.galraro.app.market.support.faq

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.view.decoration.ExtraPaddingDividerItemDecoration
import com.galraro.app.market.view.decoration.FirstLastSpacingItemDecoration
import com.galraro.sdk.model.QuestionCategory

class QuestionCategoryRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs), OnAdapterItemClickedListener {

    var listener: OnCategoryClickedListener? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        addItemDecoration(
            ExtraPaddingDividerItemDecoration(
                context,
                RecyclerView.VERTICAL
            )
        )
        addItemDecoration(
            FirstLastSpacingItemDecoration(
                context,
                lastSpacing = R.dimen.dp48
            )
        )
    }

    override fun onAdapterItemClicked(position: Int) {
        // Does nothing without a listener; the cast assumes the adapter was created by
        // setCategories.
        listener?.let {
            it.onCategoryClicked((adapter as CategoryAdapter).getItemAt(position))
        }
    }

    fun setCategories(categories: List<QuestionCategory>?) {
        // The adapter is created on the first non-null list; a null list before that leaves the
        // view with no adapter. Later calls swap the list in place and redraw every row, and a
        // null list then shows zero rows.
        if (adapter == null && categories != null) {
            adapter = CategoryAdapter(categories, this)
        } else {
            (adapter as CategoryAdapter?)?.let {
                it.categories = categories
            }
            adapter?.notifyDataSetChanged()
        }
    }

    interface OnCategoryClickedListener {
        fun onCategoryClicked(category: QuestionCategory)
    }

    class CategoryAdapter(
        var categories: List<QuestionCategory>?,
        listener: OnAdapterItemClickedListener
    ) : BoundAdapter(listener) {

        override fun getLayoutResId(viewType: Int): Int = R.layout.item_question_category

        override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
            holder.bindData(BR.category, getItemAt(position))
        }

        override fun getItemCount(): Int = categories?.size ?: 0
        /**
         * Valid only while categories is non-null; a null list gives an item count of 0, so no row
         * asks for a position.
         */
        fun getItemAt(position: Int): QuestionCategory = categories!![position]
    }
}
