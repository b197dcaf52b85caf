/*
 * Draws a bare price-history line chart: the constructor strips axes, legend, grid, description,
 * touch and no-data text, and each data set is drawn as a plain line of width 2 with no circles or
 * values.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/** This is a minimal PriceHistoryChartView which does not display
 * chart axes or axes labels. */
class MiniPriceHistoryView(context: Context?, attrs: AttributeSet?): PriceHistoryChartView(context, attrs) {

    init {
        styleChart()
    }

    private fun styleChart() {
        // Zero offsets let the line fill the whole view, since no axis labels need room.
        setViewPortOffsets(0f, 0f, 0f, 0f)
        isTouchEnabled = false
        legend.isEnabled = false
        setDrawGridBackground(false)
        description = null
        setNoDataText(null)

        axisLeft.isEnabled = false
        axisRight.isEnabled = false

        // hide X axis
        xAxis.apply {
            isEnabled = false
            axisMinimum = 0f
            granularity = 1f
        }
    }

    override fun styleDataSet(dataSet: LineDataSet, color: Int) {
        super.styleDataSet(dataSet, color)
        dataSet.apply {
            setDrawCircles(false)
            setDrawValues(false)
            setColor(color)
            lineWidth = 2f
        }
    }

    /**
     * The base getter throws, so this override is required; it returns the chart's default
     * formatter, even though values are never drawn here.
     */
    override val dataValueFormatter: ValueFormatter
        get() {
            return getDefaultValueFormatter()
        }
}
