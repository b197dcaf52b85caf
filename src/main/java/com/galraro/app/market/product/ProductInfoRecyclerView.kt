/*
 * Shows a horizontal strip of product info cards and sends taps either to the product image screen
 * or to the product detail destination. The view creates its adapter lazily on the first
 * setProduct or setProductPrice call. The adapter builds its item list when a product is assigned
 * and keeps the price apart, rebinding only the price card when the price arrives. Clicks come
 * back through onAdapterItemClicked, which turns the position into a launch page: -1 opens the
 * image activity through the pass-through listener, and any other value navigates with the product
 * slug.
 */
package com.galraro.app.market.product

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.app.market.BR
import com.galraro.app.market.R
import com.galraro.app.market.sdk.ui.list.AdapterViewHolder
import com.galraro.app.market.sdk.ui.list.BoundAdapter
import com.galraro.app.market.sdk.ui.list.OnAdapterItemClickedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.view.OutsideInsideItemDecoration
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.ProductPrice

/**
 * A [RecyclerView] that displays product information.
 */
class ProductInfoRecyclerView constructor(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs), OnAdapterItemClickedListener {
    /**
     * Adapter to provide information items from devices.
     *
     * @property landscape Whether the display is landscape.
     * @property listener An item clicked listener.
     * @property product The product to extract the information from.
     */
    private inner class ProductInfoAdapter(
        private val landscape: Boolean,
        listener: OnAdapterItemClickedListener
    ) : BoundAdapter(listener) {
        /**
         * Information item.
         *
         * @property title String resource Id of the title to display.
         * @property info Optional content to display.
         */
        private inner class InfoItem(@StringRes val title: Int, val info: String?)

        /**
         * List of information items.
         */
        private var info: MutableList<InfoItem>? = null

        /**
         * The product price item.
         */
        private var productPrice: ProductPrice? = null

        /**
         * The product which will be displayed in the information recycler view.
         */
        var product: Product? = null
            set(value) {
                // The field must be assigned before the list is built, because
                // createProductInfoList sizes the list through getItemCount, which returns 0 while
                // product is null.
                field = value
                createProductInfoList(value)
                notifyDataSetChanged()
            }

        /**
         * Two cards, price history and more, plus a leading picture card in landscape: 3 in
         * landscape, 2 in portrait, and 0 with no product.
         */
        override fun getItemCount(): Int {
            if (product == null) return 0
            var count = 2
            if (landscape) count += 1
            return count
        }

        /**
         * Maps a number to a layout relative to index. In landscape, 0 gives picture, 1 price
         * history, 2 to 7 other and 8 more. In portrait the same layouts come at -1, 0, 1 to 6 and
         * 7. Anything else gives 0.
         */
        override fun getLayoutResId(viewType: Int): Int {
            val index = if (landscape) 1 else 0
            return when (viewType) {
                index - 1 -> VIEW_TYPE_PICTURE
                index -> VIEW_TYPE_PRICE_HISTORY
                in index+1..index+6 -> VIEW_TYPE_OTHER
                index + 7 -> VIEW_TYPE_MORE
                else -> 0
            }
        }

        /**
         * Gets the page within the device detail that will be launched.
         *
         * @param position Position within the recycler view.
         * @return The detail page that will be launched.
         */
        fun getLaunchPage(position: Int): Int {
            // Runs the position through getLayoutResId. In portrait, position 0 gives page 1 and
            // position 1 gives page 0. In landscape, position 0 gives -1, which the click handler
            // treats as the picture.
            return when (getLayoutResId(position)) {
                VIEW_TYPE_PRICE_HISTORY -> 1
                VIEW_TYPE_MORE -> 0
                VIEW_TYPE_PICTURE -> -1
                else -> 0
            }
        }

        /**
         * Creates the list of information items from the product.
         *
         * @param product Product to extract information from.
         */
        private fun createProductInfoList(product: Product?) {
            // On null the old list is kept, but getItemCount then reports 0, so that list is not
            // read.
            if (product == null) return

            val itemCount = getItemCount()
            info = ArrayList(itemCount)
            // The picture card has title 0 and must come first so that it sits at position 0 in
            // landscape.
            if (landscape) {
                info!!.add(InfoItem(0, null))
            }
            info!!.add(InfoItem(R.string.device_info_price_history, null))
            info!!.add(InfoItem(R.string.device_info_more, null))
        }

        /**
         * Get the information associated with this position.
         *
         * @param position Position of data.
         * @return Information associated with position.
         */
        private fun getInfo(position: Int): InfoItem {
            return info!![position]
        }

        override fun onBindViewHolder(viewHolder: AdapterViewHolder, position: Int) {
            // Items built here carry no info text, so the view type decides whether the price or
            // the product image URL is bound after the title.
            viewHolder.bindData(BR.title, getInfo(position).title)
            if (getInfo(position).info != null) {
                viewHolder.bindData(BR.info, getInfo(position).info)
            } else if (getItemViewType(position) == VIEW_TYPE_PRICE_HISTORY) {
                viewHolder.bindData(BR.price, productPrice)
            } else if (getItemViewType(position) == VIEW_TYPE_PICTURE) {
                // A product without an image binds a null URL.
                viewHolder.bindData(BR.imageUrl, product!!.image?.url)
            }
        }

        /**
         * Set the price of the product.
         *
         * @param price Price of the product.
         */
        fun setProductPrice(price: ProductPrice?) {
            productPrice = price
            // With no list yet the price is only stored, and it is bound when the price card is
            // next bound.
            if (info == null) return
            // This is the position of the price history card: 1 in landscape, behind the picture,
            // and 0 in portrait.
            notifyItemChanged(if (landscape) 1 else 0)
        }
    }

