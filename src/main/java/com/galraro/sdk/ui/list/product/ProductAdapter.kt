/*
 * Maps a nullable product list onto list rows, optionally with one header row in front. Positions
 * shift by the header count: with a header and three products the count is four, position 0 gives
 * no product, and position 2 gives the second product. Binding skips the header and gives each
 * product row its data and the pass-through listener.
 */
package com.galraro.sdk.ui.list.product

import androidx.annotation.LayoutRes

import com.galraro.sdk.model.Product
import com.galraro.sdk.ui.R
import com.galraro.sdk.ui.list.AdapterViewHolder
import com.galraro.sdk.ui.list.BoundAdapter
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.ui.list.bindData
import com.galraro.sdk.ui.list.bindListener
import com.galraro.sdk.ui.listener.PassThroughListener

class ProductAdapter(
  private var objectList: List<Product>?,
  listener: OnAdapterItemClickedListener,
  @LayoutRes private val productViewType: Int,
  private val addHeader: Boolean
) : BoundAdapter(listener) {

  /**
   * One when a header is requested, else zero; every position is offset by this value.
   */
  private val headerCount: Int
    get() = if (addHeader) 1 else 0

  // Listener for other view clicks, kept apart from the main item click
  // listener to tell item clicks from other view clicks.
  private var passThroughListener: PassThroughListener? = null

  fun getItemAt(i: Int): Product? {
    return if (i < headerCount) null else objectList!![i - headerCount]
  }

  override fun getItemCount(): Int {
    // A null list yields zero rows, header included.
    return objectList?.let { it.size + headerCount } ?: 0
  }

  override fun getLayoutResId(viewType: Int): Int {
    return if (viewType == headerCount - 1) {
      // The header, if any, is the first item.
      VIEW_TYPE_HEADER
    } else {
      productViewType
    }
  }

  override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
    val product = getItemAt(position) ?: return
    holder.bindData(product)
    holder.bindListener(passThroughListener)
  }

  fun setData(objectList: List<Product>?) {
    // This is an identity check, so passing back the same list instance after changing its
    // contents skips the refresh.
    if (this.objectList === objectList) {
      return
    }
    this.objectList = objectList

    notifyDataSetChanged()
  }

  fun setPassThroughListener(passThroughListener: PassThroughListener?) {
    this.passThroughListener = passThroughListener
  }

  companion object {
    val VIEW_TYPE_PRODUCT_WIDE = R.layout.item_product_wide
    val VIEW_TYPE_PRODUCT_TALL = R.layout.item_product_tall

    private val VIEW_TYPE_HEADER = R.layout.item_list_header
  }
}
