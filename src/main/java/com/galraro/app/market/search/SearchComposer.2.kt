package com.galraro.app.market.search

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.navigateToProduct
import com.galraro.app.market.summary.ProductLayoutShort
import com.galraro.sdk.model.Row as SearchRow

@Composable
fun BrowseCarrierScreen(state: SharedAppState, carrier: String, title: String?, viewModel: CarrierViewModel = viewModel { CarrierViewModel(state, carrier) }) {
    val repo = viewModel.repo
    val scope = viewModel.viewModelScope
    val carrierId = viewModel.carrier
    // A new Pager is built on every recomposition. Only cachedIn on the view model's scope lets
    // the paged data outlive a single composition.
    val pager = Pager(PagingConfig(20)) { repo.carrierSource(carrierId) }
    val pagerFlow = pager.flow.cachedIn(scope)
    // Paging items are collected on the shared app coroutine context, not on the composition's own
    // context.
    val items = pagerFlow.collectAsLazyPagingItems(state.coroutineScope.coroutineContext)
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
    }
}

@Composable
fun SearchScreen(state: SharedAppState, queryText: String?, viewModel: SearchViewModel = viewModel { SearchViewModel(state) }) {
    val coroutineScope = state.coroutineScope
    // Seeds the query flow once per incoming query text
    remember(queryText) {
        // A null query leaves the current query as it is, so earlier input is kept.
        if (queryText != null) {
            viewModel.currentQuery.value = queryText
            true
        } else null
    }
    val rows by viewModel.search.collectAsState(null, coroutineScope.coroutineContext)
    // Seeded with queryText so the field shows the passed-in text before the flow emits.
    val historyResult = viewModel.currentQuery.collectAsState(queryText, coroutineScope.coroutineContext)
    val loadingResult = viewModel.loadingState.collectAsState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs once per composition entry. It starts the search with whatever query value is current
    // at that moment.
    LaunchedEffect(Unit) {
        viewModel.startSearch(state, context, historyResult.value)
    }
    var active by remember { mutableStateOf(false) }
    // This is a plain FocusRequester with no remember, so it is rebuilt on each recomposition. It
    // must stay attached through the focusRequester modifier below before requestFocus runs.
    val focusRequester = FocusRequester()
    Box(modifier = Modifier
        .fillMaxSize()
        .semantics { }) {
        DockedSearchBar(
            inputField = {
                SearchBarDefaults.InputField(
                    query = historyResult.value ?: "",
                    onQueryChange = { viewModel.currentQuery.value = it },
                    onSearch = {
                        keyboardController?.hide()
                        active = false
                        viewModel.submitQuery(state, it)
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
            if (loadingResult.value == true) {
                item { CircularProgressIndicator() }
            }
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
                    Text("", style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp, lineHeight = 10.sp))
                })
            }
        }
        val products = item.products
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
                Text(item.count.toString(), style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
fun SearchSectionScreen(state: SharedAppState, type: String, title: String?, queryText: String?, viewModel: SearchSectionViewModel = viewModel { SearchSectionViewModel(state, queryText, type) }) {
    // Paging data comes from the view model's pager, so it persists across recompositions.
    val items = viewModel.pager.collectAsLazyPagingItems()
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
        }
    }
}
