/*
 * A price history line chart built on PriceHistoryChartView, with touch and legend off, a left
 * y-axis and a bottom x-axis. The init block runs last, after the formatter fields exist, so
 * styleChart can attach them. setProductPrice sets the x range so each history index sits centered
 * in its slot. The x labels come from the inherited xValues. Data point values are shown as
 * truncated integers.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.galraro.app.market.R
import com.galraro.sdk.model.ProductPrice

class ProductHistoryView(context: Context, attrs: AttributeSet?) :
  PriceHistoryChartView(context, attrs) {

  protected fun styleChart() {
    setTouchEnabled(false)
    legend.setEnabled(false)
    setNoDataText(context.getString(R.string.no_recent_sales))
    setNoDataTextColor(context.getColor(R.color.text_green))
    with(axisLeft) {
      setStartAtZero(false)
      setGridColor(context.getColor(R.color.text_12))
      setDrawAxisLine(false)
      setTextColor(context.getColor(R.color.text_87))
      setTextSize(12F)
      setDrawLabels(true)
      setLabelCount(4)
      setValueFormatter(yAxisFormatter)
    }
    axisRight.setEnabled(false)
    setDrawGridBackground(false)
    setBackgroundColor(Color.TRANSPARENT)
    description = null
    with(xAxis) {
      setPosition(XAxis.XAxisPosition.BOTTOM)
      setGridColor(context.getColor(R.color.text_12))
      setDrawAxisLine(false)
      setDrawLabels(true)
      setTextColor(context.getColor(R.color.text_87))
      setTextSize(12F)
      // With the minimum at -0.5 and the maximum set in setProductPrice, 4 entries span -0.5 to
      // 3.5. Each point then sits half a unit from the edges.
      setAxisMinimum(-0.5F)
      setAvoidFirstLastClipping(false)
      setValueFormatter(xAxisFormatter)
      // A granularity of 1 keeps x labels on whole indexes, which the x formatter maps to xValues.
      setGranularity(1F)
    }
  }

  /**
   * A null price leaves the previous offsets and axis maximum unchanged.
   */
  override fun setProductPrice(productPrice: ProductPrice?) {
    super.setProductPrice(productPrice)
    if (productPrice != null) {
      setExtraOffsets(8F, 8F, 8F, 28F)
      xAxis.setAxisMaximum(productPrice.history.size.toFloat() - 0.5F)
    }
  }

  override protected fun styleDataSet(dataSet: LineDataSet, color: Int) {
    dataSet.setColor(color)
    dataSet.setCircleColor(color)
    dataSet.setDrawCircleHole(false)
    dataSet.setCircleRadius(3F)
    dataSet.setValueTextColor(adjustColorAlpha(color))
    dataSet.setValueTextSize(12F)
    dataSet.setValueTypeface(DATA_VALUE_TYPEFACE)
    dataSet.setLineWidth(2f)
  }

  /**
   * Data values drop their fraction, so 12.9 is shown as "12".
   */
  override val dataValueFormatter: ValueFormatter
    get() = valueFormatter

  private val valueFormatter = object : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
      return value.toInt().toString()
    }
  }

  private val xAxisFormatter = object : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
      // Values outside the xValues range, such as the -0.5 edge, get an empty label. A value of
      // 2.7 reads xValues[2].
      if (value < 0F || value >= xValues.size) return ""
      return xValues[value.toInt()]!!
    }
  }

  private val yAxisFormatter = object : ValueFormatter() {
    // The highest label value seen so far, kept across calls and starting at 0.
    private var highValue = 0F
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
      // Any value at or above the highest seen so far uses the dollar_sign string, and the others
      // show a plain integer. For example, calls with 100 and then 50 give the dollar form for 100
      // and "50" for 50.
      if (value >= highValue) {
        highValue = value
        return context.getString(
          R.string.dollar_sign, value.toInt()
        )
      }
      return value.toInt().toString()
    }
  }

  // Runs after the formatters above are initialized
  init {
    styleChart()
  }

  private fun adjustColorAlpha(color: Int): Int {
    return Color.argb(
      Math.round(Color.alpha(color) * 138F),
      Color.red(color),
      Color.green(color),
      Color.blue(color)
    )
  }

  companion object {
    private val DATA_VALUE_TYPEFACE = Typeface.create("sans-serif-medium", Typeface.NORMAL);
  }
}
