/*
 * Shows a product's price history as a horizontal list of columns. Header columns come first:
 * average, then last sold, then low. Each header appears only when its price list holds a nonzero
 * value. One column per history entry follows, titled with its month, and with the year when that
 * changes. A new adapter is built for each non-null ProductPrice. The header layout is computed
 * once when that adapter is created. An item decoration adds right-side spacing after each column.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.view.ScrollAwareRecyclerView
import com.galraro.sdk.model.History
import com.galraro.sdk.model.ProductPrice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class ProductHistoryRecyclerView(context: Context, attrs: AttributeSet?) :
  ScrollAwareRecyclerView(context, attrs) {

  init {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    addItemDecoration(
      HistoryItemDecoration(
        context.resources.getDimensionPixelSize(R.dimen.price_history_chart_middle),
        context.resources.getDimensionPixelSize(R.dimen.price_history_chart_end)
      )
    )
    isNestedScrollingEnabled = false
  }

  fun setProductPrice(productPrice: ProductPrice?) {
    // A null price leaves the current adapter in place. A non-null price replaces it, which
    // rebuilds the headers.
    if (productPrice == null) return
    adapter = ProductHistoryAdapter(productPrice)
  }

  inner class ProductHistoryAdapter(private val productPrice: ProductPrice?) :
    BoundAdapter(null as OnAdapterItemClickedListener?) {

    /**
     * Both formats read the date in UTC. The long form puts the year on a second line under the
     * month.
     */
    private val longDateFormat: SimpleDateFormat =
      SimpleDateFormat("MMMM\nyyyy", Locale.getDefault())
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    private val monthDateFormat: SimpleDateFormat =
      SimpleDateFormat("MMMM", Locale.getDefault())
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    /**
     * String resource ids of the header columns, in display order, filled once in init. Once set,
     * its size is the header count.
     */
    private var headers: IntArray? = null

    init {
      createHeaderArray()
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_history_date

    /**
     * Headers come first, then history: for example, 2 valid headers and 5 history entries give 7
     * items.
     */
    override fun getItemCount(): Int {
      val productPrice = productPrice ?: return 0
      return productPrice.history.size + getHeaderCount()
    }

    // 116 and 85 are the generated data binding variable ids of the item layout
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      val viewHolder = holder as AdapterViewHolder
      if (position < getHeaderCount()) {
        viewHolder.bindData(BR.title, getLabel(position))
        viewHolder.bindData(BR.prices, getItemAt(position))
      } else {
        val history = getItemAt(position) as History
        val date = Date(history.date.toEpochMilliseconds())
        viewHolder.bindData(
          BR.title,
          if (shouldShowYear(position))
            longDateFormat.format(date)
          else
            monthDateFormat.format(date)
        )
        viewHolder.bindData(BR.prices, history.prices)
      }
    }

    /**
     * A header position fails the History cast and gets no year. A history item at position 0
     * always shows the year. Otherwise the year is shown when it differs from the previous item's
     * year, as with Dec 2022 followed by Jan 2023. The first history item right after the headers
     * fails the previous cast and falls through to true.
     */
    private fun shouldShowYear(position: Int): Boolean {
      val history = try {
        getItemAt(position) as History
      } catch (e: ClassCastException) {
        return false
      }
      if (position == 0) {
        return true
      }
      try {
        val lastHistory = getItemAt(position - 1) as History?
        val thisYear = lastHistory?.date?.toLocalDateTime(TimeZone.currentSystemDefault())?.year
        val lastYear = history.date.toLocalDateTime(TimeZone.currentSystemDefault()).year
        return thisYear != lastYear
      } catch (e: ClassCastException) {
        // No op
      }
      return true
    }

    private fun getLabel(position: Int): String? {
      // Only positions 0 to 2 within the header count have a label; every other position returns
      // null.
      if (position > 2 || position >= getHeaderCount()) {
        return null
      }
      return resources.getString(headers!![position])
    }

    private fun hasLowPrice(): Boolean {
      return hasValidPrice(productPrice?.currentLow)
    }

    private fun hasAveragePrice(): Boolean {
      return hasValidPrice(productPrice?.recentAverage)
    }

    private fun hasLastPrice(): Boolean {
      return hasValidPrice(productPrice?.lastSold)
    }

    /**
     * True when at least one entry has a nonzero integer part. For example, [0, 0.4] is false
     * because 0.4 truncates to 0. Null or empty lists are false.
     */
    private fun hasValidPrice(prices: List<Number>?): Boolean {
      if (prices == null) {
        return false
      }
      for (price: Number in prices) {
        if (price.toInt() != 0) {
          return true
        }
      }
      return false
    }

    /**
     * Before headers exists, this counts the valid price lists directly. createHeaderArray uses
     * this path to size the array.
     */
    private fun getHeaderCount(): Int {
      headers?.let { return it.size }
      return (if (hasLowPrice()) 1 else 0) + (if (hasAveragePrice()) 1 else 0) + (if (hasLastPrice()) 1 else 0)
    }

    /**
     * The order of the checks fixes the column order. The same three checks size the array in
     * getHeaderCount, so every slot gets filled.
     */
    private fun createHeaderArray() {
      headers = IntArray(getHeaderCount())
      var i = 0
      if (hasAveragePrice()) {
        headers!![i++] = AVERAGE
      }
      if (hasLastPrice()) {
        headers!![i++] = LAST_SOLD
      }
      if (hasLowPrice()) {
        headers!![i] = LOW
      }
    }

    /**
     * Positions below the header count return a header's price list. Later positions map to
     * history shifted by the header count, so with 3 headers, position 3 is history[0].
     */
    private fun getItemAt(position: Int): Any? {
      if (position < getHeaderCount()) {
        return getHeaderItem(headers!![position])
      } else {
        return productPrice!!.history[position - getHeaderCount()]
      }
    }

    /**
     * Returns null for any id that is not one of the three header ids.
     */
    private fun getHeaderItem(header: Int): List<Any>? {
      if (header == AVERAGE) {
        return productPrice!!.recentAverage
      } else if (header == LAST_SOLD) {
        return productPrice!!.lastSold
      } else if (header == LOW) {
        return productPrice!!.currentLow
      }
      return null
    }

  }

  inner class HistoryItemDecoration(
    private val middleOffset: Int,
    private val endOffset: Int
  ) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: State
    ) {
      super.getItemOffsets(outRect, view, parent, state)
      val itemCount = state.itemCount
      val childPosition = parent.getChildPosition(view)
      // Only the last adapter item, counted from the state's item count, gets endOffset. Every
      // other item gets middleOffset on its right side.
      if (itemCount > 0 && childPosition == itemCount - 1) {
        outRect.set(0, 0, endOffset, 0)
      } else {
        outRect.set(0, 0, middleOffset, 0)
      }
    }
  }

  /**
   * These string resource ids serve both as header keys and as the label text shown by getLabel.
   */
  companion object {
    private val AVERAGE = R.string.device_history_average
    private val LAST_SOLD = R.string.device_history_last_sold
    private val LOW = R.string.device_history_low
  }
}
