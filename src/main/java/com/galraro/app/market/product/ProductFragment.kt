/*
 * Shows one product's page: its details, its price and a paged, filterable list of its listings.
 * Product and price load through a ProductViewModel scoped to the nav_product graph, and listings
 * come from a fragment-scoped ListingsViewModel whose filter map feeds the paging source. When the
 * product arrives, a starting filter is built from the arguments and the saved carrier
 * preferences, put into the model, and the listing collector is restarted. The filter and
 * subscription screens report back through FragmentLifecycleCallbacks that are registered just
 * before navigating and removed when those fragments are destroyed. catalogRepo must be injected
 * in onCreate before either model is created.
 */
package com.galraro.app.market.product

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.NavGraphDirections
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentProductBinding
import com.galraro.app.market.listing.filter.FilterFragment
import com.galraro.app.market.NavActivity
import com.galraro.app.market.product.subscription.ProductSubscriptionFragment
import com.galraro.app.market.sdk.data.paging.getListingsPaginated
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.sell.CreateListingFragmentArgs
import com.galraro.app.market.util.ShareHelper
import com.galraro.app.market.util.SubscriptionUtils
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Serves as the click, listing-selection, scroll and pass-through listener for its own layout;
 * onCreateView hands this instance to the binding and the recycler view.
 */
