/*
 * Lets the user pick variation properties and a sort order for one product, then exposes the
 * result through applyFilter and currentSort after Save. The starting state comes from arguments
 * built by createBundle, or from saved state after recreation, while the sort also lives in
 * FilterViewModel. addViews loads the product asynchronously, fills binding.rv with its variations
 * and then re-applies the filter, because checked flags can only be set once variations exist.
 * Save collects the checked properties into a map keyed by variation type and pops the back stack.
 * getSortPosition turns sort codes into list positions, and getSort reads them back through the
 * sort_options array.
 */
package com.galraro.app.market.listing.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentFilterBinding
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Property
import com.galraro.sdk.model.Variation
import com.galraro.sdk.network.catalog.CatalogRepo
import kotlinx.coroutines.launch
import javax.inject.Inject

// Sort codes: 301 price low, 302 price high, 303 date old, 304 date new.
class FilterFragment : Fragment(), View.OnClickListener, BottomNavShowIndicator, Toolbar.OnMenuItemClickListener {
    lateinit var binding: FragmentFilterBinding

    @Inject
    lateinit var catalogRepo: CatalogRepo

    class FilterViewModel : ViewModel() {
        /**
         * Held in the ViewModel so it survives recreation; onViewCreated reads it back there,
         * since the sort is not written to the saved state.
         */
        var sort: Int = 301

        class Factory(private val application: MarketApplication) : ViewModelProvider.NewInstanceFactory() {

