/*
 * Lists video thumbnails first and then photos, in one adapter that can also put a header row in
 * front and an upload footer at the end. Photos go through an AsyncListDiffer whose callbacks move
 * positions past the header and videos. A change to the videos, the upload count or the delete and
 * reorder modes redraws every row instead. Taps reach the listener with the index counted from the
 * first video, except while deleting or reordering. For a selection tracker, each row's item
 * details name the photo's id as the selection key.
 */
package com.galraro.app.market.listing.photo

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galraro.app.market.R
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.VideoLink

/**
 * A row of a listing's (or a sale's) video and photo thumbnails, videos first; a tap hands the
 * position and the video or image to the listener. Subclasses lay the same adapter out as a grid
 * with a header row.
 */
open class ListingThumbnailRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Receives the tapped thumbnail's index (header excluded, videos counted first) with exactly
     * one of video and image set.
     */
    interface OnThumbnailClickedListener {
        fun onThumbnailClicked(position: Int, video: VideoLink?, image: Image?)
    }

    private var listener: OnThumbnailClickedListener? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Half the dp8 spacing goes on each side, so neighbours sit the full spacing apart, e.g.
        // 16 px gives 8 px per side; an odd pixel count loses one pixel to the integer division.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.dp8)
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: State) {
                outRect.set(spacing / 2, 0, spacing / 2, 0)
            }
        })
        adapter = ThumbnailAdapter()
    }

    fun setOnThumbnailClickedListener(listener: OnThumbnailClickedListener?) {
        this.listener = listener
    }

    /** The photos, as the layouts bind them; null shows none. */
    fun setThumbnails(images: List<Image>?) {
        (adapter as ThumbnailAdapter?)?.images = images ?: emptyList()
    }

    /**
     * Replaces every video at once; a null list is shown as empty.
     */
    fun setVideoThumbnails(videos: List<VideoLink>?) {
        (adapter as ThumbnailAdapter?)?.videos = videos ?: emptyList()
    }

    /** The videos as a listing pages them: each page loaded so far joins the row. */
    suspend fun setVideoThumbnails(videos: PagingData<VideoLink>) {
        // Each paging event republishes every video loaded so far (snapshot().items, with
        // placeholders left out) through the List overload, so the row grows page by page;
        // collectFrom suspends while the paging data keeps sending, so the calling coroutine stays
        // busy.
        object : PagingDataPresenter<VideoLink>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<VideoLink>) {
                setVideoThumbnails(snapshot().items)
            }
        }.collectFrom(videos)
    }

    /** How many photos are being uploaded (shown after the thumbnails); 0 or less shows none. */
    fun setUploading(count: Int) {
        (adapter as ThumbnailAdapter?)?.uploading = count
    }

    /** A row's view; its item details name the image it shows (0: the header, a video or the footer). */
    inner class ThumbnailViewHolder(view: View) : ViewHolder(view) {
        /**
         * Built fresh on every read, so position and key reflect the holder's current binding.
         */
        val itemDetails: ItemDetailsLookup.ItemDetails<Long>
            get() = object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition() = bindingAdapterPosition
                // Rows without a photo (header, video, footer) all share the key 0L.
                override fun getSelectionKey(): Long = (bindingAdapter as ThumbnailAdapter?)?.imageAt(bindingAdapterPosition)?.id ?: 0L
            }
    }

    /**
     * Open so a subclass can lay out the same rows differently.
     */
    open inner class ThumbnailAdapter : Adapter<ViewHolder>() {
        /** With a header, position 0 is the header row and the thumbnails follow it. */
        var header = false

        /** The photos picked for deletion (management grid only); picked ones show dimmed. */
        var selectionTracker: SelectionTracker<Long>? = null

        /**
         * While deleting or reordering, taps on thumbnails are ignored.
         */
        private var deleting = false
        private var reordering = false

        /**
         * The differ reports positions inside the photo list only, so each callback adds
         * firstImageRow, read when the callback runs, e.g. with a header and 2 videos, photo 0 is
         * row 3.
         */
        val differ = AsyncListDiffer(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(firstImageRow + position, count)
            override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(firstImageRow + position, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(firstImageRow + fromPosition, firstImageRow + toPosition)
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(firstImageRow + position, count, payload)
        }, AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<Image>() {
            // A photo counts as the same item only if both its id and url match, so a changed url
            // shows up as a removal plus an insertion rather than a change.
            override fun areItemsTheSame(oldItem: Image, newItem: Image) = oldItem.id == newItem.id && oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: Image, newItem: Image) = oldItem == newItem
        }).build())

        /**
         * Reading returns the differ's current list, which changes only after a submitted list has
         * been diffed, so it can lag right after a set.
         */
        var images: List<Image>
            get() = differ.currentList
            set(value) = differ.submitList(value)

        /**
         * Videos shift every photo row, so a change redraws the whole list instead of diffing.
         */
        var videos: List<VideoLink> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * The footer row exists only while this is above zero, so changing it can add or remove a
         * row.
         */
        var uploading = 0
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        @SuppressLint("NotifyDataSetChanged")
        fun setDelete(delete: Boolean) {
            deleting = delete
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setReorder(reorder: Boolean) {
            reordering = reorder
            notifyDataSetChanged()
        }

        private val offset get() = if (header) 1 else 0

        /** The row of the first photo, after the header and the videos. */
        private val firstImageRow get() = offset + videos.size

        /**
         * Maps an adapter position to a photo, e.g. with no header and 2 videos position 4 gives
         * photo 2; positions before the photos or past them (the footer) give null.
         */
        fun imageAt(position: Int): Image? = images.getOrNull(position - firstImageRow)

        /**
         * With a header, 2 videos, 3 photos and uploads under way: 1 + 2 + 3 + 1 = 7 rows.
         */
        override fun getItemCount() = offset + videos.size + images.size + if (uploading > 0) 1 else 0

        /**
         * Layout ids double as view types so onCreateViewHolder can inflate the type itself; e.g.
         * with a header, 2 videos and 3 photos, row 0 is the header, rows 1-5 thumbnails and row 6
         * the footer.
         */
        override fun getItemViewType(position: Int): Int = when {
            header && position == 0 -> R.layout.header_image_management
            position - offset < videos.size + images.size -> R.layout.item_thumbnail
            else -> R.layout.item_thumbnail_footer
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ThumbnailViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

        /**
         * Index is the position less the header; the header row binds nothing here.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val view = holder.itemView
            val index = position - offset
            when (getItemViewType(position)) {
                R.layout.item_thumbnail -> {
                    val video = videos.getOrNull(index)
                    // Indices below videos.size are videos, the rest photos, e.g. index 3 with 2
                    // videos is photo 1; Glide then loads the video url, else the photo's
                    // thumbnail url, else the photo's own url.
                    val image = if (video == null) images[index - videos.size] else null
                    (view as? ImageView)?.let { Glide.with(it).load(video?.url ?: image?.thumbnail?.url ?: image?.url).into(it) }
                    // Photos picked in the tracker show at half opacity; videos always show at
                    // full opacity.
                    view.alpha = if (image != null && selectionTracker?.isSelected(image.id) == true) 0.5f else 1f
                    view.setOnClickListener {
                        // Passes the header-less index, not the adapter position, so it counts
                        // videos before photos.
                        if (!deleting && !reordering) listener?.onThumbnailClicked(index, video, image)
                    }
                }
                // The footer's first child, when a TextView, shows the number of uploads under
                // way.
                R.layout.item_thumbnail_footer -> {
                    (view as? ViewGroup)?.getChildAt(0)?.let { (it as? TextView)?.text = "Uploading $uploading…" }
                }
            }
        }
    }
}
