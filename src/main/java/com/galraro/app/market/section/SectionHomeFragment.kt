package com.galraro.app.market.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.BR
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSectionHomeBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.product.toListingFilterHashMap
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.listener.OnRowSelectedListener
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TempBrowse
import com.galraro.sdk.model.TempRow
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Section home fragment shows the list. Clicking on a list item takes the
 * user to the SectionProductsFragment with the filters.
 */
class SectionHomeFragment: Fragment(), OnRowSelectedListener, OnBrowseItemSelectedListener,
    OnProductSelectedListener {
    lateinit var binding: FragmentSectionHomeBinding
    /**
     * Falls back to an empty slug when the fragment has no arguments, so the view model is still
     * created.
     */
    val sectionSlug by lazy {
        arguments?.getString("slug") ?: ""
    }
    val sectionName by lazy {
        arguments?.getString("name")
    }

    @Inject
    lateinit var repo: CatalogRepo
    lateinit var model: SectionHomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSectionHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title = sectionName

        //inject the dependencies
        (activity?.application as MarketApplication?)?.marketComponent?.inject(this)

        // Throws if the application is not a MarketApplication or has no component, because the
        // view model factory needs it.
        val component = (activity?.application as MarketApplication?)
            ?.marketComponent!!
        model = ViewModelProviders.of(this, SectionHomeViewModel.Factory(
            component, sectionSlug
        ))[SectionHomeViewModel::class.java]
        // loadRows reports failures through the loading state and rethrows them, so this
        // dialog shows them.
        lifecycleScope.launch {
            try {
                model.loadRows()
            } catch (e: Exception) {
                activity?.let { activity ->
                    showErrorDialog(activity, e)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { model.rows.collect { binding.setVariable(BR.rows, it) } }
        binding.toolbar.inflateMenu(R.menu.search)
        binding.toolbar.setOnMenuItemClickListener {
            // Returning false leaves other menu items unconsumed.
            if (it?.itemId != R.id.menu_search) {
                return@setOnMenuItemClickListener false
            }
            //move to the search fragment
            val dir = SectionHomeFragmentDirections.actionGlobalSearchFragment()
            findNavController().navigate(dir)
            return@setOnMenuItemClickListener true
        }
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.rv.setListeners(this, this, this, null)
    }

    override fun onHomeRowSelected(row: TempRow) {
        // Rows without a link do nothing. Filters are reused when they are already a HashMap and
        // copied into one otherwise.
        row.link?.let { link ->
            // use this to open the products list
            val bundle = SectionProductsFragment.createBundle(
                filters = link.filters as? HashMap<String, String> ?: HashMap<String, String>(link.filters),
                title = row.text
            )
            //only navigate while this fragment is the current destination
            val current = findNavController().currentDestination
            // After the first navigation, a second tap would run an action the new destination
            // doesn't have, and NavController throws IllegalArgumentException for that.
            if (current?.id != R.id.sectionHomeFragment) {
                return
            }
            findNavController().navigate(R.id.action_sectionHomeFragment_to_sectionProductsFragment, bundle)
        }
    }

    override fun onBrowse(browse: TempBrowse) {
        // Entries without a provider are ignored.
        val provider = browse.provider ?: return
        //only navigate while this fragment is the current destination
        val current = findNavController().currentDestination
        // Same guard as for row taps, against a repeated tap after leaving this screen.
        if (current?.id != R.id.sectionHomeFragment) {
            return
        }
        //move to browse fragment
        val dir = SectionHomeFragmentDirections.actionSectionHomeFragmentToBrowseCarrierFragment(
            carrier = provider,
            label = browse.name
        )
        findNavController().navigate(dir)
    }

    override fun onProductSelected(product: Product, beingUsed: Boolean) {
        //open the product
        findNavController().navigate(R.id.action_global_nav_product,
            ProductFragment.createBundle(
                key = product.slug,
                filter = product.filters?.toListingFilterHashMap()
            )
        )
    }

    companion object {
    }

    /**
     * This view model loads the home page rows of the section as soon as
     * it is created.
     */
    class SectionHomeViewModel(
        component: MarketComponent,
        private val sectionSlug: String
    ): ViewModel() {
        @Inject
        lateinit var repo: CatalogRepo
        /**
         * Null means the rows are not loaded yet, which is different from a loaded empty list.
         */
        private val _rows = MutableStateFlow<List<TempRow>?>(null)
        private var loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val rows: StateFlow<List<TempRow>?>

        init {
            component.inject(this)

            // Loading starts as soon as the model is created, before any view observes it.
            viewModelScope.launch {
                try {
                    loadRows()
                } catch (e: Exception) {
                    // The fragment's own call to loadRows shows the failure.
                }
            }

            rows = _rows.asStateFlow()
        }

        /**
         * Get the rows from the repo and notify. Call this from within
         * a launch. Errors are reported through the loading state and rethrown.
         */
        suspend fun loadRows() {
            // Failures become LoadingState.Error, leave the last emitted rows in place and are
            // rethrown to the caller.
            try {
                loadingState.emit(LoadingState.Loading)
                val rows = repo.catalogService.sectionHome(sectionSlug)
                _rows.emit(rows)
                loadingState.emit(LoadingState.Loaded)
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error(null, e))
                throw e
            }
        }

        /**
         * A custom factory is needed because the model takes the component and the slug as
         * constructor arguments.
         */
        class Factory(
            private val component: MarketComponent,
            private val sectionSlug: String
        ): ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored. This always returns a SectionHomeViewModel, so request
                // only that class.
                return SectionHomeViewModel(component, sectionSlug) as T
            }
        }
    }
}
