package com.galraro.app.market.product.detail

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galraro.app.market.R
import com.galraro.app.market.compose.ErrorBanner
import com.galraro.app.market.navigation.SharedAppState
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.ui.theme.LocalGalraroColors
import com.galraro.sdk.model.ProductPrice
import com.galraro.sdk.network.error.LoadingState
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer

@Composable
fun ProductDetailScreen(
    state: SharedAppState,
    productId: String,
    viewModel: ProductViewModel = viewModel { ProductViewModel(state, productId) },
) {
    val context = LocalContext.current
    // Keyed on Unit so the top bar is set once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        state.showProductTopBar(context)
    }

    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        productDetailItems()
    }
}

@Composable
fun ProductHistoryScreen(
    state: SharedAppState,
    productId: String,
    viewModel: ProductViewModel,
) {
    val prices by viewModel.prices.collectAsState()
    val product by viewModel.product.collectAsState()
    val priceLoadingState by viewModel.priceLoadingState.collectAsState()
    val context = LocalContext.current

    // Re-run whenever the product changes, so the top bar can show product details once they load.
    LaunchedEffect(product) {
        state.showHistoryTopBar(context, productId, product)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ErrorBanner(priceLoadingState)

        // The chart and table appear only after a successful load; in any other state only the
        // error banner and, while loading, the spinner are shown.
        if (priceLoadingState == LoadingState.Loading) {
            CircularProgressIndicator()
        } else if (priceLoadingState == LoadingState.Loaded) {
            // A loaded state with no price data renders nothing below the banner.
            prices?.let {
                val lineChartColors = LocalResources.current.getIntArray(R.array.line_chart_colors)
                PriceLineGraph(it, lineChartColors)
                PriceVariantChart(it, lineChartColors)
            }
        }
    }
}

@Composable
fun ColumnScope.PriceLineGraph(
    price: ProductPrice,
    lineChartColors: IntArray,
    model: ProductHistoryViewModel = viewModel { ProductHistoryViewModel(price) },
) {
    // The chart is drawn only when at least one variation column has more than one non-zero price
    // across the history rows; every row is assumed to have as many prices as the first row. With
    // an empty history nothing is indexed and the placeholder text is shown instead.
    val producer = model.modelProducer
    // a graph needs at least one variation with two or more non-zero prices
    val dropZeros = price.history.isNotEmpty() &&
        (0..<price.history[0].prices.size).any { index ->
            price.history.map { history -> history.prices[index] }.count { it != 0 } > 1
        }

    if (dropZeros) {
        val rangeProvider = model.rangeProvider
        // One line style per configured color, applied to series in order; series beyond the color
        // count have no style of their own.
        val layer = rememberLineCartesianLayer(
            lineProvider = LineCartesianLayer.LineProvider.series(
                lineChartColors.map { color ->
                    LineCartesianLayer.rememberLine(fill = LineCartesianLayer.LineFill.single(fill(Color(color))))
                }
            ),
            rangeProvider = rangeProvider,
        )
        val startAxis = VerticalAxis.rememberStart()
        // Keyed on the model so the formatter is rebuilt only when a different history model is
        // supplied, not on every recomposition.
        val valueFormatter = remember(model) {
            CartesianValueFormatter { chartContext, x, _ ->
                val date = chartContext.ranges.maxX.toInt() - x.toInt()
                val minus = if (date == 1) " day ago" else " days ago"
                val prefix = if (date == 0) "Today" else "$date$minus"
                prefix
            }
        }
        val bottomAxis = HorizontalAxis.rememberBottom(
            valueFormatter = valueFormatter,
        )
        val chart = rememberCartesianChart(
            layer,
            startAxis = startAxis,
            bottomAxis = bottomAxis,
        )

        CartesianChartHost(
            chart = chart,
            modelProducer = producer,
            modifier = Modifier.padding(16.dp),
            zoomState = VicoZoomState(
                zoomEnabled = false,
                initialZoom = Zoom.Content,
                minZoom = Zoom.Content,
                maxZoom = Zoom.Content,
            ),
        )
    } else {
        val borderStroke = MaterialTheme.colorScheme.secondary
        Text(
            text = "No recent price data",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
                .border(1.dp, borderStroke, RectangleShape)
                .padding(16.dp),
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun ColumnScope.PriceVariantChart(
    price: ProductPrice,
    lineChartColors: IntArray,
) {
    // One column per variation plus one extra column, so the header and every history row share
    // the same column count.
    val totalLabels = price.variations.size + 1
    // Rows are listed newest first, the reverse of the order used for the chart.
    val history = price.history.reversed()
    val scrollState = rememberLazyGridState()
    // True while the first row is at the top; the header shadow appears only once the grid has
    // scrolled past it.
    val scrolled by remember { derivedStateOf { scrollState.firstVisibleItemIndex == 0 } }
    // Animating the elevation keeps the header shadow from popping in and out abruptly as
    // scrolling crosses the first row.
    val elevation by animateDpAsState(
        targetValue = if (scrolled) {
            0.dp
        } else {
            1.dp
        },
    )

    Surface(
        shadowElevation = elevation,
        tonalElevation = elevation,
    ) {
        PriceVariantHeader(price, lineChartColors)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(totalLabels),
        state = scrollState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    ) {
        priceHistoryRows(price, totalLabels, history)
    }
}

@Composable
fun PriceChartDataCell(
    value: Int,
    isPrice: Boolean = false,
) {
    val text = when {
        // Zero marks a missing value and wins over isPrice, so a zero price shows the
        // not-available text rather than "$0".
        value == 0 -> stringResource(R.string.price_na)
        isPrice -> "$$value"
        else -> value.toString()
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The divider takes the remaining height above the text, so cells in a row stay separated
        // even when their text heights differ.
        HorizontalDivider(modifier = Modifier.weight(1f).fillMaxHeight())
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize(Alignment.CenterEnd)
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .align(Alignment.End),
            color = if (value == 0) LocalGalraroColors.current.text54 else LocalGalraroColors.current.text87,
            fontFamily = FontFamily.Monospace,
        )
    }
}
