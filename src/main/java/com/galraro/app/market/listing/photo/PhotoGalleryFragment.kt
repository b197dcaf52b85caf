/*
 * A full-screen gallery of the images of either a sale or a listing, looked up by a code from the
 * fragment arguments. onCreateView reads the arguments, then fetches the record in a lifecycle
 * coroutine and binds its images and the starting photo index; a failed fetch shows an error
 * dialog instead. The status bar is turned black on attach and set back to the theme's
 * colorPrimaryDark on detach. Both repos are injected in onCreate, before onCreateView can use
 * them.
 */
package com.galraro.app.market.listing.photo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentPhotoGalleryBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.sale.SaleRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

class PhotoGalleryFragment : Fragment(), BottomNavShowIndicator {

  @Inject
  lateinit var listingRepo: ListingRepo
  @Inject
  lateinit var saleRepo: SaleRepo

  /**
   * Lazy, so the arguments are parsed on first use; it throws if the fragment has no arguments.
   */
  private val args by lazy {
    PhotoGalleryFragmentArgs.fromBundle(arguments!!)
  }

  private lateinit var binding: FragmentPhotoGalleryBinding

  /**
   * Starting photo position taken from the arguments.
   */
  private var index = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity?.window?.apply {
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = Color.BLACK
    }
  }

  /**
   * Injection must run before onCreateView launches the fetch. The cast throws if the application
   * is not a MarketApplication.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (activity?.application as MarketApplication).marketComponent.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentPhotoGalleryBinding.inflate(inflater)

    index = args.extraIndex
    val code = args.extraListingCode

    // The coroutine is tied to the fragment's lifecycle and is cancelled with it.
    lifecycleScope.launch {
      if (args.sale){

        try{
          val sale = saleRepo.getSale(code)
          binding.images = sale.images
          // The index is set after the images so it refers to the loaded list.
          setCurrentPhoto(index)
        } catch (ex: Exception){
          activity?.let { it.showErrorDialog(ex) }
        }

      } else {

        // The code is bound only for listings, and only when hideHelpText is false.
        if (!args.hideHelpText)
          binding.code = code

        try{
          val listing =  listingRepo.getListing(code)
          binding.images = listing.images
          setCurrentPhoto(index)
        } catch (ex: Exception){
          activity?.let { it.showErrorDialog(ex) }
        }

      }
    }

    binding.up.setOnClickListener {
      findNavController().navigateUp()
    }

    return binding.root
  }

  override fun onDetach() {
    val window = activity?.window
    val typedValue = TypedValue()
    // Resolves colorPrimaryDark from the activity theme into typedValue.data, which then becomes
    // the status bar color.
    activity!!.theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true)
    window?.statusBarColor = typedValue.data
    super.onDetach()
  }

  private fun setCurrentPhoto(position: Int) {
    binding.currentIndex = position
  }

  /**
   * Returning false asks the host to hide the bottom navigation while the gallery is shown.
   */
  override fun showBottomNav(): Boolean {
    return false
  }

  companion object {
    /** The gallery outside the graph (FragmentHoldingActivity, ListingActivity), with the arguments PhotoGalleryFragmentArgs reads. */
    fun newInstance(listingCode: String?, index: Int, sale: Boolean = false) = PhotoGalleryFragment().apply {
      // These keys must match the ones fromBundle reads. hideHelpText is not put, so it defaults
      // to false.
      arguments = Bundle().apply {
        putString("extra_listing_code", listingCode)
        putInt("extra_index", index)
        putBoolean("sale", sale)
      }
    }
  }

}
