/*
 * Shows image URIs as a three-column thumbnail grid that grows as batches are appended.
 * addThumbnails installs a ThumbnailAdapter on the first non-null batch and, on later calls,
 * appends to that adapter's list and reports the inserted range. The adapter binds each URI
 * through Glide with a center crop and rounded corners. The view holders accept an optional click
 * listener that reports the clicked adapter position.
 */
package com.galraro.app.market.listing.photo

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.list.divider.SpacingDividerItemDecoration

class PhotoUriRecyclerView(context: Context, attrs: AttributeSet?) :
        RecyclerView(context, attrs) {
    init {
        // The grid always has three columns; thumbnails fill rows left to right.
        layoutManager = GridLayoutManager(context, 3)
        // Nested scrolling is turned off, so this list does not join nested scrolling with a
        // scrolling parent.
        isNestedScrollingEnabled = false
        setHasFixedSize(false)
        overScrollMode = View.OVER_SCROLL_NEVER
        // Two decorations add dp8 spacing, one per axis.
        addItemDecoration(SpacingDividerItemDecoration(context, R.dimen.dp8, HORIZONTAL))
        addItemDecoration(SpacingDividerItemDecoration(context, R.dimen.dp8, VERTICAL))
    }

    /**
     * A null batch is ignored. The first batch becomes the adapter's list, with no insert
     * notification. Later batches are appended in place.
     */
    fun addThumbnails(thumbnails: Array<Uri>?) {
        thumbnails ?: return
        val thumbnailAdapter: ThumbnailAdapter
        adapter.let {
            if (it == null) {
                adapter = ThumbnailAdapter(thumbnails.toMutableList(), Glide.with(this))
                return
            } else thumbnailAdapter = it as ThumbnailAdapter
        }
        // The start index is read before addAll. For example, 4 existing images plus 3 new ones
        // give notifyItemRangeInserted(4, 3).
        val positionStart = thumbnailAdapter.images.size
        thumbnailAdapter.images.addAll(thumbnails)
        thumbnailAdapter.notifyItemRangeInserted(positionStart, thumbnails.size)
    }

    /**
     * images is shared and mutable: addThumbnails writes to it directly, so it must stay the list
     * getItemCount reads.
     */
    inner class ThumbnailAdapter(
            val images: MutableList<Uri>,
            private val glide: RequestManager
    ) : RecyclerView.Adapter<ThumbnailViewHolder>() {

        override fun getItemCount(): Int = images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder =
                ThumbnailViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_100dp, parent, false) as ImageView, null)

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            // The corner radius is resolved from dp12 on every bind; a transparent placeholder
            // shows while Glide loads.
            glide.load(images[position])
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(
                            holder.view.context.resources.getDimensionPixelSize(R.dimen.dp12)))
                            .placeholder(ColorDrawable(Color.TRANSPARENT)))
                    .into(holder.view)
        }
    }


    inner class ThumbnailViewHolder(
            val view: ImageView,
            private val listener: OnAdapterItemClickedListener?
    ) : ViewHolder(view) {
        init {
            // With a null listener the view gets no click handler.
            listener?.let { view.setOnClickListener { listener.onAdapterItemClicked(adapterPosition) } }
        }
    }
}
