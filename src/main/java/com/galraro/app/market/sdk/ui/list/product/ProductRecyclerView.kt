package com.galraro.app.market.sdk.ui.list.product

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.sdk.model.Product

/**
 * A class that builds a base carousel for the Product carousel
 */
abstract class ProductRecyclerView(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs), OnAdapterItemClickedListener {

    //listener notified when a product is selected
    var listener: OnProductSelectedListener? = null
    /**
     * Holds the value even before an adapter exists, so createAdapter can pass it on later.
     */
    var passThroughListener: PassThroughListener? = null
        set(value) {
            field = value
            if (adapter != null)
                (adapter as ProductAdapter?)!!.passThroughListener = value

        }
    private var isBeingUsed: Boolean = false

    init {
        // Runs while the subclass is still being built, so createLayoutManager must not rely on
        // subclass fields.
        layoutManager = createLayoutManager(context)
        setHasFixedSize(true)
    }

    protected abstract fun createLayoutManager(context: Context): LayoutManager

    protected abstract val deviceLayout: Int

    protected fun getProduct(position: Int): Product? {
        return (adapter as ProductAdapter).getItemAt(position)
    }

    /**
     * creates the adapter and passes in the [listener] to the onClicks that is implemented by
     * the `Fragment`/`Activity` usually
     */
    fun createAdapter(
        products: List<Product>, listener: OnProductSelectedListener?,
        isBeingUsed: Boolean
    ) {
        // This view is the adapter's click listener, and isBeingUsed also decides whether a header
        // row is added.
        this.adapter = ProductAdapter(products, this, deviceLayout, isBeingUsed)
        this.listener = listener
        // Assigns the property to itself so its setter copies the stored listener onto the new
        // adapter.
        this.passThroughListener = passThroughListener
        this.isBeingUsed = isBeingUsed
    }

    override fun onAdapterItemClicked(position: Int) {
        // Header clicks give a null product and are ignored.
        val product = getProduct(position)
        //for now just ignore if the listeners are null.
        if (listener != null && product != null) {
            listener!!.onProductSelected(product, isBeingUsed)
        }
    }

    /**
     * clears the data of the [ProductRecyclerView.adapter] if the [products] is null, otherwise creates
     * the adapter if it doesn't exist already or passes the [products] to it
     *
     */
    fun setData(products: List<Product>?) {
        if (products != null) {
            val productAdapter = adapter as ProductAdapter?
            if (productAdapter == null) {
                // Creating it here always means no header and isBeingUsed false.
                createAdapter(products, listener, false)
            } else {
                productAdapter.setData(products)
            }
            return
        }

        // Null products empty the adapter rather than removing it, and nothing happens when there
        // is no adapter yet.
        if (adapter != null) (adapter as ProductAdapter).setData(null)
    }
}
