/*
 * Shows a paged list of catalog products, filtered by a map and titled by a string that come in
 * through the fragment arguments. onViewCreated gets the view model through a factory that carries
 * the app's DI component and the filters. It then collects the product flow into the recycler view
 * while the view is alive, and wires the toolbar's search item and up button. Picking a product
 * navigates to the product screen. createBundle writes the same keys that the lazy properties read
 * back.
 */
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

import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSectionProductsBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.product.toListingFilterHashMap
import com.galraro.app.market.sdk.data.paging.pagingController
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.catalog.CatalogRepo

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class SectionProductsFragment : Fragment(), OnProductSelectedListener {
  /**
   * Read once on first access, and required: if the arguments lack KEY_FILTERS, the cast of null
   * to a non-null Map throws.
   */
  val filters: Map<String, String> by lazy {
    arguments?.getSerializable(KEY_FILTERS) as Map<String, String>
  }

  val title: String? by lazy {
    arguments?.getString(KEY_TITLE)
  }

  lateinit var binding: FragmentSectionProductsBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentSectionProductsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model is scoped to the fragment, so it survives view recreation. The factory, and
    // with it these filters, is used only when the instance is first created.
    model = (requireActivity().application as MarketApplication).marketComponent.run {
      ViewModelProviders.of(this@SectionProductsFragment, SectionProductsViewModel.Factory(this, filters))
        .get(SectionProductsViewModel::class.java)
    }

    // This runs in the view lifecycle scope, so collection stops when the view is destroyed.
    // collectLatest drops an unfinished submit when newer paging data arrives. Errors from the
    // flow become a dialog, which is skipped if the fragment has no activity.
    viewLifecycleOwner.lifecycleScope.launch {
      try {
        model.products.collectLatest {
          binding.rv.submitProducts(it)
        }
      } catch (e: Exception) {
        activity?.showErrorDialog(e)
      }
    }
    binding.toolbar.run {
      inflateMenu(R.menu.search)
      setOnMenuItemClickListener {
        // Returning false for any other item leaves it unconsumed.
        if (it?.itemId != R.id.menu_search) return@setOnMenuItemClickListener false
        this@SectionProductsFragment.findNavController()
            .navigate(SectionProductsFragmentDirections.actionGlobalSearchFragment(null))
        true
      }
      setNavigationOnClickListener {
        this@SectionProductsFragment.findNavController().navigateUp()
      }
    }
    binding.setTitle(title)
    binding.rv.setProductListener(this)
  }

  override fun onProductSelected(product: Product, beingUsed: Boolean) {
    // The product's own filters are converted and forwarded. If they are null, the filter argument
    // is null.
    findNavController().navigate(
        R.id.action_global_nav_product,
        ProductFragment.createBundle(
            product.slug, filter = product.filters?.toListingFilterHashMap()))
  }

  /**
   * This is assigned in onViewCreated and must not be read before then.
   */
  lateinit var model: SectionProductsViewModel

  class SectionProductsViewModel(private val component: MarketComponent, private val filters: Map<String, String>) : ViewModel() {

    @Inject lateinit var repo: CatalogRepo

    /**
     * This init block must stay above the catalogPagingRepo initializer. Initializers run in
     * declaration order, and repo has to be injected first.
     */
    init {
      component.inject(this)
    }
    private val catalogPagingRepo = repo.pagingController()

    /**
     * The flow is built once per view model and bound to viewModelScope, so paging state outlives
     * the fragment's views.
     */
    val products = catalogPagingRepo.getCatalogProducts(viewModelScope, filters)

    class Factory(
      private val marketComponent: MarketComponent,
      private val filters: Map<String, String>
    ) : ViewModelProvider.NewInstanceFactory() {
      // This always builds a SectionProductsViewModel, whatever modelClass is asked for.
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SectionProductsViewModel(marketComponent, filters) as T
      }
    }
  }

  companion object {
    private const val KEY_FILTERS = "filters"
    private const val KEY_TITLE = "title"

    fun createBundle(
      filters: HashMap<String, String>,
      title: String?
    ): Bundle = Bundle().apply {
      putSerializable(KEY_FILTERS, filters)
      // The title is written with putSerializable but read with getString. That works because the
      // stored value is a String.
      putSerializable(KEY_TITLE, title)
    }
  }
}
