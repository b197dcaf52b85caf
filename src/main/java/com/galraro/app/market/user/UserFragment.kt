/*
 * Shows a user profile screen: the signed-in user's own page when no code argument is given, or
 * another user's page for a given code. The fragment injects its repository, builds a
 * UserViewModel through its Factory, and then does one of two things. It either sends a logged-out
 * self view to login, or it loads profile and feedback, plus the listing dashboard and subscribed
 * products for the self view, in parallel coroutines, writing each result into the data binding.
 * The view model keeps fetched results in fields or StateFlows so later calls reuse them, and its
 * init block starts its own fetches. Click, listing and preview callbacks all end in
 * navigation-graph destinations.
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
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.FragmentUserBinding
import com.galraro.app.market.NavActivity
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.sale.WhichSaleDialog
import com.galraro.app.market.sdk.data.paging.getMediaPaginated
import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.sdk.model.Business
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.ListingDashboard
import com.galraro.sdk.model.Product
import com.galraro.sdk.model.Rating
import com.galraro.sdk.model.User
import com.galraro.sdk.model.UserFields
import com.galraro.sdk.model.UserListing
import com.galraro.sdk.model.UserListingsPreview
import com.galraro.sdk.model.UserWrapper
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.network.user.UserRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment is its own listing, preview-navigation and click listener, so the binding's
 * listeners all point back to this instance.
 */
class UserFragment : Fragment(), OnListingSelectedListener,  UserListingPreviewView.OnNavigateToUserListingDetail, View.OnClickListener {

    @Inject
    lateinit var repository: UserRepo

    lateinit var viewModel: UserViewModel

    lateinit var binding: FragmentUserBinding

    @Inject
    lateinit var authManager: dagger.Lazy<AuthManager>

    /**
     * Set when onViewCreated sends a logged-out self view to login; onStart reads it to either
     * load data after a login or pop this screen.
     */
    private var navigatedToLogin = false
    /**
     * Becomes true after the first onStop, so onStart can tell a return from login apart from the
     * very first start.
     */
    private var wentThroughInitialOnStop = false

    /**
     * Read lazily from the navigation arguments; requireArguments throws if the fragment has no
     * arguments. Null selects the signed-in user's own profile.
     */
    private val code : String? by lazy {
        UserFragmentArgs.fromBundle(requireArguments()).code
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity?.application as MarketApplication).marketComponent.inject(this)

        // Injection above must run first, since the Factory is handed the injected repository and
        // reading an unset lateinit throws. The model is scoped to this fragment, so its
        // init-block fetches run once per fragment instance rather than once per view.
        viewModel =
            ViewModelProviders.of(this, UserViewModel.Factory(repository, code))
                .get(UserViewModel::class.java)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.listingListener = this
        // Navigates only while the current destination is still this fragment, so a repeated tap
        // after navigation has started does not fire an action from the wrong destination. The
        // cast throws if saleCode is not a String.
        binding.saleListener = { saleCode ->
            findNavController().apply {
                currentDestination?.takeIf {
                    it.id == R.id.userFragment
                }?.let {
                    findNavController().navigate(UserFragmentDirections.actionUserFragmentToSaleFragment(saleCode as String))
                }
            }
        }
        binding.detailListener = this
        binding.clickListener = this

        binding.rvProduct.listener = object : OnProductSelectedListener {
            override fun onProductSelected(product: Product, isSubscribed: Boolean) {
                findNavController().navigate(
                    R.id.action_global_nav_product,
                    ProductFragment.createBundle(product.slug)
                )
            }
        }

        // Observe the profile flow so the view updates on login / logout
        if (code == null) {
            // This collection lives as long as the fragment's lifecycle scope and keeps
            // binding.user in step with every profile emission; callUserData sets binding.user
            // itself only when a code is given.
            lifecycleScope.launch {
                (activity as NavActivity).sharedViewModel.getProfileFlow().collectLatest {
                    binding.user = it
                }
            }
        }