class ProductFragment :
        Fragment(),
        View.OnClickListener,
        OnListingSelectedListener,
        ScrollableViewScrolledListener, PassThroughListener {

    private val args: ProductFragmentArgs by navArgs()
    /**
     * Product slug from the navigation arguments. Both view model factories read it, so neither
     * model may be created before onCreate has set it.
     */
    private var key: String = ""
    private lateinit var model: ListingsViewModel
    private var shareHelper: ShareHelper? = null
    private var byod: String? = null
    /**
     * Lazy, so the cast to NavActivity happens on first use and fails there if the host is another
     * activity.
     */
    private val authManager by lazy {
        (activity as NavActivity).authManager
    }

    @Inject
    lateinit var catalogRepo: CatalogRepo

    /**
     * Scoped to the nav_product graph, so other destinations in that graph share this instance and
     * it lives while the graph is on the back stack. The factory lambda runs on first access and
     * captures key and catalogRepo at that moment.
     */
    private val productModel: ProductViewModel by navGraphViewModels(R.id.nav_product) {
        ProductViewModel.Factory(catalogRepo, key)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        (activity?.application as MarketApplication).marketComponent.inject(this@ProductFragment)
        if (arguments != null) {
            key = args.product
            byod = requireArguments().getString(ARG_BYOD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so every method that reads it must run after this assignment.
        binding = FragmentProductBinding.inflate(inflater, container, false)
        binding.recyclerview.setListener(this)
        binding.listener = this
        val toolbar = binding.toolbar.iconToolbar
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.activity_device)
        // Returning true consumes the search item; returning false lets other items fall through
        // to the default handling.
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_search) {
                findNavController().navigate(R.id.action_global_searchFragment)
                true
            } else false
        }
        binding.scrollListener = this
        binding.passThroughListener = this
        // Posted so the hit rect is read after layout has measured the button. The isAdded check
        // covers the fragment being detached before the runnable runs.
        binding.listingToolbar.post {
            if (activity == null || !isAdded) return@post
            // Enlarge the touch area of the filter button
            val rect = Rect()
            binding.actionFilter.getHitRect(rect)
            // The rect grows by this size on every side; at 12dp and density 2 that is 24px, so a
            // 48x48 px button gets a 96x96 px touch area.
            val extend = this.resources.getDimensionPixelSize(R.dimen.dp12)
            rect.right += extend
            rect.left -= extend
            rect.top -= extend
            rect.bottom += extend
            val expandedFilterButton = TouchDelegate(rect, binding.actionFilter)
            // A TouchDelegate only gets touches that land inside the parent's bounds, so it is set
            // on the parent, and it replaces whatever delegate the parent held before.
            if (binding.actionFilter.parent is View) {
                (binding.actionFilter.parent as View).touchDelegate = expandedFilterButton
            }
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, unlike productModel, so listing and filter state go away with
        // it.
        model = ViewModelProviders.of(this, ListingsViewModel.Factory(catalogRepo, key)).get(ListingsViewModel::class.java)
        val analyticsManager = (activity as NavActivity).analyticsManager.get()
        // Starts the product and price loads. Listing retrieval follows from the product load,
        // whether it succeeds or fails.
        retrieveData(analyticsManager)

        // The listener gets an untyped state that is cast to CombinedLoadStates. The spinner hides
        // once refresh stops loading, and the empty label is only updated after a refresh that did
        // not end in an error.
        binding.recyclerview.setLoadedListener {
            it as CombinedLoadStates
            if (it.refresh !is LoadState.Loading) {
                binding.progress.visibility = View.GONE
                if (it.refresh !is LoadState.Error) {
                    if (binding.recyclerview.listingAdapter?.itemCount == 0) {
                        binding.empty.text = "No listings available"
                        binding.empty.visibility = View.VISIBLE
                    } else {
                        binding.empty.visibility = View.GONE
                    }
                }
            }
        }

    }

    private lateinit var binding: FragmentProductBinding

    /**
     * Seeds the model's filter with the starting filter only while the model's filter is empty, so
     * choices the user has already made survive a product reload. The filter is then applied
     * either way.
     */
    private fun invalidateFilter() {
        val startingFilter = createStartingFilter()
        if (startingFilter != null) {
            if (model.filter.value.isEmpty()) {
                model.filter.value = startingFilter
            }
        }
        if (model.filter.value != null) {
            // 301 is the sort used whenever no sort has been chosen; onClick passes the same
            // default to the filter screen.
            onFilterListings(model.filter.value!!, model.sort.value ?: 301)
        }
    }

    /**
     * Merges the argument filter with carrier slugs saved in the default preferences. The argument
     * filter comes back unchanged when there is no context, no saved carriers, or it already has a
     * carrier key.
     */
    private fun createStartingFilter(): HashMap<String, Set<String>>? {
        var filter = arguments?.getSerializable(ARG_FILTER) as HashMap<String, Set<String>>?
        context ?: return filter
        val carriersString = PreferenceManager.getDefaultSharedPreferences(requireContext()).getStringSet("com.galraro.sdk.provider", null)?.toMutableSet()
        if (carriersString.isNullOrEmpty()) return filter
        if (filter?.containsKey("carrier") == true) {
            return filter
        }
        // While a product is bound, saved slugs that its carrier variation does not offer are
        // dropped. If the product has no carrier variation, the argument filter or an empty map is
        // returned. With no product bound, every saved slug is kept.
        binding.product?.let { product ->
            val carrier = product.variations.find { it.type == "carrier" } ?: return filter ?: HashMap(0)
            // Null items removes nothing. Example: saved {a, b}, product offers a and c, result
            // {a}.
            carriersString.removeIf { carrierSlug -> carrier.items?.none { it.slug == carrierSlug } ?: false }
        }
        // A new map is made only when slugs remain. An existing argument filter still gets a
        // carrier entry even if trimming left the set empty.
        if (filter == null && carriersString.isNotEmpty()) {
            filter = HashMap()
        }
        filter?.put("carrier", carriersString)
        return filter
    }

    /**
     * The product must be bound first, because createStartingFilter reads binding.product. The
     * filter, subscribe button, share helper and listings are then refreshed in that order.
     */
    private fun setProduct(product: Product?) {
        binding.product = product
        invalidateFilter()
        SubscriptionUtils.invalidateTextView(binding.subscribe, product?.subscribed == true)
        // Becomes null when the product is null, so a share click then does nothing.
        shareHelper = product?.let {
            val analyticsManager = (activity as NavActivity).analyticsManager.get() as? com.galraro.sdk.util.AnalyticsManager
            ShareHelper(activity, analyticsManager, key, SHARE_TYPE_PRODUCT, it.url)
        }
        retrieveListings()
    }

    fun retrieveData(analyticsManager: AnalyticsManager) {
        retrieveProduct(analyticsManager)
        retrieveProductPrice()
    }

    @MainThread
    private fun retrieveProduct(analyticsManager: AnalyticsManager) {
        // Runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            try {
                productModel.getProduct()
                productModel.product.value.let {
                    setProduct(it)
                    analyticsManager.logViewEvent(it!!.slug, it.name, ANALYTICS_PRODUCT)
                }
            } catch (e: Exception) {
                // After a failure the listings are still loaded, using a starting filter built
                // without a bound product.
                context?.let {
                    showErrorDialog(it, e)
                }
                invalidateFilter()
                retrieveListings()
            }
        }
    }

    private var listingsJob: Job? = null

    private fun retrieveListings() {
        // Each call cancels the previous collector before starting a new one in lifecycleScope.
        // executePendingBindings makes sure binding values are applied
        // before the pages are handed over.
        listingsJob?.cancel()
        listingsJob = lifecycleScope.launch {
            // The collector reads pagedList once, at launch. That is why applyFilter has to
            // replace the flow before this method is called again. collectLatest drops work on an
            // older PagingData as soon as a newer one is emitted.
            model.pagedList.collectLatest {
                binding.executePendingBindings()
                binding.recyclerview.setListingPages(it)
            }
        }
    }

    /**
     * Loads independently of the product; a failure only shows an error dialog and changes nothing
     * else.
     */
    private fun retrieveProductPrice() {
        lifecycleScope.launch {
            try {
                productModel.getPrices()
                productModel.prices.value.let { binding.productPrice = it }
            } catch (e: Exception) {
                context?.let {
                    showErrorDialog(it, e)
                }
            }
        }
    }

    override fun onListingSelected(listing: Listing) {
        // Ignores a selection once navigation has left this screen, so a second quick tap cannot
        // push a second listing screen.
        if (findNavController().currentDestination?.id != R.id.productFragment) {
            return
        }
        findNavController().navigate(NavGraphDirections.actionGlobalListingFragment(listing.code, key))
    }

    override fun onClick(v: View) {
        if (findNavController().currentDestination?.id != R.id.productFragment) {
            return
        }
        if (v.id == R.id.action_filter) {
            // Registered before navigating so the callbacks see the FilterFragment. The false flag
            // limits them to fragments directly managed by parentFragmentManager.
            parentFragmentManager.registerFragmentLifecycleCallbacks(filterLifecycleCallbacks, false)
            findNavController().navigate(
                R.id.action_productFragment_to_filterFragment,
                FilterFragment.createBundle(key, model.sort.value ?: 301, model.filter.value)
            )
        } else if (v.id == R.id.sell) {
            findNavController().navigate(R.id.action_global_createListingFragment, CreateListingFragmentArgs(key).toBundle())
        } else if (v.id == R.id.share) {
            shareHelper?.share()
        } else if (v.id == R.id.subscribe) {
            // When logged out, a collector is started that waits for a true auth broadcast, and
            // then login opens. launchWhenStarted keeps the collector suspended while this
            // fragment is stopped, so it continues after the user returns from login.
            if (activity is NavActivity) {
                if (!(activity as NavActivity).sharedViewModel.lastAuthStatusLoggedIn) {
                    lifecycleScope.launchWhenStarted {
                        (activity as NavActivity).sharedViewModel.authBroadcast.collectLatest {
                            if (it) {
                                if (findNavController().currentDestination?.id != R.id.productFragment) {
                                    // Skips only this emission; the collector keeps waiting for
                                    // the next one.
                                    return@collectLatest
                                }
                                subscribe()
                                // Cancels the collecting coroutine, so one login leads to at most
                                // one subscribe call.
                                this.cancel()
                            }
                        }
                    }
                    findNavController().navigate(NavGraphDirections.actionGlobalInitialLoginActivity())
                    return
                }
            }
            // subscribe dereferences binding.product, so a null product is stopped here with a
            // toast.
            if (binding.product == null) {
                Toast.makeText(activity, getString(R.string.toast_text_product_subscription_null), Toast.LENGTH_LONG).show()
                return
            }
            subscribe()
        }
    }

    private fun subscribe() {
        // Registered before navigating so the created subscription fragment gets its listener.
        parentFragmentManager.registerFragmentLifecycleCallbacks(subscriptionLifecycleCallbacks, false)
        findNavController().navigate(ProductFragmentDirections.actionProductFragmentToProductSubscriptionFragment(key, binding.product!!.subscribed))
    }

    /**
     * The filter sets the button count first, because updateListingCountString reads that count.
     * applyFilter then replaces the paging flow before retrieveListings collects it.
     * lifecycleScope runs on the main immediate dispatcher, so clearListings starts before the new
     * collector does.
     */
    fun onFilterListings(filter: HashMap<String, Set<String>>, sort: Int) {
        updateFilterButton(filter)
        lifecycleScope.launch {
            binding.recyclerview.clearListings()
        }
        model.applyFilter()
        retrieveListings()
        updateListingCountString()
    }

    private fun updateListingCountString() {
        // INVISIBLE keeps the label's space in the layout while any filter option is selected.
        if (binding.filterCount > 0) {
            binding.listingCount.visibility = View.INVISIBLE
        } else {
            binding.listingCount.visibility = View.VISIBLE
        }
    }

    /**
     * The count is the total number of selected options across all keys. Example: {carrier: {a,
     * b}, storage: {64}} gives 3.
     */
    private fun updateFilterButton(filter: HashMap<String, Set<String>>?) {
        if (filter == null) {
            binding.filterCount = 0
            return
        }
        var filterCount = 0
        for (entry in filter) {
            filterCount += entry.value.size
        }
        binding.filterCount = filterCount
    }

    override fun onViewClicked(id: Int) {
    }

    override fun onScrolled(beginning: Boolean) {
        // At the top of the list the divider is hidden; once scrolled away from the top it shows.
        if (beginning) {
            binding.dividerRecyclerview.visibility = View.GONE
        } else {
            binding.dividerRecyclerview.visibility = View.VISIBLE
        }
    }

    override fun onStartActivity(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Used to listen to changes of the product's subscription status
     */
    private val subscriptionLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            // Attaches the listener as soon as the subscription fragment is created. The listener
            // passes the new subscribed state for the bound product to SubscriptionUtils, which
            // updates the subscribe button.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                if (f is ProductSubscriptionFragment) {
                    f.listener = { subscribed: Boolean ->
                        SubscriptionUtils.onSubscribedChanged(
                            binding.subscribe,
                            null,
                            binding.product!!,
                            subscribed
                        )
                    }
                }
            }

            // Unregistering when that fragment is destroyed pairs each registration with one
            // visit. Without it the callbacks would keep firing for later fragments.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is ProductSubscriptionFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
                super.onFragmentDestroyed(fm, f)
            }
        }

    /**
     * Used to listen to changes in the applied filter for retrieving listings.
     */
    private val filterLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {

            // When the filter screen stops, for example on going back, its chosen filter and sort
            // are copied into the model and the listings are reloaded with them.
            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is FilterFragment) {
                    model.filter.value = f.applyFilter!!
                    model.sort.value = f.currentSort
                    model.filter.value?.let { onFilterListings(it, model.sort.value!!) }
                }
                super.onFragmentStopped(fm, f)
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is FilterFragment) {
                    // Unregistered here so that the next click on the filter button registers a
                    // fresh pairing.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                }
                super.onFragmentDestroyed(fm, f)
            }
        }

    /**
     * filter holds the selection being edited and appliedFilter the one last applied, which lets
     * revertFilter throw edits away. pagedList is rebuilt only by applyFilter.
     */
    class ListingsViewModel(private val repo: CatalogRepo, private val productSlug: String) : ViewModel() {
        val appliedFilter = MutableStateFlow(HashMap<String, Set<String>>())
        val filter = MutableStateFlow(HashMap<String, Set<String>>())
        val sort: MutableLiveData<Int> = MutableLiveData()

        /**
         * Built at construction from the initial empty filter. The private setter leaves
         * applyFilter as the only method that replaces it.
         */
        var pagedList: Flow<PagingData<Listing>> = getListingsPaginated(repo.catalogService, viewModelScope, productSlug, filter.value)
            private set
        val listingCount = MutableStateFlow<Int?>(null)

        init {
            appliedFilter.tryEmit(filter.value)
        }

        /**
         * Rebuilds the paging source from the current filter, records that filter as applied, and
         * refreshes the count in the background. Callers must collect the new pagedList again.
         */
        fun applyFilter(): Flow<PagingData<Listing>> {
            pagedList = getListingsPaginated(repo.catalogService, viewModelScope, productSlug, filter.value)
            appliedFilter.tryEmit(filter.value)
            viewModelScope.launch {
                getListingCount()
            }
            return pagedList
        }

        /**
         * Copies the applied filter back into the editable one and reloads with it.
         */
        fun revertFilter() {
            filter.tryEmit(appliedFilter.value)
            applyFilter()
        }

        /**
         * On failure the error is only logged, and listingCount keeps its previous value.
         */
        suspend fun getListingCount() {
            try {
                val count = repo.getListingCount(productSlug, filter.value)
                listingCount.emit(count.count)
            } catch (e: Exception) {
                Log.e("Product listings", "Failed to fetch listing count for the filters", e)
            }
        }

        /**
         * Builds a new map instead of mutating the current one, so the StateFlow sees a new value.
         * Example: {carrier: {a}} with a unchecked removes the carrier key; checking b under a
         * missing key gives {b}.
         */
        fun toggleFilterChoice(filterSlug: String, optionSlug: String, isChecked: Boolean) {
            val newFilterMap = filter.value.toMutableMap()
            val choices: Set<String>? = if (isChecked) {
                newFilterMap[filterSlug]?.let { it + optionSlug } ?: setOf(optionSlug)
            } else {
                newFilterMap[filterSlug]?.let { it - optionSlug }
            }
            if (choices.isNullOrEmpty()) {
                newFilterMap.remove(filterSlug)
            } else {
                newFilterMap[filterSlug] = choices
            }
            filter.tryEmit(HashMap(newFilterMap))
        }

        class Factory(
            private val catalogRepo: CatalogRepo,
            private val productSlug: String
        ) :
            ViewModelProvider.NewInstanceFactory() {

            /**
             * Ignores modelClass and always builds a ListingsViewModel, hence the unchecked cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ListingsViewModel(catalogRepo, productSlug) as T
            }
        }
    }

    companion object {
        val ANALYTICS_PRODUCT = "product"
        private const val ARG_PRODUCT = "product"
        private const val ARG_BYOD = "arg_byod"
        private const val ARG_FILTER = "arg_filter"

        private const val SHARE_TYPE_PRODUCT = "product"
        /**
         * The product slug is stored under "product", the argument name that navArgs reads into
         * args.product. A null filter is stored as a null Serializable.
         */
        fun createBundle(
            key: String,
            byod: String? = null,
            filter: HashMap<String, Set<String>>? = null
        ): Bundle {
            val arguments = Bundle()
            arguments.putString(ARG_PRODUCT, key)
            arguments.putString(ARG_BYOD, byod)
            arguments.putSerializable(ARG_FILTER, filter)
            return arguments
        }

        /**
         * Same bundle as createBundle, attached to a new fragment for use outside the navigation
         * graph.
         */
        fun newInstance(key: String, byod: String?, filter: HashMap<String, Set<String>>?) =
            ProductFragment().apply { arguments = createBundle(key, byod, filter) }
    }
}

/**
 * Creates a [HashMap] from the given [Map], wrapping each value in a [Set].
 */
fun <K, V> Map<K, V>.toListingFilterHashMap(): HashMap<K, Set<V>> {
    // Wraps each value in a one-element set. Example: {carrier: a} becomes {carrier: {a}}.
    val hashMap = hashMapOf<K, Set<V>>()
    for ((key, value) in entries) {
        if (hashMap.containsKey(key)) {
            hashMap[key]?.plus(value) ?: hashMap.put(key, setOf(value))
        } else {
            hashMap[key] = setOf(value)
        }
    }
    return hashMap
}
