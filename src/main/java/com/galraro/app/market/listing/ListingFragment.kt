/*
 * Shows one marketplace listing, chosen by the code in the navigation arguments, and routes its
 * buttons to buying, photo upload, sharing, subscribing, support and other screens. The nested
 * ListingViewModel starts loading the listing as soon as it is built and publishes the result
 * through state flows. retrieveData waits on that load and binds the result through setListing.
 * Later reloads (pull-to-refresh, the shared updateFragment flag, finished uploads, posted
 * comments) go through the fragment's refreshListing, which also ends any pending pull-to-refresh.
 * Actions that need a login wait on the activity's authBroadcast and continue once it reports
 * success.
 */
package com.galraro.app.market.listing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.work.WorkInfo
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.ActivityListingBinding
import com.galraro.app.market.NavActivity
import com.galraro.app.market.product.ProductFragment
import com.galraro.app.market.rx.launchMapsForLocalMeeting
import com.galraro.app.market.sdk.data.paging.getMediaPaginated
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.util.ShareHelper
import com.galraro.app.market.util.SubscriptionHelper
import com.galraro.app.market.util.SubscriptionUtils
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.postComment
import com.galraro.sdk.network.listing.subscribe
import dagger.Lazy
import io.ktor.client.statement.HttpResponse
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Serves as the toolbar menu listener and the click listener for the data-bound layout, which gets
 * it through binding.clickListener and binding.menuListener in onViewCreated.
 */
