/*
 * Runs the market home screen, drawing into a ComposeView that it creates itself and sending the
 * user elsewhere through two paths. The listener callbacks (row, browse, product, click) navigate
 * straight away with the NavController or launch URLs. HomeViewModel instead turns Row, Browse and
 * Product selections into a RowNavigationEvent held in a MutableStateFlow. Navigator collects that
 * flow while the view lifecycle is active, sends each event to a URL launch, a numeric code or a
 * NavDirections action, and then resets the flow to null. Dependencies are injected in onCreate,
 * before any field that uses them is read.
 */
package com.galraro.app.market.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.compose.RowNavigationEvent
import com.galraro.app.market.compose.toEvent
import com.galraro.app.market.databinding.FragmentHomeBinding
import com.galraro.app.market.NavActivity
import com.galraro.app.market.SharedViewModel
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.product.routeProduct
import com.galraro.app.market.product.toListingFilterHashMap
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.search.SearchComposer
import com.galraro.app.market.search.carrierRoute
import com.galraro.app.market.search.searchRoute
import com.galraro.app.market.section.SectionProductsFragment
import com.galraro.app.market.section.routeSection
import com.galraro.app.market.section.sectionHomeRoute
import com.galraro.app.market.settings.SettingsComposer
import com.galraro.app.market.settings.updateApp
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.util.MarketPreferencesHelper
import com.galraro.app.market.view.listener.OnRowSelectedListener
import com.galraro.sdk.model.Browse
import com.galraro.sdk.model.Link
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Row
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.TempRow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The home [Fragment] of the market.
 */
