/*
 * Shows a product's price history. A screen reads prices, the product and a loading state from a
 * ProductViewModel, sets the top app bar title and, once loaded, draws a line graph and a grid of
 * prices per variation. The navigation entry takes that view model from the product screen's back
 * stack entry, so both screens share one instance and this route can only open while the product
 * screen is on the back stack. The grid has one date or label column plus one column per
 * variation, under a separate header row that names the variations in the chart colors.
 */
package com.galraro.app.market.product.detail

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.compose.UpIcon
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.ProductComposer
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.ui.theme.GalraroTheme
import com.galraro.app.market.view.TopAppBarDisplay
import com.galraro.app.market.view.update
import com.galraro.sdk.logic.DateUtils
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.network.error.LoadingState

@Composable
fun ProductHistoryScreen(
    appState: SharedAppState,
    slug: String,
    model: ProductViewModel = viewModel(factory =
    viewModelFactory {
        // viewModel returns an existing ProductViewModel from the scope if there is one, so this
        // factory and its slug only matter when the first instance is created.
        initializer { ProductViewModel(appState.marketComponent.provideCatalogRepo(), slug) }
    }
    )
) {
    val prices by model.prices.collectAsState()
    val product by model.product.collectAsState()
    val loadingState by model.priceLoadingState.collectAsState()
    val context = LocalContext.current

    // Keyed on product, so it runs again when the product arrives: the title uses the price
    // history string while product is null, then the product name, and a Crashlytics breadcrumb is
    // logged on each run.
    LaunchedEffect(product) {
        FirebaseCrashlytics.getInstance().log("Show product history: $slug")
        appState.viewModel.updateScreenOptions {
            update(
                topAppBarDisplay = TopAppBarDisplay(
                    title = product?.name
                        ?: context.getString(R.string.device_info_price_history),
                    {},
                    icon = { UpIcon(appState.navController) }
                ))
        }
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ErrorBanner(loadingState)
        // Only Loading and Loaded draw content; for any other state the column holds just the
        // error banner.
        when {
            loadingState == LoadingState.Loading -> {
                CircularProgressIndicator()
            }
            loadingState == LoadingState.Loaded -> {
                // Loaded with null prices draws nothing below the banner.
                prices?.let {
                    // The graph and the chart both receive this same color array.
                    val lineColors = integerArrayResource(R.array.line_chart_colors)
                    PriceLineGraph(it, lineColors)
                    PriceVariantChart(it, lineColors)
                }
            }
        }
    }
}

fun NavGraphBuilder.productHistoryGraph(appState: SharedAppState) {
    composable<ProductHistoryComposer.History> { navBackStackEntry ->
        val id: ProductHistoryComposer.History = navBackStackEntry.toRoute()
        // Remembered per back stack entry so the lookup runs once. getBackStackEntry throws if no
        // Product entry is on the back stack, so this screen must be reached from the product
        // screen.
        val parentViewModelStoreOwner = remember(navBackStackEntry) {
            appState.navController.getBackStackEntry<ProductComposer.Product>()
        }
        // Passing the parent entry as ViewModelStoreOwner makes this screen reuse the product
        // screen's ProductViewModel instead of its default scope, so both observe the same state.
        ProductHistoryScreen(appState,
            id.slug,
            viewModel(viewModelStoreOwner = parentViewModelStoreOwner,
                factory = viewModelFactory {
                    initializer { ProductViewModel(appState.marketComponent.provideCatalogRepo(), id.slug) }
                }
            ))
    }
}

/**
 * Callers map missing values to 0, so 0 means no price here. It shows the price_na string in the
 * dimmer text54 color; any other value shows as digits, with a leading dollar sign when withDollar
 * is set, e.g. 25 becomes "$25".
 */
@Composable
fun PriceChartDataCell(price: Int, withDollar: Boolean = false) {
    val priceLabel = when {
        price == 0 -> stringResource(R.string.price_na)
        withDollar -> "$$price"
        else -> "$price" }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        HorizontalDivider(modifier = Modifier.weight(1f).fillMaxHeight())
        Text(priceLabel,
            color = when {
                price == 0 -> GalraroTheme.colors.text54
                else -> GalraroTheme.colors.text87
            },
            modifier = Modifier
                .wrapContentSize(Alignment.CenterEnd)
                .padding(vertical = 16.dp, horizontal = 16.dp)
                .align(Alignment.End),
            fontFamily = FontFamily.Monospace)
    }
}

