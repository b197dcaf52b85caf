/*
 * Shows one category of a user's listings as a paged list, picked by an integer code and an
 * optional user code passed in the fragment arguments. The arguments are decoded lazily into a
 * listing type, which chooses both the toolbar title and the paged flow the ViewModel returns. The
 * view collects that flow into the list and reacts to its load states by hiding the progress bar
 * and showing either an error with retry or an empty message. Clicks on listings and sales are
 * turned into navigation actions.
 */
package com.galraro.app.market.user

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
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentUserListingsBinding
import com.galraro.app.market.sdk.data.paging.getListingsPaginated
import com.galraro.app.market.sdk.util.generateErrorString
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserListingFragment : Fragment(), OnListingSelectedListener,
    BottomNavShowIndicator {

    lateinit var binding: FragmentUserListingsBinding

    /**
     * requireArguments throws when no arguments were set, and a missing "type" key reads as 0,
     * which getTypeFromInt rejects with IllegalArgumentException, so the fragment must be built
     * through newInstance or given a valid code.
     */
    val type : UserListingPreviewView.UserListingType by lazy { Companion.getTypeFromInt(requireArguments().getInt("type")) }
    private val userCode: String? by lazy { arguments?.getString("code") }
    /**
     * The factory is used only when no ListingViewModel exists yet for this fragment, so later
     * reads reuse the instance, and the flow it cached, across configuration changes.
     */
    private val viewModel: ListingViewModel by lazy {
        ViewModelProviders.of(
            this,
            ListingViewModel.Factory(
                (requireActivity().application as MarketApplication).marketComponent,
                type, userCode)
        )[ListingViewModel::class.java]
    }

    companion object {
        /** The listings of this type (getIntFromType) of the user with this code (FragmentHoldingActivity). */
        fun newInstance(type: Int, code: String?) = UserListingFragment().apply {
            arguments = Bundle().apply { putInt("type", type); putString("code", code) }
        }

        /**
         * The inverse of getIntFromType; for example 503 decodes to ActiveSales and encodes back
         * to 503, so the two tables must be changed together.
         */
        fun getTypeFromInt(type: Int) : UserListingPreviewView.UserListingType {
            return when (type) {
                501 -> UserListingPreviewView.UserListingType.ActiveListing
                110 -> UserListingPreviewView.UserListingType.PendingListing
                111 -> UserListingPreviewView.UserListingType.CancelledListing
                502 -> UserListingPreviewView.UserListingType.Purchased
                503 -> UserListingPreviewView.UserListingType.ActiveSales
                520 -> UserListingPreviewView.UserListingType.Subscriptions
                else -> throw IllegalArgumentException("UserListingFragment type must be defined.")
            }
        }

        /**
         * No else branch is needed because every UserListingType is covered, so a new type fails
         * to compile here until it gets a code, which must also be added to getTypeFromInt, the
         * title when and listings.
         */
        fun getIntFromType(type: UserListingPreviewView.UserListingType) : Int {
            return when (type) {
                UserListingPreviewView.UserListingType.ActiveListing -> 501
                UserListingPreviewView.UserListingType.PendingListing -> 110
                UserListingPreviewView.UserListingType.CancelledListing -> 111
                UserListingPreviewView.UserListingType.Purchased -> 502
                UserListingPreviewView.UserListingType.ActiveSales -> 503
                UserListingPreviewView.UserListingType.Subscriptions -> 520
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserListingsBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(
            when (type) {
                UserListingPreviewView.UserListingType.ActiveListing -> R.string.user_listings_title_active
                UserListingPreviewView.UserListingType.PendingListing -> R.string.user_listings_title_pending
                UserListingPreviewView.UserListingType.CancelledListing -> R.string.user_listings_title_canceled
                UserListingPreviewView.UserListingType.Purchased -> R.string.user_listings_title_bought
                UserListingPreviewView.UserListingType.ActiveSales -> R.string.user_listings_title_sold
                UserListingPreviewView.UserListingType.Subscriptions -> R.string.user_listings_title_subscribed
            }
        )
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }


        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed, and
        // collectLatest drops an unfinished submission when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listings.collectLatest {
                binding.rv.submitPage(it)
            }
        }
        // Only the refresh state drives this UI, so the progress bar stays visible until the first
        // full load either finishes or fails.
        binding.rv.loadedListener = {
            if (it.refresh !is LoadState.Loading) {
                binding.progress.visibility = View.GONE
                if (it.refresh is LoadState.Error) {
                    // The error text is built inside a coroutine before it is assigned, while the
                    // retry listener is set right away.
                    lifecycleScope.launch {
                        binding.error.errorMessage =
                            activity?.generateErrorString((it.refresh as LoadState.Error).error)
                    }
                    // Retry reloads the list through rv.refresh, which in turn brings this
                    // listener a new refresh state.
                    binding.error.listener = {
                        binding.rv.refresh()
                    }


                } else if (binding.rv.listingAdapter?.itemCount == 0) {
                    binding.empty.text = "No listings available"
                    binding.empty.visibility = View.VISIBLE

                } else {
                    binding.empty.visibility = View.GONE
                }
            }
        }
        // Routes listing clicks to onListingSelected, while sale clicks go through saleListener to
        // the sale screen.
        binding.rv.listener = this
        binding.rv.saleListener = {
            findNavController().navigate(
                UserListingFragmentDirections.actionUserListingFragmentToSaleFragment(it)
            )
        }
    }

    override fun onListingSelected(listing: Listing) {
        // The product slug is passed as null when the listing has no product.
        findNavController().navigate(
            UserListingFragmentDirections.actionGlobalListingFragment(listing.code,
                listing.product?.slug)
        )
    }

    override fun showBottomNav(): Boolean = false

    /**
     * The Factory always passes false for business, so the ActiveListing query puts userCode in
     * the third argument and null in the fourth.
     */
    class ListingViewModel(
        marketComponent: MarketComponent,
        private val type: UserListingPreviewView.UserListingType,
        private val userCode: String?, private val business: Boolean) : ViewModel() {

        class Factory(private val component: MarketComponent, private val type: UserListingPreviewView.UserListingType, private val userCode: String?) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ListingViewModel(component, type, userCode, false) as T
        }

        /**
         * Set only by marketComponent.inject in init; reading listings before that would throw
         * because the property is lateinit.
         */
        @Inject
        lateinit var repo: UserRepo


        /**
         * Runs before the cache fields below are initialised, which is fine because they only
         * start as null and inject sets repo alone.
         */
        init {
            marketComponent.inject(this)
        }
        /**
         * One cache per listing type; since type is fixed for the ViewModel, only the field
         * matching it is ever filled.
         */
        private var purchasedList: Flow<PagingData<UserListing>>? = null
        private var soldList: Flow<PagingData<UserListing>>? = null
        private var subscribedList: Flow<PagingData<UserListing>>? = null
        private var pendingList: Flow<PagingData<UserListing>>? = null
        private var cancelledList: Flow<PagingData<UserListing>>? = null
        private var activeList: Flow<PagingData<UserListing>>? = null


        // Each paged flow is created on first access and then reused.
        val listings: Flow<PagingData<UserListing>>
            get() = when (type) {
                // The first read builds the flow in viewModelScope and stores it, and later reads
                // return the stored flow, so the fragment does not start a new paging source each
                // time its view is recreated.
                UserListingPreviewView.UserListingType.Purchased -> purchasedList
                    ?: repo.getListingsPaginated(viewModelScope, 103, userCode).also { purchasedList = it }
                UserListingPreviewView.UserListingType.ActiveSales -> soldList
                    ?: repo.getListingsPaginated(viewModelScope, 102, userCode).also { soldList = it }
                UserListingPreviewView.UserListingType.ActiveListing -> activeList
                    ?: repo.getListingsPaginated(viewModelScope, 101, if (business) null else userCode, if (business) userCode else null).also { activeList = it }
                UserListingPreviewView.UserListingType.Subscriptions -> subscribedList
                    ?: repo.getListingsPaginated(viewModelScope, 104, userCode).also { subscribedList = it }
                UserListingPreviewView.UserListingType.PendingListing -> pendingList
                    ?: repo.getListingsPaginated(viewModelScope, 110, userCode).also { pendingList = it }
                UserListingPreviewView.UserListingType.CancelledListing -> cancelledList
                        ?: repo.getListingsPaginated(viewModelScope, 111, userCode).also { cancelledList = it }
            }
    }
}
