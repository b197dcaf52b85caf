/*
 * Draws a product's price history as a line chart inside a column, or shows a bordered notice when
 * the history cannot form a line. The view model supplies the chart's model producer, its range
 * provider and the extra-store key that holds the bottom-axis labels. The producer must put a
 * label list under that key, because the bottom axis reads its text from that list by x index.
 */
package com.galraro.app.market.product.detail

import android.util.Log
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.Zoom
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.galraro.sdk.model.ProductPrice

@Composable
fun ColumnScope.PriceLineGraph(price: ProductPrice, lineColors: IntArray, model: ProductHistoryViewModel = viewModel { ProductHistoryViewModel(price) }) {
    val producer = model.modelProducer
    // This check alone decides between drawing the chart and showing the text notice.
    if (price.history.canCreateLine()) {
        // One line per configured color
        val lines = lineColors.map { color ->
            LineCartesianLayer.rememberLine(
                fill = LineCartesianLayer.LineFill.single(fill(Color(color)))
            )
        }

        // The range provider comes from the view model, so every recomposition reuses the same
        // axis-range rules.
        val chartRange = model.rangeProvider
        val lineLayer = rememberLineCartesianLayer(
            LineCartesianLayer.LineProvider.series(lines),
            rangeProvider = chartRange
        )

        val startAxis = VerticalAxis.rememberStart()
        // Keyed on the model, so the formatter is rebuilt only when a different view model is
        // passed in.
        val bottomAxisValueFormatter = remember(model) {
            CartesianValueFormatter { context, value, verticalAxisPosition ->
                Log.d("MORGAN COMPOSE", "Y range: " + context.ranges.getYRange(verticalAxisPosition).minY + " to " + context.ranges.getYRange(verticalAxisPosition).maxY + " and value: " + value)

                val labels = context.model.extraStore[model.bottomAxisLabelKey]
                // The x value is used as a list index and truncated toward zero, so 2.0 reads the
                // third label. NaN reads the first label.
                labels[if (value.isNaN()) 0 else value.toInt()]
            }
        }
        val bottomAxis = HorizontalAxis.rememberBottom(
            valueFormatter = bottomAxisValueFormatter
        )
        CartesianChartHost(
            chart = rememberCartesianChart(
                lineLayer,
                startAxis = startAxis,
                bottomAxis = bottomAxis
            ),
            modelProducer = producer,
            modifier = Modifier
                .padding(16.dp),
            zoomState = VicoZoomState(
                zoomEnabled = false,
                initialZoom = Zoom.Content,
                minZoom = Zoom.Content,
                maxZoom = Zoom.Content
            )
        )
    } else {
        // Shown in place of the chart when canCreateLine() is false.
        Text("No recent price data",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp)
                .border(1.dp, MaterialTheme.colorScheme.secondary)
                .padding(16.dp),
            style = MaterialTheme.typography.titleMedium)
    }
}
