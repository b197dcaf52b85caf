/*
 * Renders a product page: a lazy list with a product header card and paged listings, a floating
 * copy of the count and Filters row that appears once the header scrolls away, and a modal sheet
 * for toggling filter choices. ProductViewModel supplies the product and the filter options, while
 * ListingsViewModel supplies the listings, their count and the applied filters, and takes each
 * toggle. One SheetState connects the header's Filters button to the sheet, which is composed only
 * while that state is visible. The file also sets the top bar, defines navigation helpers, and
 * registers the product graph through ProductNavigationLambda and AppStateFunction.
 */
package com.galraro.app.market.product

import com.galraro.app.market.buy.AppStateFunction
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.FilterAlt
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.navigation.toRoute
import androidx.paging.compose.collectAsLazyPagingItems
import com.galraro.app.market.R
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.listing.navigateToListing
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.detail.productHistoryGraph
import com.galraro.app.market.product.subscription.ProductSubscriptionComposer
import com.galraro.app.market.product.subscription.ProductSubscriptionScreen
import com.galraro.app.market.sell.CreateListingComposer
import com.galraro.app.market.summary.ListingLayout
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.Product
import kotlinx.coroutines.launch

/**
 * As a BoxScope extension it can only be called inside a Box. The count is printed as plain
 * decimal text, so zero or negative values show as they are.
 */
