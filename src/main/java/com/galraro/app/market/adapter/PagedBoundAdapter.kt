/*
 * Base RecyclerView adapter backed by one AsyncPagingDataDiffer. Subclasses supply item identity
 * through getDiffCallback, and the differ pushes list changes back into this adapter. Item lookup,
 * refresh and load-state listeners all go through that same differ.
 */
package com.galraro.app.market.adapter

import android.util.Log
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import kotlinx.coroutines.flow.Flow

abstract class PagedBoundAdapter<T : Any> protected constructor(onItemClick: (Any?) -> Unit) :
    BoundAdapter(onItemClick) {

    protected abstract fun getDiffCallback(): DiffUtil.ItemCallback<T>

    /**
     * Built while the base class is being constructed, so getDiffCallback runs before any subclass
     * field is initialized and must not depend on one.
     */
    protected val pagedListDiffer = AsyncPagingDataDiffer(
        diffCallback = getDiffCallback(),
        updateCallback = AdapterListUpdateCallback(this)
    )

    private val loadStateFlow: Flow<CombinedLoadStates> = pagedListDiffer.loadStateFlow

    open fun getItem(index: Int): T? = pagedListDiffer.getItem(index)

    fun refresh() = pagedListDiffer.refresh()

    fun addLoadedListener(listener: (CombinedLoadStates) -> Unit) {
        pagedListDiffer.addLoadStateListener(listener)
    }

    /**
     * Each call registers another listener and creates a new footer. The footer follows the append
     * load state, while refresh errors are only logged.
     */
    fun withLoadStateFooter(retry: () -> Unit): ConcatAdapter {
        val footerAdapter = LoadingFooterAdapter(retry)
        pagedListDiffer.addLoadStateListener { loadStates ->
            footerAdapter.loadState = loadStates.append
            if (loadStates.refresh is LoadState.Error) {
                Log.e("Paging", "Error loading page", (loadStates.refresh as LoadState.Error).error)
            }
        }
        return ConcatAdapter(this, footerAdapter)
    }
}
