package com.galraro.app.market.product.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianLayerRangeProvider
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import com.galraro.sdk.model.History
import com.galraro.sdk.model.ProductPrice
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import kotlinx.coroutines.launch
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.MonthNames

class ProductHistoryViewModel(var price: ProductPrice) : ViewModel() {
    val modelProducer: CartesianChartModelProducer = CartesianChartModelProducer()
    val bottomAxisLabelKey: ExtraStore.Key<List<String>> = ExtraStore.Key()

    init {
        // One label per history entry, in the same order, holding only the abbreviated English
        // month name.
        val labels = price.history.map { e ->
            val format =
                DateTimeComponents.Format {
                    monthName(
                        MonthNames.ENGLISH_ABBREVIATED
                    )
                }
            e.date.format(format)
        }

        // With empty history nothing is loaded and the chart stays without data.
        if (price.history.isNotEmpty()) {
            // Load the chart once any price series has a non-zero value.
            outer@ for (i in price.history[0].prices.indices) {
                // Every history entry must have at least as many prices as the first entry, or
                // indexing throws.
                val curr = price.history.map { it.prices[i] }
                if (curr.isEmpty()) continue
                for (value in curr) {
                    if (value == 0) {
                        continue
                    }
                    viewModelScope.launch {
                        priceHistoryLoader(this@ProductHistoryViewModel, price, labels)
                    }
                    // Leaves both loops so the loader is launched at most once.
                    break@outer
                }
            }
        }
    }

    val rangeProvider = CartesianLayerRangeProvider.fixed(minX = 0.0, maxY = 5.0)
}

/**
 * Loads one line per price variation into the chart's model, with the month labels stored under
 * the view model's key for the bottom axis.
 */
suspend fun priceHistoryLoader(model: ProductHistoryViewModel, price: ProductPrice, labels: List<String>) {
    model.modelProducer.runTransaction {
        lineSeries {
            for (i in price.history[0].prices.indices) {
                series(price.history.map { it.prices[i] })
            }
        }
        extras { it[model.bottomAxisLabelKey] = labels }
    }
}

/** True when some price variation has a non-zero value in at least two history entries. */
fun List<History>.canCreateLine(): Boolean {
    if (isEmpty()) return false
    return this[0].prices.indices.any { i -> count { (it.prices.getOrNull(i) ?: 0) != 0 } >= 2 }
}
