/*
 * Lays out the whole trade-in list as one LazyColumn. It starts with a header that holds the
 * product and the filter row. A loading row or a redirecting row shows only while its state is
 * loading. Then comes one card per loaded offer, and a trailing row while the next page is
 * appended. The product, stats, filters and referral state are read through State values during
 * composition, so a change to any of them recomposes the list. getFilterCount turns the filter
 * options into the number shown on the filter row.
 */
package com.galraro.app.market.sell.tradein

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.galraro.app.market.view.ComposeScreenOptions
import com.galraro.sdk.logic.form.createFilterSet
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.network.error.LoadingState

internal class TradeinComposerContent(
    private val pagedList: LazyPagingItems<Offer>,
    private val owner: TradeinFragmentComposer,
    private val screenOptions: ComposeScreenOptions,
    private val productState: State<Product?>,
    private val statsState: State<TradeIn?>,
    private val filterOptionsState: State<List<FilterOption>?>,
    private val referralLoadingState: State<LoadingState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Header with the product and the filter row
            item {
                // The product may still be null here, and ProductHeader is handed that null as is.
                owner.ProductHeader(productState.value)

                // Until the filter options arrive, the badge count is 0. Otherwise each filter's
                // checked choices are summed, so filters with 2 and 1 checked choices give 3. A
                // null filter set also counts as 0.
                val filterOptions = filterOptionsState.value
                owner.ProductFilterRow(
                    screenOptions,
                    createStatText(statsState.value),
                    if (filterOptions != null) getFilterCount(filterOptions) else 0,
                )
            }

            // This row shows only during a full refresh, above any offers already listed.
            // Appending a page is handled by the row at the bottom.
            if (pagedList.loadState.refresh == LoadState.Loading) {
                item(content = ComposableSingletonsTradeinComposerKt.loadingItem)
            }

            // Referral loading does not depend on paging, so this row can show at the same time as
            // the refresh row.
            if (referralLoadingState.value == LoadingState.Loading) {
                item(content = ComposableSingletonsTradeinComposerKt.redirectingItem)
            }

            // Keys come from the paging items, so offers keep their identity as pages load. A null
            // entry at an index renders nothing, with neither a card nor a divider.
            items(
                count = pagedList.itemCount,
                key = pagedList.itemKey(),
                contentType = pagedList.itemContentType(),
            ) { i ->
                pagedList[i]?.let { offer ->
                    owner.OfferCard(
                        options = screenOptions,
                        offer = offer,
                    )

                    // Every rendered card is followed by a divider, the last one included.
                    Divider()
                }
            }

            if (pagedList.loadState.append == LoadState.Loading) {
                item(content = ComposableSingletonsTradeinComposerKt.appendLoadingItem)
            }
        }
    }
}

/** The number of checked choices over all filters, as the product screen's filter button counts them. */
internal fun getFilterCount(filters: List<FilterOption>): Int =
    filters.createFilterSet()?.values?.sumOf { it.size } ?: 0