        // A self view while last known to be logged out skips loading here; onStart handles the
        // return from login.
        if (code == null && !(activity as NavActivity).sharedViewModel.lastAuthStatusLoggedIn) {
            //if we don't have a code but we are logged out then this view is meant to be for the user.
            findNavController().navigate(R.id.action_global_initialLoginActivity)
            navigatedToLogin = true
        } else {
            callUserData()
        }
    }

    /**
     * Profile and feedback requests start together. Each failure becomes null after a dialog
     * (profile) or a report (feedback). Catching inside each async block keeps the failure from
     * cancelling the parent launch and the sibling request.
     */
    private fun callUserData() {
        lifecycleScope.launch {
            val profile = async {
                try {
                    viewModel.getProfile()
                } catch (e: Exception) {
                    activity?.let { activity -> showErrorDialog(activity, e) }
                    null
                }
            }
            val feedback = async {
                try {
                    viewModel.getFeedback()
                } catch (e: Exception) {
                    e.reportErrorToFirebase()
                    null
                }
            }
            // For another user's code the profile result fills the header; waiting on it also
            // holds back the steps below until the profile request has completed.
            val user = profile.await()
            if (code != null) {
                binding.user = user?.let { UserWrapper(profile = it) }
            }
            // Only the self view loads the dashboard and subscribed products, and they start after
            // the profile await while feedback keeps running. An empty code takes both branches:
            // it sets binding.user above and also loads the dashboard here.
            if (code.isNullOrEmpty()) {
                val dashboard = async {
                    try {
                        viewModel.getListingDashboard()
                    } catch (e: Exception) {
                        activity?.let { activity -> showErrorDialog(activity, e) }
                        null
                    }
                }
                val products = async {
                    try {
                        viewModel.getSubscribedProducts()
                    } catch (e: Exception) {
                        e.reportErrorToFirebase()
                        null
                    }
                }
                // Awaited in order, so the products binding waits for the dashboard even if the
                // products request finished first.
                binding.dashboard = dashboard.await()
                binding.products = products.await()

            }
            // Feedback is awaited last, so its binding is filled only after the earlier steps are
            // done.
            binding.feedback = feedback.await()
        }
    }


    override fun onStart() {
        super.onStart()

        // callUserData only runs here again after the user was sent to login, the view
        // model reports not loaded, there is no code and the last auth status was logged in.
        if (navigatedToLogin && !viewModel.loaded && code == null && (activity as NavActivity).sharedViewModel.lastAuthStatusLoggedIn) {
            callUserData()
            navigatedToLogin = false
        }

        // Returning from login still logged out leaves the flag set after an onStop has happened,
        // so this screen is popped. The first onStart right after onViewCreated navigated to login
        // has wentThroughInitialOnStop false and does not pop.
        if (navigatedToLogin && wentThroughInitialOnStop) {
            findNavController().popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        wentThroughInitialOnStop = true
    }

    /**
     * Picks a destination from the listing's orders. Null or empty orders open the listing, one
     * order opens its sale, and several let WhichSaleDialog pick the sale code inside a coroutine.
     * Nothing happens if the activity is null or this fragment is no longer the current
     * destination.
     */
    override fun onListingSelected(listing: Listing) {
        findNavController().apply {
            currentDestination?.takeIf {
                it.id == R.id.userFragment
            }?.let {
                activity?.let { activity ->
                    listing.orders?.let { list ->
                        when {
                            list.isEmpty() -> {
                                findNavController().navigate(
                                    UserFragmentDirections.actionGlobalListingFragment(
                                        listing.code
                                    )
                                )
                            }
                            list.size == 1 -> {
                                findNavController().navigate(
                                    UserFragmentDirections.actionUserFragmentToSaleFragment(
                                        list[0].code
                                    )
                                )
                            }
                            else -> {
                                lifecycleScope.launch {
                                    findNavController().navigate(
                                        UserFragmentDirections.actionUserFragmentToSaleFragment(
                                            WhichSaleDialog.createAndShow(activity, list)
                                        )
                                    )
                                }
                            }
                        }
                    } ?: findNavController().navigate(
                        UserFragmentDirections.actionGlobalListingFragment(
                            listing.code
                        )
                    )
                }
            }
        }
    }

    /**
     * Subscriptions open their own list; every other type opens the user listing screen with the
     * type's int from UserListingFragment.getIntFromType and this fragment's code.
     */
    override fun onNavigate(type: UserListingPreviewView.UserListingType, userCode: String?) {
        if (type == UserListingPreviewView.UserListingType.Subscriptions){
            findNavController().navigate(UserFragmentDirections.actionUserFragmentToSubscribedListingsFragment())
        }else{
            this.findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToUserListingFragment(
                    UserListingFragment.getIntFromType(type),
                    code))
        }
    }

    /**
     * Feedback passes the code and the displayed name, and both may be null on the self view. The
     * archive opens a URL built from the manifest intent host string.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_feedback -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToFeedbackFragment(
                    code, binding.user?.profile?.displayName
                )
            )
            R.id.button_delete -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToDeleteAccountFragment()
            )
            R.id.button_subscribedProducts -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToSubscribedProductsFragment()
            )
            R.id.addresses -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToAddressFragment()
            )
            R.id.archive -> {
                IntentUtils.launchUrl(requireContext(), "https://" + getString(R.string.manifest_intent_host) + "/my/galraro/archive")
            }
            R.id.pendingListings -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToUserListingFragment(
                    UserListingFragment.getIntFromType(UserListingPreviewView.UserListingType.PendingListing)
                )
            )
            R.id.cancelledListings -> findNavController().navigate(
                UserFragmentDirections.actionUserFragmentToUserListingFragment(
                    UserListingFragment.getIntFromType(UserListingPreviewView.UserListingType.CancelledListing)
                )
            )
        }
    }

    /**
     * A non-null code selects another user, a non-null slug selects a business, and both null
     * means the signed-in user. Each result is stored only after its request completes, so
     * concurrent calls made before that both hit the repository.
     */
    class UserViewModel(
        private val userRepo: UserRepo,
        private val code: String?,
        private val slug: String?
    ) : ViewModel() {

        /**
         * Holds the paged media flow once built, so getMedia returns the same flow on later calls.
         */
        private var videos: Flow<*>? = null

        private val profile = MutableStateFlow<User?>(null)

        val business = MutableStateFlow<Business?>(null)

        private val sharedFields = MutableStateFlow<UserFields?>(null)

        private var dashboard: ListingDashboard? = null

        val publicListings = MutableStateFlow<List<UserListing>?>(null)

        val feedback = MutableStateFlow<List<Rating>?>(null)

        private var products: List<Product>? = null

        /**
         * Evaluated once when the view model is constructed, from the field values at that moment;
         * it is not recomputed as data arrives.
         */
        val loaded: Boolean = dashboard != null && feedback != null

        val isBusiness = slug != null

        private val isSelf = slug == null && code == null

        /**
         * Each fetch runs in its own launch, so one failing does not stop the others. Exceptions
         * from the profile or business and the subscribed products are swallowed here, and
         * getPublicDashboard catches its own.
         */
        init {
            viewModelScope.launch {
                try {
                    val fields: UserFields? = if (isBusiness) {
                        getBusiness()
                    } else {
                        getProfile()
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }

            if (isSelf) {
                viewModelScope.launch {
                    try {
                        getSubscribedProducts()
                    } catch (e: Exception) {
                        // ignored
                    }
                }
            }

            viewModelScope.launch {
                getPublicDashboard()
            }
        }

        /**
         * With no code, the repository's own profile is unwrapped and returned without emitting;
         * with a code, the result is also emitted to profile.
         */
        suspend fun getProfile(): User? {
            if (code == null) {
                return userRepo.getProfile().profile
            }
            return userRepo.getProfile(code).also {
                profile.emit(it)
            }
        }

        /**
         * Throws on the !! when slug is null; init calls this only when isBusiness.
         */
        suspend fun getBusiness(): Business {
            return userRepo.getBusiness(slug!!).also {
                business.emit(it)
            }
        }

        /**
         * The media key is slug, then the loaded business's slug, then code, falling back to an
         * empty string when all are null. The resulting paged flow is cached in videos.
         */
        fun getMedia(coroutineScope: CoroutineScope) = videos ?: let {
            val slug = slug
                ?: business.value?.slug
                ?: code

            getMediaPaginated(
                userRepo,
                coroutineScope,
                slug.orEmpty()
            ).also {
                videos = it
            }
        }


        /**
         * Feedback and then listings run in sequence. An exception stops the rest and is
         * swallowed, so a feedback failure leaves publicListings at null.
         */
        suspend fun getPublicDashboard() {
            try {
                getFeedback()
                getPublicListings()
            } catch (e: Exception) {

            }
        }

        /**
         * Returns the cached dashboard if present. Otherwise it fetches, clears the featured flag
         * in the three previews and caches the result only after that succeeds.
         */
        suspend fun getListingDashboard(): ListingDashboard = dashboard ?: let {
            userRepo.getListingDashboard().also {
                unfeatureListings(it.activeListings)
                unfeatureListings(it.activeSales)
                unfeatureListings(it.purchases)
                dashboard = it
            }
        }

        /**
         * Loads page 1 and keeps at most the first five entries; a page of 20 emits 5. The
         * explicit slug null check lets Kotlin smart-cast slug for the business call.
         */
        suspend fun getPublicListings() {
            val listings = if (isBusiness && slug != null) {
                        userRepo.getBusinessListings(slug, 1)
                    } else {
                userRepo.getUserListings(code, 1)
                    }.take(5).also {
                        // map is used only for its side effect of clearing featured; the mapped
                        // list is discarded and the taken list is emitted.
                        it.map { listing ->
                            listing.listing?.featured = false
                        }
                }

            publicListings.emit(listings)
        }

        private fun unfeatureListings(items: UserListingsPreview) {
            items.items.forEach { item ->
                item.listing?.featured = false
            }
        }

        /**
         * Keeps the first five subscriptions; for example, 8 become entries 0 to 4. product!!
         * throws for an entry without a product, and then nothing is cached, so the next call
         * fetches again.
         */
        suspend fun getSubscribedProducts(): List<Product> = products ?: let {
            userRepo.getSubscribedProducts().let {
                if (it.size > 5) {
                    it.subList(0, 5)
                } else {
                    it
                }.map { item ->
                    item.product!!
                }.also {
                    products = it
                }
            }
        }

        /**
         * The StateFlow value doubles as the cache, so an empty list counts as loaded and is never
         * refetched.
         */
        suspend fun getFeedback(): List<Rating> =
            feedback.value ?: let {
                if (!isBusiness) {
                       userRepo.getUserFeedback(code, 1)
                } else {
                        userRepo.getBusinessFeedback(slug!!, 1)
                }.ratings.also {
                        feedback.emit(it)
                }
            }

        /**
         * Carries the constructor arguments into create; slug defaults to null, so the fragment's
         * Factory(repository, code) never builds a business model.
         */
        class Factory(
            private val userRepo: UserRepo,
            private val code: String?,
            private val slug: String? = null
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Returns a UserViewModel whatever modelClass is requested, through an unchecked cast.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (UserViewModel(userRepo, code, slug) as T)
            }
        }
    }

    companion object {
        /** The profile of the user with this code; null shows the signed-in user's own (FragmentHoldingActivity). */
        fun newInstance(code: String?) = UserFragment().apply { arguments = Bundle().apply { putString("code", code) } }
    }
}
