package com.galraro.app.market.sdk.data.paging;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.paging.FlowExtKt;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$flow$2;
import androidx.paging.PagingConfig;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.ReadonlySharedFlow;

/**
 * Generic pager builder for callers that supply their own paging source factory.
 */
public abstract class PagingControllerKt {
    public static final ReadonlySharedFlow getPagingData(CloseableCoroutineScope coroutineScope, int pageSize, Function0 pagingSourceFactory) {
        PagingConfig config = new PagingConfig(pageSize);
        // Caching in the scope lets the flow survive re-collection; it stops when that scope is
        // closed.
        return FlowExtKt.cachedIn(new PageFetcher(new Pager$flow$2(pagingSourceFactory, null, 0), config).flow, coroutineScope);
    }
}
