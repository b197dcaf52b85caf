/*
 * Builds the Compose search and browse screens and registers the carrier browse route.
 * BrowseCarrierScreen and SearchSectionScreen page products through Paging and show them as
 * clickable short product rows that open the product page. SearchScreen feeds a search bar into
 * SearchViewModel and lists the result rows with SearchSectionLayout, which shows a few products
 * and links to SearchSectionScreen for the rest. Each screen titles the shared top bar once on
 * entry through SharedAppState.navigate.
 */
package com.galraro.app.market.search

import com.galraro.app.market.sdk.data.paging.CarrierProductsDataSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DockedSearchBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.paging.LoadState
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.navigateToProduct
import com.galraro.app.market.summary.ProductLayoutShort
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.model.Row as SearchRow
import kotlinx.coroutines.Job

/**
 * Lists a carrier's products, 20 a page. The default view model is created with the carrier passed
 * in, and viewModel returns the stored instance on later compositions, so the carrier read below
 * is always the one from first creation.
 */
@Composable
fun BrowseCarrierScreen(state: SharedAppState, carrier: String, title: String?, viewModel: CarrierViewModel = viewModel { CarrierViewModel(state.marketComponent.provideCatalogRepo(), carrier) }) {
    val repo = viewModel.repo
    val scope = viewModel.viewModelScope
    val carrierId = viewModel.carrier
    // The Pager and its cached flow are remembered per carrier. cachedIn on the view model's scope
    // lets the paged data outlive a single composition.
    val pager = remember(repo, carrierId) { Pager(PagingConfig(20)) { repo.carrierSource(carrierId) } }
    val pagerFlow = remember(pager, scope) { pager.flow.cachedIn(scope) }
    // Paging items are collected on the shared app coroutine context, not on the composition's own
    // context.
    val items = pagerFlow.collectAsLazyPagingItems(state.coroutineScope.coroutineContext.minusKey(Job))
    // Keyed on Unit, so the top bar is titled once when the screen enters composition and not
    // again when title changes.
    LaunchedEffect(Unit) {
        state.navigate(title)
    }
    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(top = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Reading items[idx] triggers loading of further pages as the list scrolls. Null slots are
        // placeholders and render nothing.
        items(items.itemCount) { idx ->
            items[idx]?.let { product ->
                ProductLayoutShort(product, Modifier.clickable {
                    navigateToProduct(state.navController, product.slug)
                })
            }
        }
        // The append item goes after the last loaded product while the next page loads.
        if (items.loadState.append is LoadState.Loading) {
            item { ComposableSingletonsBrowseCarrierComposer.BrowseCarrierLoadingItem(this) }
        }
        // On the first load this is the only item; on later refreshes it follows the products
        // already loaded.
        if (items.loadState.refresh is LoadState.Loading) {
            item { ComposableSingletonsBrowseCarrierComposer.BrowseCarrierEmptyItem(this) }
        }
    }
}

/**
 * The query comes from the route's text or from typing, results come from viewModel.search, and a
 * progress spinner follows viewModel.loadingState. Typing only updates currentQuery. Submitting
 * from the keyboard hides the keyboard, collapses the bar and calls submitQuery.
 */
