/*
 * Shows the trade-in screen for one product slug: the fragment hosts a ComposeView, a view model
 * loads the product, stats, filter options and paged offers, and a navigator reacts to the view
 * model's state flows. onCreate must run before onViewCreated, because the model it creates is
 * handed to both Navigator.start and TradeinFragmentComposer. The view model caches each loaded
 * value in a field and mirrors stats and filters into state flows. saveFilter replaces the filters
 * and clears the cached stats and offers, so the next request loads them again. Links made by
 * createUrl pass through navigateToTradeinFlow, which the navigator consumes and resets to null.
 */
package com.galraro.app.market.sell.tradein

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.sdk.data.paging.getOffersPaginated
import com.galraro.app.market.util.NavigationController
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.logic.form.createFilterSet
import com.galraro.sdk.model.FilterOption
import com.galraro.sdk.model.PaypalLink
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Offer
import com.galraro.sdk.model.TradeIn
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.tradein.TradeinRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TradeinFragment : Fragment(), BottomNavShowIndicator {

    /**
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    private val args: TradeinFragmentArgs by lazy {
        TradeinFragmentArgs.fromBundle(requireArguments())
    }

    private val filterLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {}

    /**
     * Created in onViewCreated for each new view, because findNavController and the view are needed.
     */
    private lateinit var navigator: Navigator

    lateinit var model: TradeinViewModel

    lateinit var repo: TradeinRepo

    lateinit var productRepo: CatalogRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host activity's application to be a MarketApplication.
        val application = activity?.application as MarketApplication
        val component = application.marketComponent
        val slug = args.slug
        // Scoped to this fragment, so the same model and its caches outlive configuration changes;
        // the factory is only used when no instance exists yet.
        model = ViewModelProvider(this, TradeinViewModel.Factory(component, slug)).get()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new Navigator is built for every view, since it holds this view and the current
        // NavController.
        navigator = Navigator(
            findNavController(),
            view as ComposeView,
            this,
            filterLifecycleCallbacks
        )
        // Flows are collected in the view lifecycle scope, so collection ends when the view is
        // destroyed.
        navigator.start(
            viewLifecycleOwner.lifecycle,
            viewLifecycleOwner.lifecycleScope,
            model.loadingState,
            model.navigateUp,
            model.navigateToTradeinFlow
        )
        TradeinFragmentComposer(view, model)
    }

    override fun showBottomNav() = false

    class TradeinViewModel(
        private val marketComponent: MarketComponent,
        private val slug: String,
    ) : ViewModel() {

        /**
         * Setter-injected by marketComponent.inject in init; neither repo may be used before init
         * has run.
         */
        @set:Inject
        lateinit var repo: TradeinRepo

        @set:Inject
        lateinit var catalogRepo: CatalogRepo

        private val tradeinManager = TradeinManager()

        private var product: Product? = null
        private var tradeinStats: TradeIn? = null
        private var filterOptions: List<FilterOption>? = null

        /**
         * Cached paging flow for the current filters, set back to null whenever the filters
         * change.
         */
        private var pagedList: Flow<PagingData<Offer>>? = null

        // loading state for product or stats loading
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        // loading state for referral requests while navigating to payment page
        val referralLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        val navigateUp = MutableStateFlow(false)

        // Trade-in link to navigate to; reset to null once handled
        val navigateToTradeinFlow = MutableStateFlow<String?>(null)

        // cached state flows
        private val statsFlow = MutableStateFlow(tradeinStats)
        private val filterFlow = MutableStateFlow(filterOptions)

        /**
         * Injection must come before the launch, since getFilter uses repo.
         */
        init {
            marketComponent.inject(this)
            viewModelScope.launch {
                getFilter()
            }
        }

        private fun setTradeinStats(tradeinStats: TradeIn?) {
            this.tradeinStats = tradeinStats
            statsFlow.tryEmit(tradeinStats)
        }

        private fun setFilterOptions(filterOptions: List<FilterOption>?) {
            this.filterOptions = filterOptions
            filterFlow.tryEmit(filterOptions)
        }

        /**
         * Get selected filter condition
         */
        fun getSelectedFilterCondition(): String? {
            // first throws if the options are loaded but contain no "condition" entry; null
            // options give null. The result is the slug of the first checked choice, or null if
            // none is checked.
            val condition = filterOptions?.first { it.slug == "condition" }
            return condition?.choices?.firstOrNull { it.checked }?.slug
        }

        /**
         * Get offers - cache it for lifecycle
         */
        fun getOffers(): Flow<PagingData<Offer>> {
            // A cached flow is returned unchanged, so filters only take effect after pagedList is
            // cleared.
            pagedList?.let {
                return it
            }

            // Each filter's values are joined with commas, e.g. two values "new" and "used" become
            // "new,used".
            val offers = getOffersPaginated(
                this.repo.tradeinService,
                viewModelScope,
                slug,
                filterOptions?.createFilterSet()?.mapValues { it.value.joinToString(",") }
            )

            pagedList = offers

            return offers
        }

        /**
         * Get product
         */
        suspend fun getProduct() = product ?: kotlin.run {
            // If getProduct throws, Loaded is never emitted and the exception reaches the caller.
            loadingState.emit(LoadingState.Loading)
            val p = catalogRepo.getProduct(slug)
            product = p
            loadingState.emit(LoadingState.Loaded)
            p
        }

        /**
         * Get offer stats
         */
        suspend fun getOfferStats() = tradeinStats ?: kotlin.run {
            // Stats are requested with the current filter set, or with null when no filters are
            // loaded.
            val f = filterOptions?.createFilterSet()
            val stats = repo.getStats(slug, f)
            setTradeinStats(stats)
            stats
        }

        /**
         * Get product flow
         */
        fun getProductFlow(): Flow<Product> {
            return flow {
                emit(getProduct())
            }.catch {
                // The error is turned into a loading state and the flow completes without emitting
                // a product; a non-Exception throwable gives a null cause.
                loadingState.emit(LoadingState.Error("Couldn't load product info", it as? Exception))
            }
        }

        /**
         * Stats flow
         */
        fun getStatsFlow(): Flow<TradeIn?> {
            // onStart loads stats before collection, and the result reaches collectors through
            // setTradeinStats. If the load fails, the flow ends after the error state, so this
            // collector receives no later stats.
            return statsFlow.onStart { getOfferStats() }
                .catch {
                    loadingState.emit(LoadingState.Error("Couldn't load stats", it as? Exception))
                }
        }

        /**
         * Get filter options
         */
        private suspend fun getFilter(): List<FilterOption>? {
            // Cached filters skip the request and leave the loading state untouched.
            if (filterOptions != null) {
                return filterOptions
            }

            loadingState.emit(LoadingState.Loading)
            return try {
                val filters = repo.getFilters(slug)
                // Clearing the cache makes the next getOffers call build a flow with these
                // filters.
                pagedList = null // Clear paged list with new filters
                setFilterOptions(filters)
                loadingState.emit(LoadingState.Loaded)
                filters
            } catch (e: Exception) {
                // On failure filterOptions stays null, so a later call to getFilter requests the
                // filters again.
                loadingState.emit(LoadingState.Error("Something went wrong", e))
                null
            }
        }

        /**
         * Filter options flow
         */
        fun getFilterOptionsFlow(): Flow<List<FilterOption>?> {
            // getFilter returns at once when filters are cached, so collectors then only see
            // filterFlow's current value.
            return filterFlow.onStart { getFilter() }
        }

        /**
         * Create referral url
         */
        suspend fun createUrl(slug: String, referral: String?) {
            referralLoadingState.emit(LoadingState.Loading)
            try {
                // The slug parameter shadows the view model's slug property here.
                val link = repo.createUrl(slug, referral)
                // A link without a url is reported as an error.
                val url = link.url ?: run {
                    referralLoadingState.emit(LoadingState.Error("Could not create referral url", null))
                    return
                }
                // Completed is emitted only after the link has been placed in
                // navigateToTradeinFlow.
                navigateToTradein(url)
                referralLoadingState.emit(LoadingState.Completed)
            } catch (e: Exception) {
                referralLoadingState.emit(
                    LoadingState.Error(
                        "Could not create referral url",
                        e
                    )
                )
            }
        }

        fun navigateUp() = navigateUp.tryEmit(true)

        /**
         * Navigate to trade-in
         */
        suspend fun navigateToTradein(link: String) {
            navigateToTradeinFlow.emit(link)
        }

        /**
         * Saves the filter and clears the stats
         */
        fun saveFilter(filters: List<FilterOption>?) {
            setFilterOptions(filters)
            setTradeinStats(null)
            pagedList = null
        }

        class Factory(
            private val marketComponent: MarketComponent,
            private val slug: String
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * modelClass is ignored: the cast is unchecked, and each call builds a
             * TradeinViewModel.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                TradeinViewModel(marketComponent, slug) as T
        }
    }

    class Navigator(
        navController: NavController,
        val composeView: ComposeView,
        val fragment: Fragment,
        private val lifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks
    ) : NavigationController(navController) {
        /**
         * Created on first use, i.e. when the first trade-in link is opened.
         */
        private val webController: com.galraro.sdk.data.network.login.PaypalManager by lazy {
            com.galraro.sdk.data.network.login.PaypalManager()
        }

        fun start(
            lifecycle: Lifecycle,
            coroutineScope: CoroutineScope,
            loadingStateFlow: StateFlow<LoadingState>,
            navigateUpFlow: StateFlow<Boolean>,
            navigateToTradeinFlow: MutableStateFlow<String?>
        ) {
            super.start(lifecycle, coroutineScope, loadingStateFlow, navigateUpFlow)
            // flowWithLifecycle collects only while the lifecycle is at least STARTED.
            navigateToTradeinFlow
                .flowWithLifecycle(lifecycle)
                .onEach {
                    // Null or empty values are skipped. Resetting to null afterwards stops a
                    // restarted collection from reopening the same link, and lets a later emit of
                    // an equal link count as a change, since a StateFlow ignores equal values.
                    if (!it.isNullOrEmpty()) {
                        navigateToTradein(it)
                        navigateToTradeinFlow.tryEmit(null)
                    }
                }
                .launchIn(coroutineScope)
        }

        /**
         * Creating a payple link and navigate to it
         */
        private fun navigateToTradein(link: String) {
            // Runs in the fragment's scope rather than the view's; the composition is disposed
            // once buyListing returns.
            fragment.lifecycleScope.launch {
                webController.buyListing(fragment, PaypalLink(url = link))
                composeView.disposeComposition()
            }
        }
    }
}