    /**
     * Listener that is propagated to the parent.
     */
    private var listener: PassThroughListener? = null

    init {
        init(context)
    }

    /**
     * Initialize this recycler view.
     *
     * @param context Context used to display the information.
     */
    private fun init(context: Context) {
        // Layout manager.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        // Item decoration.
        addItemDecoration(
            OutsideInsideItemDecoration(
                context.resources.getDimensionPixelSize(R.dimen.dp8),
                context.resources.getDimensionPixelSize(R.dimen.device_info_margin),
                0
            )
        )

        // Keeps this list out of nested scrolling with a scrolling parent.
        isNestedScrollingEnabled = false
    }

    override fun onAdapterItemClicked(position: Int) {
        // Without a listener the click is dropped entirely, including the navigation branch, which
        // does not use the listener.
        if (listener == null || adapter == null) return

        val launchIndex = (adapter as ProductInfoAdapter).getLaunchPage(position)
        if (launchIndex == -1) {
            // A missing product or image URL ends the click without any action.
            val product = (adapter as ProductInfoAdapter).product ?: return
            val url = product.image?.url ?: return
            listener?.onStartActivity(ProductImageActivity.createIntent(context, product.name, url))
        } else {
            // The launch page is passed as startPage, and the slug comes from the product given to
            // setProduct.
            findNavController().navigate(
                ProductFragmentDirections.actionProductFragmentToProductDetailFragment(
                    (adapter as ProductInfoAdapter).product!!.slug,
                    launchIndex
                )
            )
        }
    }

    /**
     * Sets the [listener].
     *
     * @param listener [PassThroughListener] that is propagated to the parent.
     */
    fun setPassThroughListener(listener: PassThroughListener) {
        this.listener = listener
    }

    /**
     * @see ProductInfoAdapter.product
     */
    fun setProduct(product: Product?) {
        // Both setters create the adapter on first use, so either one may be called first.
        if (adapter == null) createAdapter()
        (adapter as ProductInfoAdapter).product = product
    }

    /**
     * @see ProductInfoAdapter.setProductPrice
     */
    fun setProductPrice(price: ProductPrice?) {
        if (adapter == null) createAdapter()
        (adapter as ProductInfoAdapter).setProductPrice(price)
    }

    /**
     * Creates the recycler view adapter.
     */
    private fun createAdapter() {
        // Orientation is read only here, so the landscape layout stays fixed for the life of this
        // adapter.
        adapter = ProductInfoAdapter(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE, this)
    }

    /**
     * View types.
     */
    companion object {
        /**
         * Layout resource ids serve as view types and as the values that getLayoutResId returns
         * and the adapter compares.
         */
        private val VIEW_TYPE_PICTURE = R.layout.item_device_info_image
        private val VIEW_TYPE_PRICE_HISTORY = R.layout.item_device_info_history
        private val VIEW_TYPE_OTHER = R.layout.item_info
        private val VIEW_TYPE_MORE = R.layout.item_device_info_more
    }

}
