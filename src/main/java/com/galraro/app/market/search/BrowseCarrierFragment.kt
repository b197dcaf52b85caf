/*
 * Shows the products for one carrier, chosen by the "carrier" and "label" fragment arguments, and
 * opens a product screen when one is picked. onCreateView inflates the binding and wires the
 * toolbar back button. onViewCreated, which needs that binding already set, then builds
 * CarrierViewModel from the application's marketComponent and the slug. It streams the model's
 * products into the list and keeps the loading flag in step with the list's refresh state.
 */
package com.galraro.app.market.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentBrowseCarrierBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.product.toListingFilterHashMap
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.sdk.model.Product
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BrowseCarrierFragment : Fragment(), OnProductSelectedListener {
    companion object {}

    lateinit var binding: FragmentBrowseCarrierBinding

    lateinit var model: CarrierViewModel

    /**
     * A missing "carrier" argument falls back to an empty slug, which still goes to the view model
     * factory.
     */
    private val carrierSlug by lazy { arguments?.getString("carrier") ?: "" }
    /**
     * May be null; it is bound to the layout unchanged.
     */
    private val carrierLabel by lazy { arguments?.getString("label") }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowseCarrierBinding.inflate(inflater, container, false)
        binding.carrier = carrierLabel
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val app = activity?.application as MarketApplication
        val marketComponent = app.marketComponent

        // Scoped to this fragment, so the factory runs only when no CarrierViewModel exists yet,
        // and the slug is fixed for that model's lifetime.
        val vm = ViewModelProviders.of(
            this,
            CarrierViewModel.Factory(marketComponent, carrierSlug)
        )
        model = vm[CarrierViewModel::class.java]

        binding.rv.productListener = this
        binding.loading = true
        // Collection stops with the view; collectLatest drops a pending submit when newer data
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            model.products.collectLatest {
                binding.executePendingBindings()
                binding.rv.submitProducts(it)
            }
        }
        // Only the refresh state drives the flag, so append loads never show it.
        binding.rv.loadedListener = {
            binding.loading = it.refresh is LoadState.Loading
        }
    }

    /**
     * beingUsed is ignored; filters become null when the product has none.
     */
    override fun onProductSelected(product: Product, beingUsed: Boolean) {
        findNavController().navigate(
            R.id.action_global_nav_product,
            ProductFragment.createBundle(product.slug, filter = product.filters?.toListingFilterHashMap())
        )
    }
}
