/*
 * Shows the listings returned by UserRepo.getSubscribedListings, switching between the list and a
 * tappable empty view. onCreate injects userRepo through the application's component, and
 * onCreateView inflates the binding. onViewCreated then wires the toolbar and empty view and
 * starts the load, so userRepo and binding are both set by the time loadData runs. Picking a
 * listing opens its detail screen by code, and tapping the empty view opens the how-to-subscribe
 * FAQ.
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
import com.galraro.app.market.databinding.FragmentUserListingsBinding
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.Listing
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.launch

class SubscribedListingsFragment : Fragment(), OnListingSelectedListener {

    /**
     * Filled by inject in onCreate; as a lateinit field, reading it before then throws.
     */
    @Inject lateinit var userRepo: UserRepo
    private lateinit var binding: FragmentUserListingsBinding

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
        binding = FragmentUserListingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(R.string.title_subscribed_listings)
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.empty.setOnClickListener { navigateToSubscribeFaq() }

        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            try {
                val listings = userRepo.getSubscribedListings(0)
                // Exactly one of rv and empty ends up visible: an empty result hides the list and
                // shows the empty view, whose click handler opens the FAQ.
                binding.rv.visibility = if (listings.isEmpty()) View.GONE else View.VISIBLE
                binding.empty.visibility = if (listings.isEmpty()) View.VISIBLE else View.GONE
                // The fragment is set as listener before the rows are supplied, so a tap on any
                // row reaches onListingSelected.
                binding.rv.listener = this@SubscribedListingsFragment
                binding.rv.setListings(listings)
                // Progress is hidden on both the success path and the error path, so it does not
                // stay up after the load finishes either way.
                binding.progress.visibility = View.GONE
            } catch (e: Exception) {
                // The error dialog needs an activity; when none is attached the dialog is skipped
                // but progress is still hidden.
                activity?.let { it.showErrorDialog(e) }
                binding.progress.visibility = View.GONE
            }
        }
    }

    override fun onListingSelected(listing: Listing) {
        // Only the listing's code is passed; the other listing arguments take their defaults from
        // SubscribedListingsFragmentDirections.
        findNavController().navigate(
            SubscribedListingsFragmentDirections.actionGlobalListingFragment(listing.code)
        )
    }

    private fun navigateToSubscribeFaq() {
        // The FAQ action is built through SubscribedProductsFragmentDirections with a fixed slug
        // and title.
        findNavController().navigate(
            SubscribedProductsFragmentDirections.actionGlobalFaqDetailFragment(
                "how-to-subscribe",
                "How to subscribe"
            )
        )
    }
}
