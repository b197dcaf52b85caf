/*
 * Shows one of the user's listing lists as a paged column. UserListingScreen gets a
 * ListingViewModel for the given type, category and active flag, collects its paging stream, sets
 * the top bar title through the shared app state, and renders loading, empty and item rows.
 * getTitle maps each UserListingType to its title string resource. Tapping a row opens a sale when
 * the paged entry carries a sale code, otherwise the listing.
 */
package com.galraro.app.market.user

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.Job

import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.sale.SaleComposer
import com.galraro.app.market.summary.SaleLayout
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update

@Composable
fun UserListingScreen(
    appState: SharedAppState,
    category: String?,
    listingType: UserListingType,
    isActive: Boolean,
    viewModel: ListingViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                // The factory runs only when no ListingViewModel exists yet for this owner, so an
                // existing instance keeps the type, category and flag it was built with, even if
                // the screen later recomposes with new ones.
                ListingViewModel(appState.marketComponent, listingType, category, isActive)
            }
        }
    )
) {
    // Paging collection runs in the app-wide scope's context, minus its Job, instead of the default;
    // each access to pagingData[index] also prompts loads near that index.
    val pagingData = viewModel.listings.collectAsLazyPagingItems(
        appState.coroutineScope.coroutineContext.minusKey(Job)
    )

    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect below, which captures this value.
    val title = stringResource(getTitle(type = listingType))

    // Keyed on Unit, so the top bar is set once when the screen enters composition and not again
    // if the title changes later.
    LaunchedEffect(Unit) {
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = title,
                    actions = { },
                    icon = { UpIcon(navController = appState.navController) }
                )
            )
        }
    }

    LazyColumn(
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        // The spinner heads the list during any refresh, including the first load.
        if (pagingData.loadState.refresh == LoadState.Loading) {
            item {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp)
                )
            }
        }

        // Requiring an idle load state keeps the empty message hidden while the first page is
        // still loading, when the count is also zero.
        if (pagingData.loadState.isIdle && pagingData.itemCount == 0) {
            item {
                Text(
                    text = stringResource(R.string.user_listings_empty),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp)
                )
            }
        }

        // An entry can be null until its page is loaded, and an entry without a listing is
        // skipped; neither draws anything at that index.
        items(pagingData.itemCount) { index ->
            pagingData[index]?.let { data ->
                data.listing?.let { item ->
                    SaleLayout(
                        listing = item,
                        modifier = Modifier.clickable {
                            // Sold items open the sale, everything else the listing
                            if (data.saleCode != null) {
                                // The sale screen is keyed by the entry's sale code, while the row
                                // itself is drawn from data.listing.
                                appState.navController.navigate(SaleComposer.Sale(data.saleCode!!))
                            } else {
                                navigateToListing(
                                    controller = appState.navController,
                                    listingCode = item.code
                                )
                            }
                        }
                    )
                }
            }
        }

        // A bottom spinner shows while the next page is being appended.
        if (pagingData.loadState.append == LoadState.Loading) {
            item {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp)
                )
            }
        }
    }
}

@StringRes
fun getTitle(type: UserListingType): Int {
    // As an expression over a sealed class, this when must cover every UserListingType, so adding
    // a type fails to compile until it gets a title here.
    return when (type) {
        UserListingType.ActiveListing -> R.string.user_listings_title_active
        UserListingType.PendingListing -> R.string.user_listings_title_pending
        UserListingType.CancelledListing -> R.string.user_listings_title_canceled
        UserListingType.Purchased -> R.string.user_listings_title_bought
        UserListingType.ActiveSales -> R.string.user_listings_title_sold
        UserListingType.Subscriptions -> R.string.user_listings_title_subscribed
    }
}
