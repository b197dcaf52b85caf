/*
 * Shows the products behind the entries from UserRepo.getSubscribedProducts, with an empty view in
 * place of the list when there are none. onCreate injects userRepo from the application's
 * component before onViewCreated wires the toolbar and empty view and starts the load. Each entry
 * is reduced to its product, and the resulting list is handed to the RecyclerView's adapter with
 * this fragment as the selection listener. Selecting a product opens the product screen through a
 * global action with a bundle built from its slug. Tapping the empty view opens the
 * how-to-subscribe FAQ.
 */
package com.galraro.app.market.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentProductsSubscribedBinding
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.sdk.model.Product
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

class SubscribedProductsFragment : Fragment(), OnProductSelectedListener {

    @Inject lateinit var userRepo: UserRepo
    private lateinit var binding: FragmentProductsSubscribedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = activity?.application as MarketApplication
        application.marketComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductsSubscribedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.title_subscribed_products)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.empty.setOnClickListener { navigateToSubscribeFaq() }

        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                // Each returned entry is expected to carry a product; a null one makes the !!
                // below throw, which the catch turns into an error dialog with the list left
                // unset.
                val listingsSubscribed = userRepo.getSubscribedProducts()
                val list = arrayListOf<Product>()
                for (listing in listingsSubscribed) {
                    list.add(listing.product!!)
                }
                // Visibility is decided on the extracted product list, so an empty result shows
                // the empty view and hides rv.
                binding.rv.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                binding.empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // createAdapter receives the products and this fragment as listener, so a
                // selection reaches onProductSelected; the third argument is passed as false.
                binding.rv.createAdapter(list, this@SubscribedProductsFragment, false)
                binding.progress.visibility = View.GONE
            } catch (e: Exception) {
                // Without an attached activity the dialog is skipped, yet progress is still hidden
                // on the next line.
                activity?.let { it.showErrorDialog(e) }
                binding.progress.visibility = View.GONE
            }
        }
    }

    /**
     * isBeingUsed is not read here; navigation uses the action id directly with a bundle from
     * ProductFragment.createBundle instead of a Directions helper.
     */
    override fun onProductSelected(product: Product, isBeingUsed: Boolean) {
        findNavController().navigate(
            R.id.action_global_nav_product,
            ProductFragment.createBundle(product.slug)
        )
    }

    private fun navigateToSubscribeFaq() {
        findNavController().navigate(
            SubscribedProductsFragmentDirections.actionGlobalFaqDetailFragment(
                "how-to-subscribe",
                "How to subscribe"
            )
        )
    }
}