@Composable
fun BoxScope.CounterTag(
    count: Int,
    modifier: Modifier = Modifier
) {
    // The tag is pinned to the top end of the enclosing Box. The caller's modifier is applied
    // after the background and padding.
    Text(
        text = count.toString(),
        modifier = Modifier.align(Alignment.TopEnd).background(
            color = MaterialTheme.colorScheme.primary,
            shape = CircleShape,
        ).padding(horizontal = 4.dp).then(modifier),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * A single choice chip. When selected, the fill and the text switch to primary and onPrimary, and
 * the caller decides what a click does.
 */
@Composable
fun FilterChoice(
    choice: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The outer padding lies outside the border, and the inner 8.dp padding lies inside the filled
    // background. The click area is applied last, so it covers only the content inside that inner
    // padding.
    Text(
        text = choice,
        modifier = Modifier.padding(4.dp).border(
            2.dp,
            MaterialTheme.colorScheme.primary,
            MaterialTheme.shapes.small
        ).background(
            if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerLow,
            MaterialTheme.shapes.small
        ).padding(8.dp).clickable { onClick() },
        color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Lays out the choices of one filter option in a wrapping row, so long lists flow onto further
 * lines instead of scrolling sideways.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterChoices(
    option: FilterOption,
    selection: Set<String>,
    onToggleFilter: (FilterOption, String) -> Unit
) {
    // The slug is used both as the visible label and as the key checked against selection, so the
    // selection set must hold slugs.
    val choices = option.choices?.map { it.slug }
    // An option without choices renders nothing, not even an empty row.
    if (choices != null) {
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip reports its own option and slug, so a single callback can serve every
            // option.
            for (choice in choices) {
                FilterChoice(
                    choice,
                    selection.contains(choice),
                    onClick = { onToggleFilter(option, choice) })
            }
        }
    }
}

/**
 * The sheet's body: a title bar, then one list item per non-RANGE option. Close and Done both run
 * the same onClose, so neither button commits or discards anything here. Each tap has already gone
 * to viewModel.toggleFilter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterListingsSheet(
    filterOptions: List<FilterOption>,
    viewModel: ListingsViewModel,
    onClose: () -> Unit
) {

    // Starts as an empty map, so no choice shows as selected before the first emission.
    val filters by viewModel.filter.collectAsState(HashMap())

    // The title bar sits above the list and does not scroll with the choices.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shadow and the higher container colour set the bar apart from the options scrolling
        // beneath it.
        TopAppBar(
            title = { Text("Filters") },
            modifier = Modifier.shadow(8.dp),
            navigationIcon = {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Close, contentDescription = "Close")
                }
            },
            actions = {
                IconButton(onClick = onClose) {
                    Icon(Icons.Default.Done, contentDescription = "Done")
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
            )
        )
        // Options keep the given order. Because items are keyed by slug, two options with the same
        // slug would make LazyColumn throw for the duplicate key.
        LazyColumn() {
            for (option in filterOptions) {
                // RANGE options get no list item at all.
                if (option.type == "RANGE") {
                } else {
                    // An option with no entry in the map shows all of its choices unselected.
                    val selection = filters[option.slug]
                    // Keyed by option slug, the key the filter map and the requests use.
                    item(key = option.slug) {
                        // A null name falls back to the slug, so every option still gets a
                        // heading.
                        Text(
                            option.name ?: option.slug,
                            modifier = Modifier.padding(horizontal = 16.dp),
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The method reference sends each tap straight to the listings view model,
                        // and the sheet keeps no selection of its own.
                        FilterChoices(
                            option,
                            selection ?: emptySet(),
                            onToggleFilter = viewModel::toggleFilter
                        )
                    }
                }
            }
        }
    }
}

/**
 * ProductViewModel is created once per owner. ListingsViewModel is keyed by listingId, so
 * different listings in the same owner get separate instances.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductScreen(
    appState: SharedAppState,
    listingId: String,
    productViewModel: ProductViewModel = viewModel { ProductViewModel(appState.marketComponent.provideCatalogRepo(), listingId) },
    listingsViewModel: ListingsViewModel = viewModel(
        key = listingId,
        factory = viewModelFactory { initializer { ListingsViewModel(appState.marketComponent.provideCatalogRepo(), listingId) } }
    )
) {
    // Collection runs in the composition's default coroutine context.
    val product by productViewModel.product.collectAsState(initial = null)
    // Paged items are null at indices whose page has not loaded yet, which the item block below
    // handles.
    val listings =
        listingsViewModel.pagedList.collectAsLazyPagingItems()
    // Stays null until the options arrive, which keeps the filter sheet from being composed.
    val filterOptions by productViewModel.filters.collectAsState(initial = null)
    // The count is nullable, so the floating row below is skipped until a count exists.
    val listingCount by listingsViewModel.listingCount.collectAsState()
    // An empty map means no filters are applied, and ProductScrolledHeader relies on this when
    // deciding to keep its button at zero listings.
    val filters by listingsViewModel.appliedFilter.collectAsState()
    // The sheet skips the partly expanded state, so it opens fully or not at all.
    val filtersSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept outside the list so headerScrolled can read the scroll position.
    val lazyListState = rememberLazyListState()
    val density = LocalDensity.current
    // Height of the product header, updated once it has been measured
    var imageHeight by remember {
        // The starting guess is 124.dp in pixels. At a density of 2.75 that is 341 px.
        mutableStateOf(with(density) {
            124.dp.toPx()
        })
    }
    // Keyed on imageHeight so the threshold follows the measured header height instead of the
    // 124.dp starting guess.
    val headerScrolled by remember(imageHeight) {
        // With imageHeight at 341 px, index 0 at offset 200 gives false, while offset 350 or any
        // index of 1 or more gives true.
        derivedStateOf {
            // Fully collapsed or part of second item
            lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > imageHeight
        }
    }
    // Runs again on every product change. While the product is null the title is cleared.
    LaunchedEffect(product) {
        // Passing the model lets the top bar's alert action open the product's alert screen.
        appState.showProductTitle(product?.name, productViewModel)
    }
    Box {
        // The interop connection lets this list take part in nested scrolling with a View-based
        // parent that hosts the composition.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(1f).nestedScroll(rememberNestedScrollInteropConnection()),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // product is a delegated state, so it cannot be smart-cast. The null check above
            // guards the assertion.
            // The header, with its count row, is added once the product has loaded.
            if (product != null) item {
                // The header card scrolls away as the first list item, and the floating row below
                // replaces it.
                Card(
                    modifier = Modifier.padding(horizontal = 8.dp)
                ) {
                    // The measured Dp height is converted to pixels and written to imageHeight,
                    // which rebuilds the headerScrolled threshold.
                    ProductSheetHeader(
                        onHeaderHeightChange = { height -> imageHeight = with(density) { height.toPx() } },
                        density = density,
                        sheetState = filtersSheetState,
                        listingCount = listingCount,
                        product = product!!,
                        viewModel = productViewModel,
                        savedValues = filters,
                        appState = appState
                    )
                }
            }
            // peek reads an item without triggering a page load, unlike indexing into the list.
            // Loaded items are keyed by code, and placeholders fall back to their index.
            items(
                listings.itemCount,
                key = { index ->
                    val listing = listings.peek(index)
                    listing?.code ?: index
                }) { index ->
                val listing = listings[index]
                // Placeholders are null while their page is loading, and nothing is drawn for
                // them.
                listing?.let { listing ->
                    // Dividers go only between rows.
                    if (index != 0) {
                        // The divider is drawn above every row except the first.
                        HorizontalDivider(Modifier.padding(horizontal = 8.dp))
                    }
                    // Tapping a row opens that listing by its code on the app's nav controller.
                    ListingLayout(
                        listing,
                        Modifier.clickable { navigateToListing(appState.navController, listing.code) },
                        false,
                        null
                    )
                }
            }
        }
    }

    // This second copy of the count row is composed while headerScrolled is true, standing in for
    // the list item that has scrolled away.
    if (headerScrolled) Card(
        modifier = Modifier.padding(horizontal = 8.dp)
    ) {
        // It needs both the product and the listing count, matching the conditions under which the
        // in-list items appear.
        if (product != null) listingCount?.also { listingCount ->
            ProductScrolledHeader(filtersSheetState, listingCount, productViewModel, filters)
        }
    }

    // The sheet is composed only while its state is visible and filter options have loaded. show()
    // from ProductScrolledHeader is what makes it visible.
    if (filtersSheetState.isVisible && filterOptions != null) ModalBottomSheet(
        onDismissRequest = {
            appState.coroutineScope.launch {
                // hide() suspends until the animation ends, so it runs in the shared scope rather
                // than in the dismiss callback.
                filtersSheetState.hide()
            }
        },
        sheetState = filtersSheetState,
        sheetGesturesEnabled = false,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The filterOptions null check in the condition above covers this assertion.
        FilterListingsSheet(filterOptions!!, listingsViewModel) {
            // Done and Close hide the sheet in the shared scope, and the sheet leaves composition
            // once isVisible turns false.
            appState.coroutineScope.launch {
                filtersSheetState.hide()
            }
        }
    }
}

/**
 * The floating count and Filters row. It collects the filter options itself only to learn whether
 * they have loaded, since the sheet that its button opens needs them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductScrolledHeader(
    sheetState: SheetState,
    listingCount: Int,
    viewModel: ProductViewModel,
    filters: Map<String, Any>
) {
    // Until this is non-null the row draws nothing, so the floating Card stays empty.
    val filterOptions by viewModel.filters.collectAsState(initial = null)
    // Nothing is drawn until the filter options have loaded.
    if (filterOptions != null) Row(
        Modifier.fillMaxWidth(1f).padding(16.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The count both chooses the plural form and fills in the number in the string.
            Text(
                pluralStringResource(R.plurals.listing_count, listingCount, listingCount),
                style = MaterialTheme.typography.bodyLarge
            )
            Text("Free shipping", style = MaterialTheme.typography.labelMedium)
        }

        // This scope is tied to this header, so a pending show() is cancelled if the header leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()
        // The button also stays visible at zero listings when filters are applied, so those
        // filters can still be changed from here.
        if (listingCount > 0 || filters.isNotEmpty()) {
            // The button is shown when there is at least one listing or when filters are applied.
            // At zero listings with no filters it is hidden.
            OutlinedButton(onClick = {
                coroutineScope.launch {
                    // show() makes the shared state visible, and that is what composes the
                    // ModalBottomSheet in ProductScreen.
                    sheetState.show()
                }
            }) {
                BoxWithConstraints() {
                    // With no filters applied, the content gets top padding of 0.375 of the
                    // smaller bound, so bounds of 120.dp by 40.dp give 15.dp. With filters applied
                    // there is no padding.
                    BadgedBox(
                        badge = {},
                        modifier = if (filters.isEmpty()) Modifier.padding(
                            top = minOf(
                                this.maxWidth,
                                this.maxHeight
                            ) * 0.375f, start = 0.dp
                        ) else Modifier
                    ) {
                        // Shifted left so the icon sits closer to the button's start edge.
                        FilterAlt(Modifier.offset(x = (-8).dp))
                        // The label stays the same whether or not filters are applied, so only the
                        // padding above changes.
                        Text("Filters")
                    }
                }
            }
        }
    }
}

/** The filter icon of the filters button. */
@Composable
fun FilterAlt(modifier: Modifier) {
    // The description is null because the icon is decorative and the adjacent Filters text already
    // labels the button.
    Icon(Icons.Outlined.FilterAlt, contentDescription = null, modifier = modifier)
}

/**
 * Titles the top bar with the product's name, with the up button and the product alert action.
 */
private fun SharedAppState.showProductTitle(title: String?, model: ProductViewModel) {
    // Inside the lambdas below, the receiver changes, so the SharedAppState is captured here to
    // hand to ProductNavigationLambda.
    val state = this
    // The whole top bar display is replaced on every call, so a null title clears the previous
    // product's name.
    viewModel.updateScreenOptions {
        update(
            topAppBarDisplay = TopAppBarDisplay(
                title,
                actions = {
                    IconButton(onClick = ProductNavigationLambda(state, model, 0)) {
                        // The action's click handler comes from ProductNavigationLambda, built
                        // with this state and the model.
                        Icon(Icons.Outlined.NotificationsNone, contentDescription = "Alert me")
                    }
                },
                icon = { UpIcon(navController) }
            )
        )
    }
}

/** The product's price history. */
fun ProductViewModel.showPriceHistory(appState: SharedAppState) = ProductNavigationLambda(appState, this, 1)()

/** The trade-in offers for the product. */
fun ProductViewModel.showTradeInOffers(appState: SharedAppState) = ProductNavigationLambda(appState, this, 2)()

/** Opens the sell form for the product. */
fun ProductViewModel.sell(appState: SharedAppState, product: Product) {
    // The sell form is opened with the product's slug and name.
    appState.navController.navigate(CreateListingComposer.Create(product.slug, product.name))
}

/**
 * The product's screens: the product with its listings, its alert, details and price history.
 */
fun NavGraphBuilder.productScreen(appState: SharedAppState) {
    // The destinations are registered by invoking AppStateFunction on this builder.
    AppStateFunction(appState, 11).invoke(this)
}

/** The product graph, starting at the product's page. */
fun NavGraphBuilder.productGraph(appState: SharedAppState) {
    // Navigating to ProductGraph lands on the Product destination first.
    navigation<ProductComposer.ProductGraph>(startDestination = ProductComposer.Product::class) {
        // The graph contains only the destinations that productScreen registers.
        productScreen(appState)
    }
}

/**
 * Every call pushes a new back-stack entry, so opening the same product twice stacks two pages.
 */
fun navigateToProduct(controller: NavHostController, listingId: String) {
    // Opens the product route for the given listing id on the supplied controller.
    controller.navigate(ProductComposer.Product(listingId))
}
