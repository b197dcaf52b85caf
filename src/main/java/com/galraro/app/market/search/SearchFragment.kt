/*
 * Runs the product search screen: a query from the toolbar, the fragment arguments or saved state
 * is sent to SearchViewModel, and the rows it returns are bound to the list. getMatchingDevices
 * hides the keyboard, clears the bound rows and launches a coroutine. That coroutine must set
 * currentQuery before calling getSearchResults, because the view model reads the query from that
 * flow. The view model caches results per query, emits loading states and publishes each result on
 * search. Tapping a product opens the product screen, and tapping a section opens the section
 * screen with the current query.
 */
package com.galraro.app.market.search

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSearchBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.TempRow
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchFragment : Fragment(), OnProductSelectedListener {

    private lateinit var model: SearchViewModel
    private lateinit var binding: FragmentSearchBinding
    private var initialQuery: String? = null
    /**
     * Read from the "byod" argument; when set, the saved query is not restored, and when non-empty
     * it alone is enough to trigger a search.
     */
    private var byod: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        val application = requireActivity().application as MarketApplication
        val component = application.marketComponent

        // The factory hands the Dagger component to the view model, so its cache and flows outlive
        // configuration changes of this fragment.
        model = ViewModelProviders.of(this, SearchViewModel.Factory(component)).get(SearchViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.listener = this
        binding.rv.sectionListener = { section -> showSection(section) }
        binding.toolbar.onClearListener = { clear() }
        binding.toolbar.onSubmitQueryListener = { query -> this.getMatchingDevices(query) }
        // History starts as a one-element list; clear() resets it the same way, and a search sets
        // it to null.
        binding.history = arrayListOf("")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.requestFocus()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restoreState(savedInstanceState)
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Arguments first, so that saved state below can override them
        if (arguments != null) {
            initialQuery = requireArguments().getString(SearchManager.QUERY)
            byod = requireArguments().getString("byod")
            if (initialQuery != null) {
                binding.toolbar.query = initialQuery
            }
        }

        // Restore state
        if (savedInstanceState != null && byod == null) {
            // This runs after the arguments, so a saved query replaces the argument query. If the
            // bundle has no query entry, the toolbar query becomes null.
            binding.toolbar.query = savedInstanceState.getString(SearchManager.QUERY)
        }

        // The search itself uses the toolbar query. So if only byod is non-empty and the toolbar
        // query is empty, the views are cleared but no request is made.
        if (initialQuery?.isNotEmpty() == true || byod?.isNotEmpty() == true || binding.toolbar.query?.isNotEmpty() == true) {
            getMatchingDevices()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // binding is only assigned in onCreateView, so it is touched only while a view exists;
        // otherwise the lateinit access could throw.
        if (view != null) {
            binding.listener = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (view != null) {
            outState.putString(SearchManager.QUERY, binding.toolbar.query)
        }
    }

    /**
     * The default is read from the toolbar when the call is made, so the restore path searches
     * whatever query was just restored.
     */
    private fun getMatchingDevices(query: String? = binding.toolbar.query) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.toolbar.windowToken, 0)
        // Clearing comes before the empty check, so submitting an empty query still wipes old rows
        // and trending.
        clear()
        if (!TextUtils.isEmpty(query)) {
            lifecycleScope.launch {
                try {
                    // First, clear 'history'. Then, populate 'rows'.
                    binding.history = null
                    // The non-null assertion holds because TextUtils.isEmpty already ruled out
                    // null.
                    model.currentQuery.value = query!!
                    binding.rows = model.getSearchResults()
                } catch (e: Exception) {
                    activity?.let { showErrorDialog(it, e) }
                }
            }
        }
    }

    private fun clear() {
        binding.rows = null
        binding.history = arrayListOf("")
        binding.trending = null
    }

    override fun onProductSelected(product: Product, beingUsed: Boolean) {
        findNavController().navigate(
            R.id.action_global_nav_product,
            ProductFragment.createBundle(product.slug))
    }

    fun showSection(row: TempRow) {
        // Both the toolbar query and row.type are asserted non-null here. The last argument is
        // true when the row carries no product list.
        findNavController().navigate(SearchFragmentDirections
            .actionSearchFragmentToSearchSectionFragment(binding.toolbar.query!!, row.type!!, row.text, row.products == null))
    }

    companion object

    class SearchViewModel(private val component: MarketComponent) :
        ViewModel() {

        /**
         * Results are keyed by the exact query string; entries are only added, never removed, so
         * the map grows with each distinct successful query.
         */
        private val map = ArrayMap<String, List<TempRow>>(2)
        val search = MutableStateFlow<List<TempRow>?>(null)
        lateinit var repo: CatalogRepo

        init {
            component.inject(this)
        }

        class Factory(private val component: MarketComponent) :
            ViewModelProvider.NewInstanceFactory() {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Always builds a SearchViewModel, whatever modelClass is requested.
                return SearchViewModel(component) as T
            }
        }

        var lastQuery: String? = null
            private set
        val currentQuery = MutableStateFlow("")
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        /**
         * On a cache hit it emits Loading then Loaded and skips the network. On a miss it calls
         * search(query, null, 0), caches the list and emits Loaded. On failure it emits Error and
         * returns an empty list that is not cached, so the same query retries next time.
         */
        suspend fun getSearchResults(): List<TempRow> {
            val query = currentQuery.value
            var searchResult = map[query]
            loadingState.emit(LoadingState.Loading)
            if (searchResult != null) loadingState.emit(LoadingState.Loaded)
            if (searchResult == null) {
                try {
                    searchResult = repo.catalogService.search(query, null, 0).also {
                        map[query] = it
                    }
                    loadingState.emit(LoadingState.Loaded)
                } catch (error: NetworkError) {
                    loadingState.emit(LoadingState.Error(error.displayString, error))
                    searchResult = listOf()
                } catch (e: Exception) {
                    loadingState.emit(LoadingState.Error(null, e))
                    searchResult = listOf()
                }
            }
            // Updated even when the request failed.
            lastQuery = query
            search.emit(searchResult)
            return searchResult
        }
    }
}

/**
 * Resource id of the item_search layout.
 */
internal val LAYOUT_ROW = R.layout.item_search;
