/*
 * Shows a vertical column of price rows, each preceded by its own divider. Rows are cached by
 * index, so setPrices and setVariants fill the same rows instead of appending new ones. One call
 * can supply the prices and the other the variant name and color of each row.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ItemPriceBinding
import com.galraro.sdk.model.PriceVariation

class ProductHistoryPriceColumnLayout(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs) {

  init {
    orientation = LinearLayout.VERTICAL
  }

  /**
   * Row bindings ordered by row position; a binding's list index is the row index passed to
   * obtainBinding.
   */
  private val bindings = mutableListOf<ItemPriceBinding>()

  private var label = false

  /**
   * Does nothing on null. Otherwise row i gets prices[i] and position i. Calling it again updates
   * the rows already shown.
   */
  fun setPrices(prices: List<Int>?) {
    if (prices == null) return
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    prices.forEachIndexed { i, price ->
      addPriceItem(inflater, price, i)
    }
  }

  private fun addPriceItem(inflater: LayoutInflater, price: Int, index: Int) {
    val binding = obtainBinding(inflater, index)
    binding.setPrice(price)
    binding.setPosition(index)
  }

  /**
   * Returns the cached binding at index. If there is none, it adds a divider and then a new row
   * attached to this layout, and caches that row at index.
   */
  private fun obtainBinding(inflater: LayoutInflater, index: Int): ItemPriceBinding {
    var binding = if (bindings.size > index) {
      bindings[index]
    } else {
      null
    }
    if (binding == null) {
      addDivider(inflater, index)
      binding = ItemPriceBinding.inflate(inflater, this, true)
      bindings.add(index, binding)
    }
    return binding
  }

  fun setVariants(variants: List<PriceVariation>?) {
    // A null list, or a list with only one variant, adds no labels at all.
    if (variants == null || variants.size == 1) return
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val colors = context.resources.getIntArray(R.array.line_chart_colors)
    variants.forEachIndexed { i, priceVariation ->
      val name = priceVariation.name
      if (name != null) {
        // Colors cycle through the color array: with 5 colors, the variant at index 7 uses
        // colors[2].
        addLabelItem(inflater, name, colors[i % colors.size], i)
      }
    }
  }

  private fun addLabelItem(inflater: LayoutInflater, variant: String, color: Int, index: Int) {
    val binding = obtainBinding(inflater, index)
    binding.setVariant(variant)
    binding.setColor(color)
    val params = binding.priceText.layoutParams as LinearLayout.LayoutParams
    // Labelled rows get an end margin on their price text, set through the existing layout params.
    params.setMarginEnd(resources.getDimensionPixelSize(R.dimen.dp16))
  }

  private fun addDivider(inflater: LayoutInflater, index: Int) {
    val divider = inflater.inflate(R.layout.divider, this, false)
    // Only the first divider, above row 0, uses the darker divider color.
    if (index == 0) {
      divider.setBackgroundColor(context.getColor(R.color.dividerDark))
    }
    if (label) {
      val params = divider.layoutParams as LinearLayout.LayoutParams
      params.marginStart = context.resources.getDimensionPixelSize(R.dimen.dividerLeftMargin)
      divider.layoutParams.width = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 72F, context.resources.displayMetrics
      ).toInt()
    }
    addView(divider)
  }

}
