/*
 * Wraps LocalListingDataSource in a Pager with 10-item pages. A new source is created on each
 * factory call, and the flow is cached in the given scope.
 */
@file:JvmName("LocalListingDataSourceKt")

package com.galraro.app.market.sdk.data.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.galraro.sdk.network.local.LocalRepo
import kotlinx.coroutines.CoroutineScope

fun LocalRepo.getListingsPaginated(scope: CoroutineScope, metroSlug: String) =
    Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { LocalListingDataSource(this, metroSlug) }
    ).flow.cachedIn(scope)