@Composable
fun SearchScreen(state: SharedAppState, queryText: String?, viewModel: SearchViewModel = viewModel { SearchViewModel(state.marketComponent.provideCatalogRepo()) }) {
    val coroutineScope = state.coroutineScope
    // Seeds the query flow once per incoming query text
    remember(queryText) {
        // A null query leaves the current query as it is, so earlier input is kept.
        if (queryText != null) {
            viewModel.currentQuery.value = queryText
            // The returned value is never used; remember only serves to key the write to
            // queryText.
            true
        } else null
    }
    // Removing the Job makes the collector use the app scope's other context elements, such as its
    // dispatcher, while its lifetime stays bound to this composition.
    val rows by viewModel.search.collectAsState(null, coroutineScope.coroutineContext.minusKey(Job))
    // Seeded with queryText so the field shows the passed-in text before the flow emits.
    val historyResult = viewModel.currentQuery.collectAsState(queryText, coroutineScope.coroutineContext.minusKey(Job))
    // Called without an initial value, which requires loadingState to be a StateFlow; its current
    // value is available at once.
    val loadingResult = viewModel.loadingState.collectAsState()
    // The keyboard controller can be null when none is available, hence the safe call on submit.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs once per composition entry. It starts the search with whatever query value is current
    // at that moment.
    LaunchedEffect(Unit) {
        viewModel.startSearch(historyResult.value)
    }
    // active is held only in remember, so the bar's expanded state resets whenever the screen
    // leaves composition, including on a configuration change.
    var active by remember { mutableStateOf(false) }
    // This is a plain FocusRequester with no remember, so it is rebuilt on each recomposition. It
    // must stay attached through the focusRequester modifier below before requestFocus runs.
    val focusRequester = FocusRequester()
    Box(modifier = Modifier
        .fillMaxSize()
        .semantics { }) {
        // The bar's expanded content is empty. Only its input field is used, and the results
        // appear in the list below it.
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = historyResult.value ?: "",
                    onQueryChange = { viewModel.currentQuery.value = it },
                    onSearch = {
                        keyboardController?.hide()
                        active = false
                        viewModel.submitQuery(it)
                    },
                    expanded = active,
                    onExpandedChange = { active = it },
                )
            },
            expanded = active,
            onExpandedChange = { active = it },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 16.dp)
                .semantics { }
                .focusRequester(focusRequester),
        ) {
        }
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(16.dp, 80.dp, 16.dp, 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spinner sits as the first list item, above any rows already loaded.
            if (loadingResult.value is LoadingState.Loading) {
                item { CircularProgressIndicator() }
            }
            // Before the first emission rows is null, so only the spinner, if any, is shown.
            rows?.let { list ->
                items(list) { row ->
                    SearchSectionLayout(row, state, viewModel)
                    // Rows are compared with != against the last element, which is an equality
                    // check. A row equal to the last row also skips its divider.
                    if (row != rows?.last())
                        HorizontalDivider()
                }
            }
        }
    }
    // This effect is declared after the layout. By the time it runs, the search bar's
    // focusRequester modifier is attached.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows one search result row: its title, up to four products and, when count is above 4, two
 * controls that open SearchSectionScreen through the Section route with the row's type, text and
 * the view model's lastQuery. For such rows type must be non-null, or a click throws
 * NullPointerException.
 */
