/*
 * Shows a product's screenshots full screen. The repository is injected in onCreate, before
 * onCreateView reads the slug and start index from the arguments. The product is then loaded in
 * lifecycleScope, and its screenshots and the index go to the binding. Any failure shows an error
 * dialog instead. The up button pops the back stack, and the bottom navigation stays hidden.
 */
package com.galraro.app.market.product.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.databinding.FragmentSimpleGalleryBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.network.catalog.CatalogRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A product's screenshots full size, opened from the product detail thumbnails at the tapped one
 * (arguments "slug" and "index", as ProductDetailFragmentDirections passes them).
 */
class SimpleGalleryFragment : Fragment(), BottomNavShowIndicator {

  @Inject
  lateinit var catalogRepo: CatalogRepo

  private lateinit var binding: FragmentSimpleGalleryBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity?.application as MarketApplication).marketComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentSimpleGalleryBinding.inflate(inflater, container, false)
    // A missing slug argument throws NullPointerException here, before any view is returned.
    val slug = requireArguments().getString("slug")!!
    // getInt returns 0 when the index is absent, so the gallery then opens at the first
    // screenshot.
    val index = requireArguments().getInt("index")

    lifecycleScope.launch {
      try {
        binding.setImages(catalogRepo.getProduct(slug).screenshots)
        // The index is set after the images, so it refers into the loaded list.
        binding.setCurrentIndex(index)
      } catch (ex: Exception) {
        // When the fragment is no longer attached, activity is null and no dialog appears.
        activity?.showErrorDialog(ex)
      }
    }

    binding.up.setOnClickListener {
      findNavController().navigateUp()
    }

    return binding.root
  }

  /**
   * Hidden so the screenshots can use the full height.
   */
  override fun showBottomNav(): Boolean = false
}
