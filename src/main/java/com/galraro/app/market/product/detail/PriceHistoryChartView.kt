package com.galraro.app.market.product.detail

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galraro.app.market.R
import com.galraro.sdk.model.PriceVariation
import com.galraro.sdk.model.ProductPrice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** This class is responsible for displaying a chart to the user, using the
 * MPAndroidChart library. */
abstract class PriceHistoryChartView(context: Context?, attrSet: AttributeSet?) : LineChart(context, attrSet) {
    /**
     * Holds one month label per history date, indexed like the entries' X values; it is set only
     * once data has been built.
     */
    lateinit var xValues: Array<String?>

    private fun setChartData(data: LineData) {
        this.data = data
        invalidate()
    }

    open fun setProductPrice(price: ProductPrice?) {
        // Null or empty input leaves the current chart data as it was.
        if (price != null && price.history.isNotEmpty() && price.variations.isNotEmpty()) {
            setChartData(buildLineData(price))
        }
    }

    /**
     * Create an object of LineData which contains all the data necessary for the PriceHistoryChartView
     * @param price the ProductPrice received from the backend
     * @return the LineData object which contains the data to assign to the view.
     */
    private fun buildLineData(price: ProductPrice): LineData {
        val history = price.history
        xValues = arrayOfNulls(history.size)
        val allData = MutableList<MutableList<Entry>?>(price.variations.size) { null }

        val sdf = SimpleDateFormat("MMM", Locale.getDefault())
        // Dates are formatted in UTC so a month boundary does not shift with the device time zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC") // do NOT change the time zone

        // for each date
        for (dateIdx in history.indices) {
            val historyEntry = history[dateIdx]

            // calculate the X value. Use the index.
            xValues[dateIdx] = sdf.format(Date(historyEntry.date.toEpochMilliseconds()))

            // then for each price
            for ((priceIdx, rawPrice) in historyEntry.prices.withIndex()) {
                // create or get its Entry list to add the data point
                // Each variation's list is created on first use, sized for one point per date; the
                // price index must stay below the number of variations.
                val entryList: MutableList<Entry> =
                    (allData[priceIdx] ?: ArrayList<Entry>(price.history.size)).also {
                        allData[priceIdx] = it
                    }

                // A zero price is skipped, leaving a gap on that date instead of a drop to zero.
                if (rawPrice != 0) {
                    // then add an Entry to the list which represents the data point
                    val entry = Entry(dateIdx.toFloat(), rawPrice.toFloat())
                    entryList.add(entry)
                }
            }
        }
        // Fails in checkNotNull if any variation got no prices on any date, since its list is then
        // never created.
        val retval = LineData(getDataSetList(allData.toList(), price.variations))
        retval.setValueFormatter(dataValueFormatter)
        return retval
    }

    /**
     * Create a list of LineDataSets for the given entries (for multi-variation products)
     * @param entries the entries which are graphed on the chart
     * @param variations the list of variations in the product being graphed. Needed for title and color.
     * @return the list of LineDataSet's which are displayed on the graph.
     */
    private fun getDataSetList(
        entries: List<MutableList<Entry>?>,
        variations: List<PriceVariation>,
    ): List<LineDataSet> =
        buildList {
            val colors = resources.getIntArray(R.array.line_chart_colors)
            entries.forEachIndexed { index: Int, list: MutableList<Entry>? ->
                val entryList = checkNotNull(list)
                val dataSet: LineDataSet = LineDataSet(entryList, variations[index].name)

                dataSet.axisDependency = YAxis.AxisDependency.LEFT

                // A variation with no points draws no values.
                if (entryList.isEmpty()) {
                    dataSet.setDrawValues(false)
                }
                // Colors repeat in cycles, so with three colors the fourth variation takes the
                // first color.
                styleDataSet(dataSet, colors[index % colors.size])
                add(dataSet)
            }
        }

    /**
     * Subclasses must override this, since building line data reads it and the base getter throws.
     */
    protected open val dataValueFormatter: ValueFormatter
        get() = throw IllegalArgumentException("Must provide a data value formatter")

    protected open fun styleDataSet(dataSet: LineDataSet, color: Int) {}
}
