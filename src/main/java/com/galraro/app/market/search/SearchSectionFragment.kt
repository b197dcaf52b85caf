/*
 * Shows the products of one search section for a query passed in as navigation arguments.
 * onCreateView fills the header from those arguments and builds a SearchViewModel whose pager
 * searches the catalog. It then streams each paging result into the list for as long as the view
 * exists. Picking a product opens the product screen, and both the toolbar back button and the
 * clear button pop this screen.
 */
package com.galraro.app.market.search

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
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
import androidx.navigation.fragment.navArgs

import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSearchSectionBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sdk.data.paging.pagingController
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo
import com.galraro.sdk.network.error.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchSectionFragment : Fragment(), OnProductSelectedListener {

    val args: SearchSectionFragmentArgs by navArgs()
    lateinit var binding: FragmentSearchSectionBinding
    lateinit var model: SearchViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchSectionBinding.inflate(layoutInflater,container,false)

        binding.toolbar.setNavigationOnClickListener {finish()}

        val query = args.query
        val section = args.section
        val sectionLabel = args.sectionLabel

        binding.sectionLabel = sectionLabel
        binding.query = query
        binding.clear.setOnClickListener {finish()}

        binding.rv.setProductListener(this)

        val component = (requireActivity().application as MarketApplication).marketComponent

        // The provider keeps one SearchViewModel per fragment, so the factory and its search run
        // only when no model exists yet, and a recreated view reuses the same pager.
        model = ViewModelProviders.of(this,SearchViewModel.Factory(component,query,section)).get(SearchViewModel::class.java)

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels work on an older result as soon as a newer one arrives, and any
        // exception ends collection silently.
        viewLifecycleOwner.lifecycleScope.launch {
            try{
                model.products.collectLatest {
                    binding.rv.submitProducts(it)
                }
            }catch(e: Exception){}
        }

        createSpannableQuery()

        return binding.root
    }

    // greys out everything from " in " to the end of the label
    private fun createSpannableQuery(){
        // The bindings set above are applied later, so they are flushed here first, or labelQuery
        // would still hold stale text. For "shoes in Sneakers", " in " starts at index 5, so the
        // span covers 5 to 17.
        binding.executePendingBindings()
        val sb = SpannableString(binding.labelQuery.text)
        val fcs = ForegroundColorSpan(resources.getColor(R.color.text_38))
        sb.setSpan(fcs, sb.indexOf(" in "), sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.labelQuery.text = sb
    }

    fun finish(){
        findNavController().popBackStack()
    }

    /**
     * beingUsed is not consulted, and only the product slug is passed on.
     */
    override fun onProductSelected(product: Product, beingUsed:Boolean) {
        findNavController().navigate(R.id.action_global_nav_product,ProductFragment.createBundle(product.slug))
    }

    class SearchViewModel(private val component: MarketComponent, private var query:String?, private val section:String) : ViewModel(){
        /**
         * This runs before the property initializers below it, which matters because
         * catalogPagingRepo reads catalogRepo, and moving the block after them would read an
         * uninitialized lateinit.
         */
        init{
            component.inject(this)
        }
        @Inject
        lateinit var catalogRepo: CatalogRepo
        private val catalogPagingRepo = catalogRepo.pagingController()
        private var loadingState = MutableStateFlow(LoadingState.Start)
        /**
         * The search runs in viewModelScope, so paging work survives view recreation and ends when
         * the ViewModel is cleared.
         */
        private val pager = catalogPagingRepo.search(viewModelScope, query, section)
        val products get() = pager

        class Factory(private val component: MarketComponent, private val query:String?, private val section:String) : ViewModelProvider.NewInstanceFactory(){
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SearchViewModel(component,query,section) as T
            }
        }
    }
}
