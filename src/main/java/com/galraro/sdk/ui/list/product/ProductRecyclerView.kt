/*
 * Base product list view that sets up its layout manager during construction, builds a
 * ProductAdapter on demand and serves as that adapter's click listener. Clicks arrive as positions
 * and are mapped to products through the adapter. Each product goes to the product-selected
 * listener together with the isBeingUsed flag, and header clicks map to no product and are
 * dropped.
 */
package com.galraro.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.galraro.sdk.model.Product
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.sdk.ui.listener.OnProductSelectedListener
import com.galraro.sdk.ui.listener.PassThroughListener

abstract class ProductRecyclerView(context: Context, attrs: AttributeSet) :
  RecyclerView(context, attrs),
  OnAdapterItemClickedListener {

  private var listener: OnProductSelectedListener? = null
  private var passThroughListener: PassThroughListener? = null

  private var isBeingUsed: Boolean = false

  protected abstract fun getDeviceLayout(): Int

  init {
    // This runs from the base constructor, so overrides of createLayoutManager execute before any
    // subclass property is initialized.
    layoutManager = createLayoutManager(context)

    setHasFixedSize(true)
  }

  protected abstract fun createLayoutManager(context: Context): LayoutManager

  fun createAdapter(
    products: List<Product>,
    listener: OnProductSelectedListener?,
    isBeingUsed: Boolean
  ) {
    val productAdapter =
      ProductAdapter(products, this, getDeviceLayout(), /* addHeader= */ isBeingUsed)
    adapter = productAdapter

    setListener(listener)
    // Reapplies a stored pass-through listener, so one set before any adapter existed still
    // reaches the new adapter.
    setPassThroughListener(this.passThroughListener)
    this.isBeingUsed = isBeingUsed
  }

  protected fun getProduct(position: Int): Product? {
    return (adapter!! as ProductAdapter).getItemAt(position)
  }

  override fun onAdapterItemClicked(position: Int) {
    val product = getProduct(position)
    listener?.let {
      if (product != null) {
        it.onProductSelected(product, isBeingUsed)
      }
    }
  }

  fun setData(products: List<Product>?) {
    // Without an adapter, a non-null list creates one with no header. A null list clears an
    // existing adapter's list and otherwise does nothing.
    if (products != null) {
      (adapter as ProductAdapter?)?.setData(products) ?: createAdapter(products, listener, false)
    } else if (adapter != null) {
      (adapter!! as ProductAdapter).setData(null)
    }
  }

  fun setListener(listener: OnProductSelectedListener?) {
    this.listener = listener
  }

  fun setPassThroughListener(listener: PassThroughListener?) {
    passThroughListener = listener
    if (adapter != null) {
      (adapter!! as ProductAdapter).setPassThroughListener(listener)
    }
  }
}
