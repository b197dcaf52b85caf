package com.galraro.app.market.sdk.data.paging;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;
import androidx.paging.CachedPagingDataKt;

import com.galraro.sdk.network.error.LoadingState;
import com.galraro.sdk.network.error.NetworkError;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Generic pager builder for callers that supply their own paging source factory.
 */
public abstract class PagingControllerKt {
    public static final <K, V> Flow<PagingData<V>> getPagingData(CoroutineScope coroutineScope, int pageSize, Function0<? extends PagingSource<K, V>> pagingSourceFactory) {
        PagingConfig config = new PagingConfig(pageSize);
        // Caching in the scope lets the flow survive re-collection; it stops when that scope is
        // closed.
        return CachedPagingDataKt.cachedIn(new Pager<K, V>(config, null, (Function0<PagingSource<K, V>>) pagingSourceFactory).getFlow(), coroutineScope);
    }

    /**
     * Maps the pager's load states to a LoadingState: a failed refresh or append becomes Error
     * with the error's display text, a running refresh Loading, anything else Loaded.
     */
    public static final LoadingState getLoadingState(CombinedLoadStates loadState) {
        LoadState failed = loadState.getRefresh() instanceof LoadState.Error ? loadState.getRefresh()
                : loadState.getAppend() instanceof LoadState.Error ? loadState.getAppend() : null;
        if (failed != null) {
            Throwable error = ((LoadState.Error) failed).getError();
            String display = error instanceof NetworkError ? ((NetworkError) error).displayString : error.getMessage();
            return new LoadingState.Error(display, error instanceof Exception ? (Exception) error : new Exception(error));
        }
        if (loadState.getRefresh() instanceof LoadState.Loading) {
            return LoadingState.Loading.INSTANCE;
        }
        return LoadingState.Loaded.INSTANCE;
    }
}
