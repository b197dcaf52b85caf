/*
 * Shows a product in two tabbed pages, specs and price history, backed by a ProductDetailAdapter
 * in a view pager. Product and prices are fetched through a view model shared across the product
 * navigation graph. Each is fetched in its own coroutine, which pushes the result into the adapter
 * and shows an error dialog on failure. Dependencies are injected in onCreateView, before the view
 * model is first touched. On the first view creation after attach, the pager can open directly on
 * the history page.
 */
package com.galraro.app.market.product.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentProductDetailBinding
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.product.ProductViewModel
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.catalog.CatalogRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductDetailFragment : Fragment(), BottomNavShowIndicator {
    override fun showBottomNav() = false
    private val args: ProductDetailFragmentArgs by navArgs()
    /**
     * The factory reads catalogRepo, so the model must not be accessed before injection in
     * onCreateView.
     */
    private val model: ProductViewModel by navGraphViewModels(R.id.nav_product) {
        ProductViewModel.Factory(catalogRepo, args.slug)
    }

    @Inject
    lateinit var catalogRepo: CatalogRepo

    internal lateinit var binding: FragmentProductDetailBinding
    private var adapter: ProductDetailAdapter? = null
    /**
     * True only from onAttach until the next onViewCreated, so a view re-created without a new
     * attach keeps its current page.
     */
    private var onAttachCalled = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachCalled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        (activity?.application as MarketApplication).marketComponent.inject(this)
        binding = FragmentProductDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ProductDetailAdapter()
        binding.viewPager.adapter = adapter
        // Thumbnail clicks open the gallery with the slug and the clicked index; the video and
        // image arguments are ignored.
        adapter!!.listener = object: ListingThumbnailRecyclerView.OnThumbnailClickedListener {
            override fun onThumbnailClicked(index: Int, video: VideoLink?, image: Image?) {
                findNavController().navigate(
                    ProductDetailFragmentDirections
                        .actionProductDetailFragmentToSimpleGalleryFragment(
                            args.slug,
                            index,
                        )
                )
            }
        }

        // Positions other than 0 and 1 cannot occur with two items; they fall back to the specs
        // title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, pos: Int ->
            tab.text = when(pos) {
                0 -> getString(R.string.page_title_specs)
                1 -> getString(R.string.page_title_history)
                else -> getString(R.string.page_title_specs)
            }
        }.attach()

        lifecycleScope.launch {
            try {
                model.getProduct()
                val product = model.product.value
                adapter?.setProduct(product)
                // A null product is still passed to the adapter, then the !! throws and the catch
                // shows the error dialog.
                binding.setProductName(product!!.name)
            } catch (err: Exception) {
                // If the fragment is already detached, context is null and no dialog is shown.
                context?.let { showErrorDialog(it, err) }
            }
        }

        lifecycleScope.launch {
            try {
                model.getPrices()
                adapter?.setHistory(model.prices.value)
            } catch (err: Exception) {
                context?.let { showErrorDialog(it, err) }
            }
        }

        /**
         * only execute this code if we just attached, otherwise on
         * orientation change it will start anew on the prices page.
         */
        if (savedInstanceState == null && onAttachCalled) {
            if (args.startPage == 1) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
        // Cleared so that later view re-creations do not jump back to the history page.
        onAttachCalled = false

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }
}
