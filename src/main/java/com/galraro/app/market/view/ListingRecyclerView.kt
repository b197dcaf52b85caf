/*
 * Lists listings vertically in one of two modes: a ListingAdapter fed with paged data or with a
 * fixed list that can be filtered and sorted, or a DeviceListingAdapter fed with DeviceListings
 * filtered by a ListingFilter. Filter, sort, showProduct and the loaded callback are kept in
 * fields so an adapter created later gets them too, and processFilter marks a filter that arrived
 * before any list. Taps reach listener through adapterListener or the device adapter's click
 * object.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.app.market.R
import com.galraro.app.market.adapter.DeviceListingAdapter
import com.galraro.app.market.adapter.ListingAdapter
import com.galraro.app.market.listing.filter.ListingFilter
import com.galraro.app.market.view.decoration.DividerItemDecoration
import com.galraro.app.market.view.decoration.FirstLastSpacingItemDecoration
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.DeviceListings
import com.galraro.sdk.model.Listing
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener
import java.util.Collections

class ListingRecyclerView : ScrollAwareRecyclerView {

    private var listener: OnListingSelectedListener? = null
    var listingAdapter: ListingAdapter? = null
    /**
     * Stored as well as pushed to the current adapter, so adapters built later in setListingPages
     * or createAdapter start with the same value.
     */
    var showProduct: Boolean = false
        set(value) {
            listingAdapter?.showProduct = value
            field = value
        }
    private var listings: List<Listing>? = null
    var filter: HashMap<String, Set<String>>? = null
    var sort: Int = 0
    private var loadedListener: ((Any?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager = linearLayoutManager

        addItemDecoration(
            DividerItemDecoration(
                context,
                context.resources.getDimensionPixelSize(R.dimen.dp96),
                0
            )
        )
        addItemDecoration(
            FirstLastSpacingItemDecoration(
                context,
                lastSpacing = R.dimen.dp48
            )
        )
        isNestedScrollingEnabled = false
    }

    val listingCount: Int
        get() = adapter?.itemCount ?: 0

    /**
     * Builds the adapter only on the first non-null page data; later calls just submit to it, and
     * null with no adapter does nothing.
     */
    suspend fun setListingPages(list: PagingData<Listing>?) {
        if (listingAdapter == null && list != null) {
            listingAdapter = ListingAdapter(null, adapterListener)
            // The view holds the wrapper returned by withLoadStateFooter, while listingAdapter
            // keeps the inner adapter for submits and item lookups.
            adapter = listingAdapter!!.withLoadStateFooter {  }
            listingAdapter!!.showProduct = showProduct
            listener?.let { listener = it }
            loadedListener?.let { listingAdapter!!.addLoadedListener(it) }
        }
        listingAdapter?.submitList(list)
    }

    /**
     * A position of -1 is ignored, as is any tap when no listener is set.
     */
    private val adapterListener: (Int) -> Unit = {
        if (listener != null && it != -1) {
            listingAdapter?.getItem(it)?.let { l -> listener?.onListingSelected(l) }
        }
    }

    /**
     * Before any adapter is installed the callback is kept and attached when one is created;
     * afterwards it goes straight to listingAdapter.
     */
    fun setLoadedListener(loadedListener: (Any?) -> Unit) {
        if (adapter == null) {
            this.loadedListener = loadedListener
        } else {
            listingAdapter?.addLoadedListener(loadedListener)
        }
    }

    fun createAdapter(listings: List<Listing>, listener: OnListingSelectedListener?) {
        this.listings = listings
        listingAdapter = ListingAdapter(listings, adapterListener)
        adapter = listingAdapter
        listingAdapter!!.showProduct = showProduct
        listener?.let { this.listener = it }
        loadedListener?.let { listingAdapter!!.addLoadedListener(it) }
        // Applies a filter that filterDeviceListings stored while listings was still null.
        if (processFilter) filter?.let { filterDeviceListings(it, sort) }
    }

    fun setListener(listener: OnListingSelectedListener?) {
        this.listener = listener
    }

    /**
     * Filters a copy of listings, so each call starts again from the full list, then sorts the
     * copy and gives it to the adapter. With no listings yet it only stores the filter and sort
     * for createAdapter.
     */
    fun filterDeviceListings(filter: HashMap<String, Set<String>>, sort: Int) {
        this.filter = filter
        this.sort = sort

        if (listings == null) {
            processFilter = true
            return
        } else {
            processFilter = false
        }

        val dl = ArrayList(listings!!)
        val iter = dl.listIterator()

        while (iter.hasNext()) {
            if (hideListing(iter.next(), filter)) iter.remove()
        }

        Collections.sort(dl, getComparator(sort))

        (adapter as ListingAdapter).setListings(dl)
    }

    /**
     * 301 orders by totalPrice ascending and 302 descending: prices 5, 2, 9 become 2, 5, 9 and 9,
     * 5, 2 respectively.
     */
    private fun getComparator(sort: Int): Comparator<Listing>? {
        return when (sort) {
            301 ->
                Comparator { x: Listing, y: Listing ->
                    x.totalPrice.compareTo(y.totalPrice)
                }
            302 -> {
                Comparator { x, y -> y.totalPrice.compareTo(x.totalPrice) }
            }
            303 -> {
                Comparator { _, _ -> 0 }
            }
            304 -> {
                Comparator { _, _ -> 0 }
            }
            else -> {
                null
            }
        }
    }

    // A listing is hidden when a filtered attribute's value is not among the selected values.
    private fun hideListing(listing: Listing, filter: HashMap<String, Set<String>>): Boolean {
        // The first component is taken as the value and the third as the key, and attributes whose
        // key the filter lacks never hide. With filter color to {black}, a white listing is hidden
        // and a black one kept; variantAttributes must not be null.
        return listing.variantAttributes!!.any { (value, _, key) ->
            filter[key]?.let { return@any !it.contains(value) } ?: false
        }
    }


    private var processFilter: Boolean = false

    private var deviceListings: DeviceListings? = null

    /**
     * The filter last applied to the older device page's listings; null while none was.
     */
    var filterDeprecated: ListingFilter? = null
        private set

    /**
     * The older device page's listings: the active ones, through DeviceListingAdapter, filtered
     * again by the last deprecated filter.
     */
    fun setListings(listings: DeviceListings?) {
        deviceListings = listings
        // Each call installs a new DeviceListingAdapter, replacing any ListingAdapter; taps
        // reported at -1 are dropped.
        adapter = DeviceListingAdapter(listings, object : OnAdapterItemClickedListener {
            override fun onAdapterItemClicked(position: Int) {
                if (position != -1) listener?.onListingDeprecatedSelected((adapter as DeviceListingAdapter).getItemAt(position))
            }
        })
        filterDeprecated?.let { filterDeviceListings(it) }
    }

    /**
     * Keeps the active listings whose condition, colour and storage the filter allows.
     */
    fun filterDeviceListings(filter: ListingFilter) {
        filterDeprecated = filter
        // Works on a clone so deviceListings keeps every active listing for the next filter; with
        // no device listings it stores the filter and stops.
        val filtered = deviceListings?.clone() ?: return
        filtered.activeListings.removeAll {
            !filter.hasCondition(it.condition) || !filter.hasColor(it.color) || !filter.hasStorage(it.storage)
        }
        (adapter as DeviceListingAdapter).setListings(filtered)
    }

    suspend fun clearListings() {
        listingAdapter?.clearListings()

        // Only a bare ListingAdapter, as installed by createAdapter, is cleared here as well.
        if (adapter !is ListingAdapter) return

        (adapter as ListingAdapter).clearListings()
    }
}