            init {
                application.marketComponent.inject(this)
            }

            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return FilterViewModel() as T
            }
        }
    }

    /**
     * Scoped to the nav_product graph. The factory reads catalogRepo and productSlug on first
     * access in addViews, so injection in onCreateView must already have run.
     */
    private val productModel: ProductViewModel by navGraphViewModels(R.id.nav_product) {
        ProductViewModel.Factory(catalogRepo, productSlug)
    }
    private lateinit var model: FilterViewModel
    var currentSort: Int = 301
        private set
    private var currentFilter: HashMap<String, Set<String>>? = null
    /**
     * Starts as null because currentFilter is null when the object is built; it changes only on
     * restore or on Save.
     */
    var applyFilter: HashMap<String, Set<String>>? = currentFilter
        private set
    private val productSlug by lazy {
        // Throws if there are no arguments or the slug is absent.
        requireArguments().getString(ARG_PRODUCT_SLUG)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.application as MarketApplication).marketComponent.inject(this)
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = activity?.application as MarketApplication
        model = ViewModelProviders.of(
            this,
            FilterViewModel.Factory(application)
        )[FilterViewModel::class.java]
        binding.toolbar.inflateMenu(R.menu.activity_filter)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.setOnMenuItemClickListener(this)

        val args = arguments
        if (args != null) {
            addViews(productSlug)
            // On a fresh start an argument sort of 301 counts as no choice and is replaced by
            // model.sort; for example, argument 301 with model.sort 303 gives 303, while argument
            // 302 stays 302.
            if (savedInstanceState == null) {
                currentFilter = args.getSerializable(ARG_FILTER) as HashMap<String, Set<String>>?
                applyFilter = currentFilter
                currentSort = args.getInt(ARG_SORT, 301)
                if(currentSort == 301) {
                    currentSort = model.sort
                }
            } else {
                // After recreation the filter comes from onSaveInstanceState and the sort only
                // from the ViewModel.
                currentFilter = savedInstanceState.getSerializable(ARG_FILTER) as HashMap<String, Set<String>>?
                applyFilter = currentFilter
                currentSort = model.sort
            }
            // Only non-default state is restored here. Variations may still be loading, so only
            // the sort position may take effect, and addViews applies the filter again after
            // loading.
            if (currentFilter != null || currentSort != 301) {
                restoreFilter(currentSort, currentFilter)
            }
        }
    }

    private fun addViews(productSlug: String) {
        lifecycleScope.launch {
            try {
                productModel.getProduct()
                // Assumes getProduct has filled product.value, otherwise the catch below shows an
                // error.
                createVariationViewLists(productModel.product.value!!.variations)
                if (currentFilter != null) {
                    // This second pass is what sets the checked flags once rv.variations exists.
                    restoreFilter(currentSort, currentFilter)
                }
            } catch (e: Exception) {
                // The dialog appears only while the fragment still has a context.
                context?.showErrorDialog(e)
            }
        }
    }

    private fun createVariationViewLists(variations: List<Variation>) {
        binding.rv.setVariations(variations)
    }

    private fun restoreFilter(sort: Int, filter: HashMap<String, Set<String>>?) {
        binding.rv.sortPosition = getSortPosition(sort)
        if (filter != null) {
            // Only types present in the filter are touched. For each, every property is set
            // checked or unchecked by slug, so stale checks are cleared too.
            binding.rv.variations?.filter { filter.containsKey(it.type) }
                ?.forEach {
                    val checkedSet = filter[it.type]
                    for(property in it.items) {
                        property.checked = checkedSet!!.contains(property.slug)
                    }
                }
        }
    }

    /**
     * Types with nothing checked are left out; for example, size with m and l checked and color
     * with none gives {size=[m, l]}. It returns an empty map when nothing is checked or variations
     * are null.
     */
    private fun createFilter(): HashMap<String, Set<String>> {
        val items = binding.rv.variations
        val map = HashMap<String, Set<String>>(items?.size ?: 0)
        items?.forEach {
            val set = createCheckedSet(it.items)
            if (set != null) {
                map[it.type] = set
            }
        }
        return map
    }

    private fun createCheckedSet(properties: List<Property>): Set<String>? {
        // Stays null when no property is checked, which lets createFilter skip the type.
        var checkedSet: HashSet<String>? = null
        for (property in properties) {
            if (property.checked) {
                if (checkedSet == null) {
                    checkedSet = HashSet()
                }
                checkedSet.add(property.slug)
            }
        }
        return checkedSet
    }


    private fun clear() {
        binding.rv.clear()
    }

    override fun onClick(v: View?) {
        when (v) {
            is SortView -> {
                lifecycleScope.launch {
                    // Suspends until the dialog returns a position, starting from the current one.
                    val sortDialog = FilterSortDialog.createAndShow(requireActivity(), getSortPosition(getSort()))
                    binding.rv.sortPosition = sortDialog
                    // Stored so a recreated fragment gets the sort back.
                    model.sort = getSort()
                    // Looks inside the clicked view; row 0 is redrawn so the sort row shows the
                    // new choice.
                    val filterRecyclerView = v.findViewById<FilterRecyclerView>(R.id.content)
                    if (filterRecyclerView != null) {
                        (filterRecyclerView.adapter as FilterRecyclerView.FilterAdapter).setSortPosition(sortDialog)
                        (filterRecyclerView.adapter as FilterRecyclerView.FilterAdapter).notifyItemChanged(0)
                    }
                }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_reset -> {
                clear()
                return true
            }
            R.id.action_save -> {
                // Snapshot taken before popping, so the caller reads the saved filter and sort.
                applyFilter = createFilter()
                currentSort = getSort()
                findNavController().popBackStack()
                return true
            }
        }
        return false
    }

    private fun getSort(): Int {
        // The position indexes the array, and unmatched text falls back to 301.
        val value = resources.getStringArray(R.array.sort_options)[binding.rv.sortPosition]
        return when (value) {
            getString(R.string.sort_priceLow) -> 301
            getString(R.string.sort_priceHigh) -> 302
            getString(R.string.sort_dateOld) -> 303
            getString(R.string.sort_dateNew) -> 304
            else -> 301
        }
    }

    private fun getSortPosition(sort : Int) : Int {
        return when (sort) {
            // Unknown codes map to position 0.
            301 -> 0
            302 -> 1
            303 -> 2
            304 -> 3
            else -> 0
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            ARG_FILTER,
            if (::binding.isInitialized && binding.rv.variations != null) createFilter() else currentFilter
        )
    }

    override fun showBottomNav(): Boolean {
        return false
    }

    companion object {
        private const val ARG_FILTER = "arg_filter"
        private const val ARG_SORT = "arg_sort"
        private const val ARG_PRODUCT_SLUG = "arg_product_slug"

        /**
         * Builds the arguments read in onViewCreated; filter may be null.
         */
        fun createBundle(productSlug:String, sort: Int, filter: HashMap<String, Set<String>>?): Bundle {
            val bundle = Bundle()
            bundle.putString(ARG_PRODUCT_SLUG, productSlug)
            bundle.putSerializable(ARG_FILTER, filter)
            bundle.putInt(ARG_SORT, sort)
            return bundle
        }
    }

}
