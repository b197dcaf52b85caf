/*
 * Shows a vertical comment list whose adapter is created lazily, the first time a non-null list is
 * assigned. The view keeps commentListener and report itself and forwards them to the adapter when
 * one exists, so they can be set before or after the data. Each row binds one comment and routes
 * taps on the user image or the report button to commentListener along with the tapped view's id.
 * The item decoration spaces rows apart and adds extra room below the last row.
 */
package com.galraro.app.market.listing.comment

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.util.bindListener
import com.galraro.sdk.model.Comment

class CommentsRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {
    /**
     * Stored even when there is no adapter yet, so the comments setter can hand it to the adapter
     * it creates later.
     */
    var commentListener: ((Comment, Int) -> Unit)? = null
        set(value) {
            field = value
            (adapter as? CommentAdapter)?.commentListener = value
        }

    var report: Boolean = false
        set(value) {
            field = value
            (adapter as? CommentAdapter)?.report = value
        }

    class CommentAdapter(
        var comments: List<Comment>?,
        var commentListener: ((Comment, Int) -> Unit)?,
        var report: Boolean
    ) : BoundAdapter(null as OnAdapterItemClickedListener?) {
        override fun getItemCount(): Int {
            return this.comments?.size ?: 0
        }

        /**
         * The click handler reads the comment at the position captured here. It passes VIEW_USER
         * or REPORT_COMMENT as the second argument so one listener can tell the two actions apart;
         * other ids are ignored.
         */
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder = viewHolder as AdapterViewHolder
            holder.bindListener {
                when (it.id) {
                    VIEW_USER -> this@CommentAdapter.commentListener?.invoke(this.comments!![position], VIEW_USER)
                    REPORT_COMMENT -> this@CommentAdapter.commentListener?.invoke(this.comments!![position], REPORT_COMMENT)
                }
            }
            // Data-binding variable ids for the comment and the report flag
            holder.bindData(BR.comment, this.comments?.get(position))
            holder.bindData(97, this.report)
        }

        override fun getLayoutResId(index: Int): Int {
            return R.layout.item_comments
        }
    }

    class CommentsSpacingItemDecoration(context: Context) : ItemDecoration() {
        private val spacing = context.resources.getDimensionPixelSize(R.dimen.dp32)
        private val endSpacing = context.resources.getDimensionPixelSize(R.dimen.dp16)
        private val endSpacingLoggedIn = context.resources.getDimensionPixelSize(R.dimen.dp88)

        /**
         * Every item gets top spacing, but only the last also gets bottom spacing; with 5 items,
         * position 4 gets endSpacingLoggedIn.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter!!.itemCount

            if (position == itemCount - 1) {
                outRect.bottom = endSpacingLoggedIn
            }

            outRect.top = spacing
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(CommentsSpacingItemDecoration(context))
        // No adapter exists yet, so this only stores true for the adapter the comments setter
        // creates.
        report = true
    }

    var comments: List<Comment>?
        get() {
            return (adapter as? CommentAdapter)?.comments;
        }
        set(value) {
            // Assigning null before any adapter exists does nothing; after that, each assignment
            // replaces the list and redraws every row.
            if (adapter == null && value != null) {
                adapter = CommentAdapter(value, commentListener, report)
            } else if (adapter != null) {
                (adapter as CommentAdapter).comments = value
                (adapter as CommentAdapter).notifyDataSetChanged()
            }
        }
}