/**
 * A ColumnScope extension, so the header Surface and the grid below it stack in the caller's
 * Column.
 */
@Composable
fun ColumnScope.PriceVariantChart(
    price: ProductPrice,
    lineColors: IntArray
) {
    val numVars = price.variations.size
    // Despite its name, this is the grid's column count: one date or label column plus one per
    // variation, e.g. 3 variations give 4 columns.
    val numRows = numVars + 1
    // Reversed once here, so the last entry of price.history is drawn in the first row.
    val history = price.history.reversed()
    val priceChartLazyGridState = rememberLazyGridState()
    // derivedStateOf makes isAtTop change only when the top or not-top result flips, not on every
    // scroll offset change.
    val isAtTop by remember {
        derivedStateOf {
            priceChartLazyGridState.firstVisibleItemIndex == 0 &&
                priceChartLazyGridState.firstVisibleItemScrollOffset == 0
        }
    }
    // The header only gets elevation once the grid is scrolled.
    val elevation = animateDpAsState(if (isAtTop) 0.dp else 1.dp, label = "elevation")
    // The header sits outside the grid, so it stays visible while the rows scroll.
    Surface(tonalElevation = elevation.value, shadowElevation = elevation.value) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // The weighted spacer takes the slot over the date column. Each variation name has the
            // same weight 1f, so it sits above its price column.
            Spacer(Modifier
                .fillMaxWidth()
                .weight(1f))
            // Colors cycle by index: with 5 variations and 3 colors, variation 3 reuses color 0. A
            // null name falls back to the slug.
            price.variations.forEachIndexed { j, v ->
                Text(
                    text = v.name ?: v.slug,
                    color = Color(lineColors[j % lineColors.size]),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp, horizontal = 16.dp)
                        .weight(1f),
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.Medium)
            }
        }
    }
    // The grid fills cells row by row, so each run of numRows items forms one visible row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(numRows),
        state = priceChartLazyGridState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // The first cell of each summary row names it in the date column, so the price cells line
        // up under the variation headers.
        item(key = "date label") { PriceSummaryLabel(R.string.device_history_average) }
        // Missing summary values become 0, which shows as price_na. Only the average row gets
        // dollar signs.
        items(count = price.variations.size, contentType = { "price" }, itemContent = { j ->
            val v = price.variations[j]
            PriceChartDataCell(v.recentAverage ?: 0, withDollar = true)
        })
        item(contentType = "date label") { PriceSummaryLabel(R.string.device_history_last_sold) }
        items(count = price.variations.size, contentType = { "price" }, itemContent = { j ->
            val v = price.variations[j]
            PriceChartDataCell(v.lastSold ?: 0)
        })
        item(contentType = "date label") { PriceSummaryLabel(R.string.device_history_low) }
        items(count = price.variations.size, contentType = { "price" }, itemContent = { j ->
            val v = price.variations[j]
            PriceChartDataCell(v.currentLow ?: 0)
        })
        // One grid row per history entry: the date cell followed by one price cell per variation.
        for (k in 0 until price.history.size * numRows) {
            // k walks the flattened rows. With 2 variations numRows is 3, so k = 4 gives
            // history[1] and j = 1, the first price cell of the second history row.
            val day = history[k / numRows]
            val j = k % numRows
            item(contentType = if (j == 0) "date label" else "price") {
                if (j == 0) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        HorizontalDivider()
                        Text(fontSize = 14.sp, text = with(DateUtils) { day.date.formatNoDay() },
                            modifier = Modifier
                                .wrapContentWidth(Alignment.End)
                                .padding(vertical = 16.dp, horizontal = 16.dp)
                                .align(Alignment.End))
                    }
                } else {
                    // This is the price of variation j - 1. day.prices needs at least one entry
                    // per variation for this index to exist.
                    PriceChartDataCell(day.prices[j - 1])
                } }
        }
    }
}

/**
 * productHistoryGraph looks up the product screen's back stack entry, so call this only while that
 * screen is on the back stack.
 */
fun NavController.navigateToProductHistory(slug: String) {
    navigate(ProductHistoryComposer.History(slug))
}

/** Grid cell: divider above the right-aligned name of a summary row ("average", "last sold", "low"). */
@Composable
private fun PriceSummaryLabel(@StringRes label: Int) {
    Column {
        HorizontalDivider()
        // The label is right-aligned three ways: wrapContentWidth, align and TextAlign.End.
        Text(
            text = stringResource(label),
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.End),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.End
        )
    }
}
