/*
 * Shows a listing's images as a three-column grid under a full-width header. It offers two
 * exclusive modes that are exposed to data binding: delete mode, where images can be
 * multi-selected by id, and reorder mode, where an ItemTouchHelper lets images be dragged. Setting
 * either mode to true turns the other off, and each change sends a BR notification and rebinds the
 * header row. Modes, selection and dragging need a ThumbnailAdapter, which setAdapter gives a
 * header and a SelectionTracker. endReorderMode then writes the dragged order into each image's
 * sort field.
 */
package com.galraro.app.market.photo

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.view.decoration.GridSpacingItemDecoration
import com.galraro.sdk.model.Image

class ImageManagementRecyclerView(context: Context, attrs: AttributeSet) : ListingThumbnailRecyclerView(context, attrs), Observable {

    /**
     * The equality guard stops the cross-reset between the two modes after one step, so the
     * setters never recurse.
     */
    var deleteMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                (adapter as ThumbnailAdapter?)?.setDelete(value)
                if (value) {
                    reorderMode = false
                } else {
                    (adapter as ThumbnailAdapter?)?.selectionTracker?.clearSelection()
                }
                notifyPropertyChanged(BR.deleteMode)
                // Position 0 is the header; it is rebound here so it can show the new mode.
                adapter?.notifyItemChanged(0)
            }
        }

    var reorderMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                (adapter as ThumbnailAdapter?)?.setReorder(value)
                if (value) {
                    // The touch helper is attached only while reordering, so drags cannot happen
                    // in any other mode.
                    itemTouchHelper.attachToRecyclerView(this)
                    deleteMode = false
                } else {
                    itemTouchHelper.attachToRecyclerView(null)
                }
                notifyPropertyChanged(BR.reorderMode)
                adapter?.notifyItemChanged(0)
            }
        }

    private val paddingSize = context.resources.getDimensionPixelSize(R.dimen.dp8)
    val itemTouchHelper: ItemTouchHelper

    init {
        layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The header view type spans all three columns, and every image takes one
                    // column.
                    if (adapter?.getItemViewType(position) == R.layout.header_image_management) {
                        return 3
                    }
                    return 1
                }
            }
        }
        // Removes the first decoration already on the view and replaces it with grid spacing built
        // from the 8dp size.
        removeItemDecorationAt(0)
        addItemDecoration(GridSpacingItemDecoration(paddingSize, paddingSize, paddingSize))

        itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // The header row at adapter position 0 gets no movement flags, so it can never be
                // dragged.
                if (viewHolder.bindingAdapterPosition == 0) return 0
                return super.getMovementFlags(recyclerView, viewHolder)
            }

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val adapter = this@ImageManagementRecyclerView.adapter as ThumbnailAdapter? ?: return false
                // Adapter positions count the header, so one is subtracted to get image indices.
                // For example, with a header, dragging from position 3 to position 1 moves
                // images[2] to index 0.
                val from = viewHolder.bindingAdapterPosition - if (adapter.header) 1 else 0
                val to = target.bindingAdapterPosition - if (adapter.header) 1 else 0
                // A negative index means one end of the move is the header, and the move is
                // refused.
                if (from < 0 || to < 0) return false
                val imageList = adapter.images.toMutableList()
                // Removing the image and reinserting it shifts the items in between, so the moved
                // image lands exactly at index to.
                imageList.add(to, imageList.removeAt(from))
                adapter.images = imageList.toList()
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                TODO("Not implemented")
            }

        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        (adapter as? ThumbnailAdapter?)?.apply {
            header = true
            setupSelection(this)
        }
    }

    private fun setupSelection(adapter: ThumbnailAdapter) {
        val tracker = SelectionTracker.Builder<Long>(
            "imageManagement",
            this,
            object : ItemKeyProvider<Long>(ItemKeyProvider.SCOPE_CACHED) {
                override fun getKey(position: Int): Long {
                    // The header row's key is 0, so an image whose id is 0 could not be told apart
                    // from the header.
                    if (position == 0) return 0
                    return adapter.images[position - 1].id
                }

                // Position 0 is the header; an unknown key also maps to 0.
                override fun getPosition(key: Long): Int {
                    if (key == 0L) return 0
                    adapter.images.forEachIndexed { index, image ->
                        if (image.id == key) {
                            return index + 1
                        }
                    }
                    return 0
                }
            },
            SelectionDetailsLookup(this),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(
            object : SelectionTracker.SelectionPredicate<Long>() {
                override fun canSetStateForKey(key: Long, nextState: Boolean): Boolean {
                    // Selection changes are allowed only in delete mode, and never for the header,
                    // whether it is checked by key or by position.
                    return deleteMode && key != 0L
                }

                override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
                    return deleteMode && position != 0
                }

                override fun canSelectMultiple(): Boolean = true
            }
        ).build()
        adapter.selectionTracker = tracker
    }

    fun getSelectedImages() : List<Long>? {
        val adapter = adapter as ThumbnailAdapter?
        val tracker = adapter?.selectionTracker
        // An empty selection returns null. With no ThumbnailAdapter or no tracker, the comparison
        // sees null rather than 0, so the method returns an empty list instead.
        if (tracker?.selection?.size() == 0) return null
        val selection = mutableListOf<Long>()
        tracker?.selection?.forEach {
            selection.add(it)
        }
        return selection
    }

    fun endReorderMode() : List<Image>? {
        // Returns null when not reordering or when there is no adapter; otherwise the setter on
        // the next line also detaches the touch helper.
        if (!reorderMode || adapter == null) return null
        reorderMode = false
        val adapter = (adapter as ThumbnailAdapter)
        // Sort values are zero-based list positions that do not count the header; for example,
        // images A, B and C get 0, 1 and 2.
        adapter.images.forEachIndexed { index, image ->
            image.sort = index
        }
        return adapter.images.toList()
    }

    /**
     * Created on first use; holds the data-binding callbacks that follow deleteMode and
     * reorderMode.
     */
    val callbacks: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    /**
     * Sends the BR field id to every registered callback, with this view as the sender.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }


    class SelectionDetailsLookup(private val recyclerView: ImageManagementRecyclerView) : ItemDetailsLookup<Long>() {

        /**
         * Returns null when the touch lands on no child. Otherwise the holder under the touch must
         * be a ThumbnailViewHolder, whose itemDetails give the tracker its key.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
            return recyclerView.findChildViewUnder(e.x, e.y)?.let { view ->
                (recyclerView.getChildViewHolder(view) as ThumbnailViewHolder).itemDetails
            }
        }
    }


}