class ListingFragment : Fragment(), Toolbar.OnMenuItemClickListener,
    View.OnClickListener, BottomNavShowIndicator {

    companion object {
        /**
         * REQUEST_CODE_PHOTO is passed to takePhoto and matched in onActivityResult, where it
         * starts a photo upload for this listing.
         */
        private val REQUEST_CODE_READ = 903
        private val REQUEST_CODE_BUY = 908
        private val REQUEST_CODE_COMMENT = 909
        val REQUEST_CODE_PHOTO = 915

        /**
         * Event names passed to analyticsManager; addPhotos logs ANALYTICS_ADD_PHOTOS together
         * with the listing code.
         */
        private val ANALYTICS_LISTING = "listing"
        val ANALYTICS_TAKE_PHOTOS = "take_photos"
        val ANALYTICS_ADD_PHOTOS = "add_photos"
        private val ANALYTICS_BUY = "buy"
        private val ANALYTICS_COMMENT = "comment"

        private val SHARE_TYPE_LISTING = "listing"
    }

    /**
     * Created in onCreate through ListingViewModel.Factory, so it survives configuration changes
     * and must not be read before onCreate.
     */
    private lateinit var model: ListingViewModel
    /**
     * Set in onCreateView; the layout reads the current listing, the loading flag and the
     * throwable to decide between content, spinner and error view.
     */
    internal lateinit var binding: ActivityListingBinding

    /**
     * Stays null until setListing gets a non-null listing, so subscribe taps do nothing before the
     * first successful load.
     */
    private var subscriptionHelper: SubscriptionHelper? = null
    /**
     * Built in onViewCreated; setListing calls into it, so setListing must not run before
     * onViewCreated.
     */
    lateinit var shareHelper: ShareHelper
    @Inject
    lateinit var repo: ListingRepo
    @Inject
    internal lateinit var authManager: Lazy<AuthManager>
    @Inject
    internal lateinit var analyticsManager: Lazy<AnalyticsManager>
    @Inject
    lateinit var imageChoosingManager: Lazy<ImageChoosingManager>

    /**
     * Parsed on first use; requireArguments throws if the fragment was created without arguments.
     */
    private val args: ListingFragmentArgs by lazy {
        ListingFragmentArgs.fromBundle(requireArguments())
    }
    private val listingCode: String
            by lazy { args.code }

    /**
     * Reads back whatever setListing last stored in the binding, so it is null until the first
     * successful load.
     */
    private val listing: Listing? get() = binding.listing
    /**
     * Set to true by addPhotos; updateUiForImageUpload clears it after the first progress update,
     * so the thumbnail count is set only once per upload.
     */
    private var showUploadFeedback = true
    /**
     * Kept so that a second buy tap while logged out cancels the earlier waiter instead of
     * stacking a second navigation.
     */
    private var buyAuthJob: Job? = null

    /**
     * Binds the listing, clears the loading spinner and updates the share target. A non-null value
     * replaces subscriptionHelper with a new one; a null value leaves the old helper in place.
     */
    private fun setListing(value: Listing?) {
        binding.listing = value
        binding.loading = false
        shareHelper.setUrl(binding.listingView.getToolbar(), value?.url)
        // The share title stays null when the product or its name is null.
        shareHelper.title = value?.product?.let { product ->
            product.name?.let { name ->
                "$name on Tradeport"
            }
        }
        if (value != null) {
            subscriptionHelper = SubscriptionHelper(repo, value)
        }
    }

    /**
     * Holds the listing state across configuration changes and starts the first load from init, so
     * a fragment recreated after rotation finds it loading or loaded.
     */
    class ListingViewModel(
        private val marketComponent: MarketComponent,
        private val listingCode: String,
        initialShowComments: Boolean = false
    ) : ViewModel() {

        @Inject
        lateinit var repo: ListingRepo

        /**
         * Null until a load succeeds; retrieveData waits for it with filterNotNull.
         */
        val listing: MutableStateFlow<Listing?> = MutableStateFlow(null)
        /**
         * listing.value is always null at construction, so this starts false and gets its real
         * value from refreshListing.
         */
        val subscribed: MutableStateFlow<Boolean> = MutableStateFlow(listing.value?.subscribed ?: false)
        private val navigateUp: MutableStateFlow<Boolean> = MutableStateFlow(false)
        val showComments: MutableStateFlow<Boolean> = MutableStateFlow(initialShowComments)
        private val uploadPhotos = MutableStateFlow(false)
        private var videoFlow: Flow<PagingData<VideoLink>>? = null
        /**
         * Moves from Start to Loading, then to Loaded or Error on each refreshListing call;
         * retrieveData uses it to decide whether to wait or retry.
         */
        val loadingState = MutableStateFlow<LoadingState>(LoadingState.Start)
        val commentLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        /**
         * Injection has to come before launch, because refreshListing reads repo. The catch keeps
         * a failed first load from escaping viewModelScope and leaves the state at Error.
         */
        init {
            marketComponent.inject(this)

            viewModelScope.launch {
                try {
                    refreshListing()
                } catch (e: Exception) {
                    loadingState.emit(LoadingState.Error("Something went wrong", e))
                }
            }
        }

        /**
         * Publishes Loading, then Error if the call throws a NetworkError, then Loaded in either
         * case, and then reloads the listing. Returns null when posting failed. Other exception
         * types, and a failing reload, propagate to the caller.
         */
        suspend fun postComment(text: String, imageLinks: Boolean): HttpResponse? {
            var response: HttpResponse? = null
            commentLoadingState.emit(LoadingState.Loading)

            try {
                response = repo.postComment(listingCode, text, imageLinks)
            } catch (e: NetworkError) {
                commentLoadingState.emit(LoadingState.Error(e.displayString, e))
            }

            commentLoadingState.emit(LoadingState.Loaded)
            refreshListing()

            return response
        }


        /**
         * Publishes the new listing and subscription flag before Loaded. A caller waiting for
         * Loaded, as retrieveData does, therefore finds listing already non-null. On failure it
         * emits Error and rethrows.
         */
        suspend fun refreshListing(): Listing {
            loadingState.emit(LoadingState.Loading)
            // A failed load ends in Error, so retrieveData sees it and a retry loads again.
            val listing = try {
                repo.getListing(listingCode)
            } catch (e: Exception) {
                loadingState.emit(LoadingState.Error("Something went wrong", e))
                throw e
            }
            this.listing.emit(listing)
            subscribed.emit(listing.subscribed)
            loadingState.emit(LoadingState.Loaded)
            return listing
        }

        /**
         * Flips the flag first so the UI reacts at once, and restores it if the request fails. For
         * example, false becomes true, subscribe(code, true) is called, and a failure sets it back
         * to false. The reload then takes the server's value.
         */
        suspend fun toggleSubscribe() {
            val prev = subscribed.value
            subscribed.emit(prev.not())
            try {
                repo.subscribe(listingCode, prev.not())
            } catch (e: Exception) {
                Log.e("Subscription error", "Not able to complete subscription status change", e)
                subscribed.emit(prev)
            }

            refreshListing()
        }

        /**
         * Built once and cached, so every retrieveData call collects the same paged flow tied to
         * viewModelScope instead of starting a new query.
         */
        val videos: Flow<PagingData<VideoLink>>
            get() {
                return videoFlow ?: run {
                    val newest = getMediaPaginated(repo, viewModelScope, listingCode)
                    videoFlow = newest
                    newest
                }
            }

        /**
         * Ignores modelClass and always builds a ListingViewModel with initialShowComments set to
         * false; the unchecked cast relies on it only being used for that class.
         */
        class Factory(
            private val marketComponent: MarketComponent,
            private val listingCode: String
        ) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ListingViewModel(marketComponent, listingCode, false) as T
            }
        }
    }

    /**
     * Injection runs before the model is obtained, so repo and the managers are set. listingCode
     * is first read here, which parses the arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as MarketApplication).marketComponent.inject(this)

        val marketComponent = (activity?.application as MarketApplication).marketComponent
        model = ViewModelProviders.of(this, ListingViewModel.Factory(marketComponent, listingCode))
            .get(ListingViewModel::class.java)
    }

    /**
     * Inflates without attaching to container; the fragment manager adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityListingBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * shareHelper is created before retrieveData because setListing, reached from retrieveData,
     * calls into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareHelper = ShareHelper(
            activity, binding.listingView.getToolbar(),
            analyticsManager.get(), listingCode, SHARE_TYPE_LISTING, false)

        retrieveData()

        binding.listingView.photoListener = { code, position ->
            showGallery(code, position)
        }

        binding.listingView.videoListener = { videoLink, position ->
            showVideo(videoLink, position)
        }

        binding.clickListener = this
        binding.menuListener = this

        binding.listingView.binding.toolbar.setNavigationOnClickListener {
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }

        binding.empty.listener = {
            retrieveData()
        }

        // Suspends the refresh callback until refreshListing resumes the stored continuation. This
        // happens on success and on failure, so the refresh indicator always ends.
        binding.listingView.setRefreshListener(lifecycleScope) {
            suspendCancellableCoroutine { continuation ->
                refreshContinuation = continuation
                refreshListing()
            }
        }

        (activity as NavActivity).sharedViewModel.updateFragment.observe(viewLifecycleOwner, {
            if (it) {
                (activity as NavActivity).sharedViewModel.updateFragment.value = false
                refreshListing()
            }
        })

        // observe auth state
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            (activity as NavActivity).sharedViewModel.authBroadcast.collectLatest { value ->
                if (value.status) {
                    when (value.navData) {
                        is AddPhotosNav -> {
                            addPhotos((value.navData as AddPhotosNav).code)
                        }
                        is ImageNav -> {
                            strategyWeaver(context)?.takePhoto(this@ListingFragment, REQUEST_CODE_PHOTO)
                        }
                        is BuyNav -> {
                            val code = (value.navData as BuyNav).code
                            findNavController().navigate(ListingFragmentDirections.actionListingFragmentToBuyFragment(code, 0))
                        }
                    }
                    (activity as NavActivity).sharedViewModel.resetAuth()
                }
            }
        }
    }

    private var refreshContinuation: CancellableContinuation<Boolean>? = null

    /**
     * Shows the spinner and clears any earlier error before loading; the empty view's retry calls
     * this again.
     */
    fun retrieveData() {
        binding.loading = true
        binding.throwable = null

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Without a listing, a failed load is loaded again (retry), and a load still under
                // way is waited for; if that one fails, its error shows with the retry link.
                if (model.listing.value == null) {
                    if (model.loadingState.value is LoadingState.Error) model.refreshListing()
                    else (model.loadingState.first { it is LoadingState.Loaded || it is LoadingState.Error } as? LoadingState.Error)
                        ?.let { throw it.exception ?: IllegalStateException(it.displayString) }
                }
                // Returns at once when the model already holds a listing, for example after a
                // rotation; otherwise the branch above has either made sure a load succeeded or
                // thrown.
                setListing(model.listing.filterNotNull().first())
                binding.executePendingBindings()
                // Opens the comments straight away when the navigation arguments asked for them.
                if (args.extraShowComments) {
                    binding.listingView.showComments()
                }

                // Starts tracking a pending upload only after the listing is bound, because the
                // progress updates write into the listing view.
                observeCurrentImageUpload()
            } catch (e: Exception) {
                binding.throwable = e
                binding.loading = false
            }

            // Runs whether or not the load succeeded and keeps collecting until the view's
            // lifecycle scope is cancelled.
            model.videos.collectLatest {
                submitVideos(it)
            }
        }
    }

    /**
     * Observe the current upload images work flow, if any
     */
    private fun observeCurrentImageUpload() {
        // Follows upload work started before this fragment opened, whose id was passed in the
        // arguments. The collection runs in the fragment's scope, not the view's.
        if (args.imageUploadWorkUuid != null) {
            lifecycleScope.launch {
                val flow = imageChoosingManager.get().getWorkInfoAsFlow(this@ListingFragment, args.imageUploadWorkUuid!!)
                flow.collectLatest { updateUiForImageUpload(it) }
            }
        }
    }

    /**
     * Most navigations first check that the current destination is still this fragment. A second
     * quick tap would otherwise try an action from another destination, and the navigation
     * controller throws when that action is unknown there.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.productClickTarget -> {
                if (findNavController().currentDestination?.id == R.id.listingFragment) {
                    listing?.product?.slug?.let {
                        findNavController().navigate(
                            R.id.action_global_nav_product,
                            ProductFragment.createBundle(listing!!.product!!.slug)
                        )
                    }
                }
            }
            R.id.sellerGroupClick -> {
                if (findNavController().currentDestination?.id == R.id.listingFragment) {
                    listing?.seller?.code.let {
                        findNavController().navigate(
                            ListingFragmentDirections.actionListingFragmentToUserFragment(it)
                        )
                    }
                }
            }
            R.id.commentGroupClick -> {
                binding.listingView.showComments()
            }
            R.id.code_info -> {
                binding.listingView.showInfoDialog(R.string.dialog_title_codeInfo, R.string.dialog_message_codeInfo)
            }
            R.id.local_info -> {
                findNavController().navigate(
                    ListingFragmentDirections.actionGlobalFaqDetailFragment(
                        "swap_spot",
                        null
                    )
                )
            }
            // The helper's toggle result is passed straight to the view, so the shown state
            // follows what the helper returned.
            R.id.subscribe -> {
                lifecycleScope.launch {
                    subscriptionHelper?.let { binding.listingView.setSubscriptionState(it.toggle()) }
                }
            }
            R.id.label_uploadPictures -> {
                listing?.let {
                    addPhotos(it.code)
                }
            }
            R.id.share -> {
                shareHelper.share()
            }
            R.id.edit -> {
                listing?.let {
                    if (findNavController().currentDestination?.id == R.id.listingFragment) {
                        findNavController().navigate(
                            ListingFragmentDirections.actionListingFragmentToEditListingFragment(
                                it.code
                            )
                        )
                    }
                }
            }
            R.id.buy -> {
                buyListing()
            }
            R.id.local_address -> {
                context?.let { c ->
                    listing?.meetingLocation?.let { ml ->
                        ml.launchMapsForLocalMeeting(c)
                    }
                }
            }
            R.id.return_info -> {
                findNavController().navigate(
                    ListingFragmentDirections.actionGlobalFaqDetailFragment("return-policies", null)
                )
            }
            // Builds an app-level AnalyticsManager backed by the Firebase Analytics instance for
            // this context, and sends it to the support-contact intent along with the current
            // user.
            R.id.report -> {
                context?.let {
                    IntentUtils.contactSupport(it,
                        com.galraro.app.market.analytics.AnalyticsManager().apply {
                            analytics = Lazy { com.google.firebase.analytics.FirebaseAnalytics.getInstance(it) }
                        },
                        R.string.report_email,
                        R.string.report_subject,
                        authManager.get().getCurrentUser())
                }
            }
        }
    }

    /**
     * Returns true for the items it handles, so the toolbar stops dispatching them, and false for
     * any other item.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_share -> {
                shareHelper.share()
                return true
            }
            SubscriptionUtils.getMenuItemId() -> {
                lifecycleScope.launch {
                    subscriptionHelper?.let { binding.listingView.setSubscriptionState(it.toggle()) }
                }
                return true
            }
            android.R.id.home -> {
                activity?.finish()

                return true
            }
            else -> false
        }
    }

    /**
     * Re-enables upload feedback, logs the click and starts the upload. Each work update either
     * ends the upload indicator and reloads the listing (when finished) or goes to the progress
     * display.
     */
    fun addPhotos(code: String) {
        showUploadFeedback = true
        analyticsManager.get().logClickEvent(code, ANALYTICS_ADD_PHOTOS)
        lifecycleScope.launch {
            val flow = imageChoosingManager.get().uploadListingImages(this@ListingFragment, code)
            flow.collectLatest { workInfo ->
                val finished = workInfo?.state?.isFinished
                if (finished == true) {
                    binding.listingView.binding.imageThumbnails.setUploading(0)
                    refreshListing()
                } else if (showUploadFeedback) {
                    updateUiForImageUpload(workInfo)
                }
            }

        }
    }

    /**
     * Reads the count from the work progress, or -1 if absent. Only the first unfinished update is
     * shown, and a finished state always clears the thumbnails' uploading count and reloads.
     */
    internal fun updateUiForImageUpload(workInfo: WorkInfo) {
        val finished = workInfo.state.isFinished
        if (finished) {
            binding.listingView.binding.imageThumbnails.setUploading(0)
            refreshListing()
        } else if (showUploadFeedback) {
            showUploadFeedback = false
            binding.listingView.binding.imageThumbnails.setUploading(workInfo.progress.getInt("count", -1))
        }
    }

    /**
     * Shared reload path. Success binds the new listing; failure shows the error. Either way, a
     * pending pull-to-refresh continuation is resumed once and cleared, so a later refresh can
     * store a new one.
     */
    protected fun refreshListing() {
        lifecycleScope.launch {
            try {
                setListing(model.refreshListing())
                refreshContinuation?.also {
                    it.resume(true, { })
                    refreshContinuation = null
                }
            } catch (e: Exception) {
                binding.throwable = e
                binding.loading = false
                refreshContinuation?.also {
                    it.resume(true, { })
                    refreshContinuation = null
                }
            }
        }
    }

    /**
     * Every result goes to the image manager first; after a photo request the user is told the
     * upload is starting and the upload for this listing begins.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageChoosingManager.get().onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_PHOTO == requestCode) {
            Toast.makeText(activity, R.string.toast_upload_choice, Toast.LENGTH_LONG).show()
            addPhotos(listingCode)
        }
    }


    /**
     * Logs the start of a purchase with the listing's fee; this needs a loaded listing. Logged-in
     * users go straight to the buy screen. Otherwise the waiter is registered before navigating to
     * login, so the successful auth broadcast sent on return is not missed.
     */
    internal fun buyListing() {
        analyticsManager.get().logBeginPurchaseEvent(listingCode, listing!!.galraroFee.doubleValue(false))
        val authModel = (activity as NavActivity).sharedViewModel
        if (authModel.lastAuthStatusLoggedIn) {
            listing?.let {
                if (findNavController().currentDestination?.id == R.id.listingFragment) {
                    findNavController().navigate(ListingFragmentDirections.actionListingFragmentToBuyFragment(it.code, 0))
                }

            }
        } else {
            buyAuthJob?.cancel()
            buyAuthJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // first only accepts a successful status, so this waits past failed or cancelled
                // login attempts until the job is cancelled.
                authModel.authBroadcast.first { it.status }.let {
                    if (it.status) {
                        if (authManager.get().isLoggedIn()) {
                            listing?.let {
                                if (findNavController().currentDestination?.id == R.id.listingFragment) {
                                    findNavController().navigate(ListingFragmentDirections.actionListingFragmentToBuyFragment(it.code, 0))
                                }
                            }
                        } else {
                            Toast.makeText(context, "no logged in user", Toast.LENGTH_SHORT).show()
                        }
                        authModel.resetAuth()
                    }
                }
            }

            findNavController().navigate(ListingFragmentDirections.actionGlobalInitialLoginActivity())
        }
    }

    /**
     * Opens the gallery for this fragment's listingCode at the tapped position, guarded like the
     * other navigations.
     */
    private fun showGallery(code: String, position: Int) {
        if (findNavController().currentDestination?.id == R.id.listingFragment) {
            findNavController().navigate(
                ListingFragmentDirections.actionListingFragmentToPhotoGalleryFragment(
                    listingCode,
                    position
                )
            )
        }
    }

    /**
     * Passes the tapped video's URL and its position in the list to the video gallery.
     */
    private fun showVideo(videoLink: VideoLink, position: Int) {
        if (findNavController().currentDestination?.id == R.id.listingFragment) {
            findNavController().navigate(
                ListingFragmentDirections.actionListingFragmentToVideoGalleryFragment(
                    videoLink.url,
                    position,
                )
            )
        }
    }

    /**
     * Reports false so the bottom navigation is not shown on this screen.
     */
    override fun showBottomNav(): Boolean = false
}