@Composable
fun SearchSectionLayout(item: SearchRow, state: SharedAppState, lastQuery: SearchViewModel, modifier: Modifier = Modifier) {
    // The modifier parameter is not applied; the column always uses its own padding.
    Column(modifier = Modifier.padding(vertical = 16.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Rows without text are titled "Other".
            Text(text = item.text ?: "Other")
            // The header button and the bottom TextButton both appear only when count exceeds 4.
            // Both navigate to the same section.
            if (item.count > 4) { //showSeeAll
                Button(onClick = {
                    state.navController.navigate(SearchSectionComposer.Section(item.type!!, item.text, lastQuery.lastQuery))
                }, modifier = Modifier.height(24.dp), shape = MaterialTheme.shapes.small, contentPadding = PaddingValues(2.dp), content = {
                    Text(stringResource(R.string.more), style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp, lineHeight = 10.sp))
                })
            }
        }
        val products = item.products
        // A null product list leaves only the title and any see-all controls.
        if (products != null) {
            // Exactly four products are all shown; any other count shows at most three. With five
            // or more, the row count passes 4 and the see-all controls take over the rest.
            val list = if (products.size == 4) products.take(4) else products.take(3)
            list.forEach { product ->
                ProductLayoutShort(product, modifier = Modifier.clickable {
                    navigateToProduct(state.navController, product.slug)
                })
            }
        }
        if (item.count > 4) { //showSeeAll
            TextButton(onClick = {
                state.navController.navigate(SearchSectionComposer.Section(item.type!!, item.text, lastQuery.lastQuery))
            }) {
                // The bottom button's label is the row's total count as a number, for example 12,
                // not a localized text.
                Text(item.count.toString(), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

/**
 * Shows the full list of one search section, paged by SearchSectionViewModel. The search bar here
 * is for display only: it shows the original query, ignores typing and searching, and any attempt
 * to expand it pops back to the previous screen.
 */
@Composable
fun SearchSectionScreen(state: SharedAppState, type: String, title: String?, queryText: String?, viewModel: SearchSectionViewModel = viewModel { SearchSectionViewModel(state.marketComponent.provideCatalogRepo(), queryText, type) }) {
    // Paging data comes from the view model's pager, so it persists across recompositions.
    val items = viewModel.pager.collectAsLazyPagingItems()
    // Titles the top bar once on entry, as the carrier screen does.
    LaunchedEffect(Unit) {
        state.navigate(title)
    }
    Box {
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = queryText ?: "",
                    onQueryChange = { },
                    onSearch = { },
                    expanded = false,
                    onExpandedChange = { state.navController.popBackStack() },
                    placeholder = { Text(title ?: "") },
                )
            },
            expanded = false,
            onExpandedChange = { },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(vertical = 16.dp)
                .semantics { },
        ) {
        }
        LazyColumn(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            contentPadding = PaddingValues(16.dp, 80.dp, 16.dp, 16.dp)) {
            // The title is the first list item and scrolls away with the products.
            item { Text(title ?: "") }
            items(items.itemCount) { idx ->
                items[idx]?.let { product ->
                    ProductLayoutShort(product, Modifier.clickable {
                        navigateToProduct(state.navController, product.slug)
                    })
                }
            }
            // appendLoadingItem and refreshLoadingItem are top-level vals, so the same lambda
            // instances are passed on every recomposition.
            if (items.loadState.append is LoadState.Loading) item(content = appendLoadingItem)
            if (items.loadState.refresh is LoadState.Loading) item(content = refreshLoadingItem)
        }
    }
}

/** The spinner after the last product while the next page loads. */
val appendLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ComposableSingletonsSearchSectionComposer.SearchSectionLoadingItem(this)
}

/** The spinner in place of the products while the first page loads. */
val refreshLoadingItem: @Composable LazyItemScope.() -> Unit = {
    ComposableSingletonsSearchSectionComposer.SearchSectionEmptyItem(this)
}

/** The products of the carrier a browse item names. */
private fun CatalogRepo.carrierSource(carrier: String): PagingSource<Int, Product> =
    CarrierProductsDataSource(this, carrier)

/** Titles the top bar with the screen's title, with the up button. */
private fun SharedAppState.navigate(title: String?) {
    // Passes the view model a block that calls update with a new top bar display: the title, which
    // may be null, and an up icon bound to this state's navController.
    viewModel.updateScreenOptions {
        update(topAppBarDisplay = TopAppBarDisplay(title, icon = { UpIcon(navController) }))
    }
}

/**
 * Registers the type-safe Carrier route. The slug and title are decoded from the back stack entry
 * with toRoute and passed to BrowseCarrierScreen.
 */
fun NavGraphBuilder.browseCarrierGraph(state: SharedAppState) {
    composable<BrowseCarrierComposer.Carrier> { entry ->
        val carrier = entry.toRoute<BrowseCarrierComposer.Carrier>()
        BrowseCarrierScreen(state, carrier.slug, carrier.title)
    }
}

/** The search view model on the component's catalog repo. */
fun SearchViewModel(component: MarketComponent): SearchViewModel = SearchViewModel(component.provideCatalogRepo())
