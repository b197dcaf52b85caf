package com.galraro.app.market.sdk.data.paging;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.paging.FlowExtKt;
import androidx.paging.PageFetcher;
import androidx.paging.Pager$flow$2;
import androidx.paging.PagingConfig;
import androidx.work.impl.WorkerUpdater$$ExternalSyntheticLambda2;

import com.galraro.sdk.network.catalog.CatalogService;

import java.util.HashMap;

import kotlinx.coroutines.flow.ReadonlySharedFlow;

/**
 * Builds a paged listing stream for one query and filter set, shared and cached in the given
 * scope.
 */
public abstract class ListingDataSourceKt {
    public static final ReadonlySharedFlow getListingsPaginated(
            CatalogService catalogService,
            CloseableCoroutineScope coroutineScope,
            String query,
            HashMap filters
    ) {
        // Each page requests ten items; the initial load uses the paging library's default
        // multiple of that size.
        PagingConfig config = new PagingConfig(10);
        WorkerUpdater$$ExternalSyntheticLambda2 pagingSourceFactory = new WorkerUpdater$$ExternalSyntheticLambda2(catalogService, query, filters, 23);
        // cachedIn keeps loaded pages alive for the scope, so collectors that come later reuse
        // them instead of refetching.
        return FlowExtKt.cachedIn(new PageFetcher(new Pager$flow$2(pagingSourceFactory, null, 0), config).flow, coroutineScope);
    }
}