class HomeFragment : Fragment(),
    OnRowSelectedListener,
    OnBrowseItemSelectedListener,
    PassThroughListener,
    OnProductSelectedListener {

    companion object

    /**
     * Taken lazily from the hosting activity, which must be a NavActivity; it is read only when
     * the banner is removed.
     */
    private val model: SharedViewModel by lazy { (activity as NavActivity).sharedViewModel }
    /**
     * Read only through safe calls, so the list changes in removeManualBanner are skipped while
     * this is null.
     */
    private var binding: FragmentHomeBinding? = null
    private val homeModel: HomeViewModel by viewModels()
    /**
     * requireView() is cast to ComposeView because onCreateView always returns one, so this must
     * not be first read before the view exists; onViewCreated is where it is first used.
     */
    private val navigator: Navigator by lazy {
        Navigator(findNavController(), composeView = requireView() as ComposeView)
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var preferencesHelper: MarketPreferencesHelper

    /**
     * Injection runs before anything else so that preferencesHelper and analytics are set; the
     * open counter is incremented each time onCreate runs, including when the fragment is
     * recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MarketApplication)
            .marketComponent
            .inject(this)

        preferencesHelper.incrementOpenCounter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext())

    /**
     * The view lifecycle and scope are passed so that event collection pauses and stops with the
     * view, not with the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator.start(
            viewLifecycleOwner.lifecycle,
            viewLifecycleOwner.lifecycleScope,
            homeModel.navigationEvent
        )
    }

    /**
     * A non-empty target wins and opens as a URL; only if it is empty is the link used. Filters
     * that are already a HashMap are reused as they are, and any other map is copied. Navigation
     * happens only while home is the current destination, so a selection arriving after leaving
     * home does nothing.
     */
    override fun onHomeRowSelected(row: TempRow) {
        if (!TextUtils.isEmpty(row.target)) {
            IntentUtils.launchUrl(requireContext(), row.target!!)
        } else if (row.link != null) {
            val map: HashMap<String, String> = if (row.link!!.filters is HashMap<*, *>) {
                row.link!!.filters as HashMap<String, String>
            } else {
                HashMap(row.link!!.filters)
            }

            val bundle = SectionProductsFragment.createBundle(map, row.text)
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController().navigate(
                    R.id.action_homeFragment_to_sectionProductsFragment,
                    bundle
                )
            }
        }
    }

    /**
     * A global action is used, so unlike the other handlers there is no current-destination check
     * here.
     */
    override fun onProductSelected(product: Product, isBeingUsed: Boolean) {
        findNavController().navigate(
            R.id.action_global_nav_product,
            ProductFragment.createBundle(product.slug, filter = product.filters?.toListingFilterHashMap())
        )
    }

    /**
     * Precedence is provider, then section, then a search with the query. Analytics events are
     * logged only for the first two, and only after navigate returns.
     */
    override fun onBrowse(browse: TempBrowse) {
        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            if (browse.provider != null) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToBrowseCarrierFragment(
                        browse.provider!!,
                        browse.name
                    )
                )
                analytics.logEvent("browse_carrier", null)
            } else if (browse.section != null) {
                findNavController().navigate(
                    HomeFragmentDirections.actionHomeFragmentToSectionHomeFragment(
                        browse.section!!,
                        browse.name
                    )
                )
                analytics.logEvent("browse_section", null)
            } else {
                findNavController().navigate(HomeFragmentDirections.actionGlobalSearchFragment(browse.query))
            }
        }
    }

    override fun onStartActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Both survey and dismiss remove the banner, so it goes away whether or not the user opens the
     * survey; IDs that match no branch are ignored.
     */
    override fun onViewClicked(id: Int) {
        when (id) {
            R.id.update -> activity?.let { updateApp(it) }
            R.id.survey -> {
                removeManualBanner()
                IntentUtils.launchUrl(
                    requireActivity(),
                    "https://docs.google.com/forms/d/e/1FAIpQLSd7bCA42eHwcyxaehDAxM2XSt1UGR8AqnLaYmKf1CdIBexpcA/viewform"
                )
            }
            R.id.dismiss -> removeManualBanner()
        }
    }

    /**
     * The banner is taken to be at index 0: the item is removed from a mutable copy of the list,
     * the adapter is told about position 0, and the shared model's banner version is passed to
     * hideWarnUpdate.
     */
    private fun removeManualBanner() {
        binding?.recyclerview?.let { it.data = it.data!!.toMutableList().apply { removeAt(0) } }
        binding?.recyclerview?.adapter?.notifyItemRemoved(0)
        preferencesHelper.hideWarnUpdate(model.versionBannerForUpdate.value!!)
    }

    /**
     * Holds at most one pending event. tryEmit on a MutableStateFlow always succeeds and replaces
     * the value, so only the latest unconsumed event is delivered.
     */
    class HomeViewModel : ViewModel() {
        val navigationEvent = MutableStateFlow<RowNavigationEvent?>(null)

        fun navigateToSettings() {
            navigationEvent.tryEmit(SettingsComposer.Settings.toEvent())
        }

        fun navigateToSearch() {
            navigationEvent.tryEmit(SearchComposer.Search().toEvent())
        }

        /**
         * A non-blank target becomes a URL event. Otherwise routeSection decides, and when it
         * returns null no event is emitted.
         */
        fun navigateToRowLink(row: Row) {
            if (!row.target.isNullOrBlank()) {
                navigationEvent.tryEmit(RowNavigationEvent(row.target!!, null, 0))
            } else {
                val directions = routeSection(row) ?: return
                navigationEvent.tryEmit(RowNavigationEvent(null, directions, 0))
            }
        }

        private fun createProductsLinkDirections(
            link: Link,
            title: String?
        ) = routeSection(link, title)

        /**
         * Checked in order: link, then provider, then section, and search as the fallback. A
         * Browse with both a link and a provider therefore goes to the products section.
         */
        fun navigateToBrowse(browse: Browse) {
            val event = when {
                browse.link != null -> {
                    val directions = createProductsLinkDirections(browse.link!!, browse.name)
                    RowNavigationEvent(null, directions, 0)
                }
                browse.provider != null -> browse.carrierRoute().toEvent()
                browse.section != null -> browse.sectionHomeRoute().toEvent()
                else -> browse.searchRoute().toEvent()
            }

            navigationEvent.tryEmit(event)
        }

        fun navigateToProduct(product: Product) {
            navigationEvent.tryEmit(product.routeProduct().toEvent())
        }
    }

    class Navigator(private val navController: NavController, private val composeView: ComposeView) {
        /**
         * Call once per view. flowWithLifecycle with its default state collects only while the
         * lifecycle is at least STARTED.
         */
        fun start(
            lifecycle: Lifecycle,
            coroutineScope: CoroutineScope,
            navigateFlow: MutableStateFlow<RowNavigationEvent?>
        ) {
            navigateFlow
                .flowWithLifecycle(lifecycle)
                .onEach {
                    if (it != null) {
                        navigate(it)
                        // Resetting to null consumes the event; without it the StateFlow would
                        // hand the same event to the next collection when the screen restarts, and
                        // it would navigate again.
                        navigateFlow.tryEmit(null)
                    }
                }
                .launchIn(coroutineScope)
        }

        /**
         * A non-blank url takes priority, then an Int route, then NavDirections; an event matching
         * none of these does nothing.
         */
        private fun navigate(it: RowNavigationEvent) {
            when {
                !it.url.isNullOrBlank() -> navigate(it.url!!)
                it.composeTypeRoute is Int -> navigate(it.composeTypeRoute)
                it.composeTypeRoute is NavDirections -> navigate(it.composeTypeRoute)
            }
        }

        // 702 is the manual dialog that asks for an app update
        private fun navigate(manualDialog: Int) =
            when (manualDialog) {
                // Any other code falls through to Unit and is ignored.
                702 -> updateApp(composeView.context as android.app.Activity)
                else -> Unit
            }

        /**
         * The ComposeView's context is used, so this works without a Fragment reference.
         */
        private fun navigate(url: String) {
            IntentUtils.launchUrl(composeView.context, url)
        }

        private fun navigate(navDirections: NavDirections) {
            // The same guard as in onBrowse: when the destination is no longer home, the event is
            // dropped rather than stacking a second navigation.
            val navigate = navController.currentDestination?.id == R.id.homeFragment
            if (!navigate) return

            // Clear the view before navigating away
            composeView.disposeComposition()
            navController.navigate(navDirections)
        }
    }
}
