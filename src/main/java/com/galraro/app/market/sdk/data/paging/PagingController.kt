/*
 * Shared helpers for the paged screens. getPagingData turns a source factory into a cached
 * PagingData flow, and getLoadingState folds the pager's combined load states into a single
 * LoadingState for the UI.
 */
package com.galraro.app.market.sdk.data.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Generic pager builder for callers that supply their own paging source factory.
 */
fun <K : Any, V : Any> getPagingData(
    coroutineScope: CoroutineScope,
    pageSize: Int,
    pagingSourceFactory: () -> PagingSource<K, V>
): Flow<PagingData<V>> {
    // Only the page size is set, so every other PagingConfig value, such as placeholders and
    // prefetch distance, keeps the library default.
    val config = PagingConfig(pageSize)
    // Caching in the scope lets the flow survive re-collection; it stops when that scope is
    // closed.
    return Pager(config, null, pagingSourceFactory).flow.cachedIn(coroutineScope)
}

/**
 * Maps the pager's load states to a LoadingState: a failed refresh or append becomes Error with the
 * error's display text, a running refresh Loading, anything else Loaded.
 */
fun getLoadingState(loadState: CombinedLoadStates): LoadingState {
    // A refresh error takes precedence over an append error. Prepend errors are never examined, so
    // a failure only there still reports Loading or Loaded.
    val failed = (loadState.refresh as? LoadState.Error) ?: (loadState.append as? LoadState.Error)
    if (failed != null) {
        val error = failed.error
        val display = (error as? NetworkError)?.displayString ?: error.message
        // A Throwable that is not an Exception, such as an Error, is wrapped, so
        // LoadingState.Error always receives an Exception.
        return LoadingState.Error(display, error as? Exception ?: Exception(error))
    }
    return if (loadState.refresh is LoadState.Loading) LoadingState.Loading else LoadingState.Loaded
}
