/*
 * Loads one sale by its code through a nested view model and binds it into a data-bound layout,
 * where it drives the shown next step, the action buttons, the photos and the comment link. The
 * fragment injects its dependencies and builds the view model in onCreate. onViewCreated refreshes
 * the sale, hands it to setSale and wires the click, scroll, thumbnail, address-touch and
 * shared-refresh listeners. Shipping, completing, comments and photo uploads each run in a
 * lifecycleScope coroutine, and several of them reload the sale and rebind it through setSale.
 * Every path writes to the binding, so none may run before onCreateView has inflated it.
 */
package com.galraro.app.market.sale

import android.app.SearchManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.dagger.MarketComponent
import com.galraro.app.market.databinding.FragmentSaleBinding
import com.galraro.app.market.listing.comment.CommentsFragment
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.NavActivity
import com.galraro.app.market.sale.shipping.MarkShippedDialog
import com.galraro.app.market.sdk.util.ImageChoosingManager
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.support.feedback.PromptForReviews
import com.galraro.app.market.view.BottomNavShowIndicator
import com.galraro.app.market.view.listener.OnListingSelectedListener
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.NextStep
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.model.Shipment
import com.galraro.sdk.model.VideoLink
import com.galraro.sdk.network.error.LoadingState
import com.galraro.sdk.network.error.NetworkError
import com.galraro.sdk.network.sale.SaleRepo

import io.ktor.client.statement.HttpResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SaleFragment : Fragment(), View.OnClickListener, OnListingSelectedListener, BottomNavShowIndicator {
    override fun showBottomNav(): Boolean = false

    @Inject
    lateinit var reviewPrompt: dagger.Lazy<PromptForReviews>
    @Inject
    lateinit var repo: SaleRepo
    @Inject
    lateinit var imageManager: ImageChoosingManager

    /**
     * Both drawables use context!! on first access, so they must not be read before the fragment
     * is attached; the first reads come from onViewCreated.
     */
    private val toolbarBackgroundTop by lazy {
        ColorDrawable(ContextCompat.getColor(context!!, R.color.gray_50))
    }
    private val toolbarBackgroundScrolled by lazy {
        ColorDrawable(ContextCompat.getColor(context!!, R.color.background_white))
    }

    private val args: SaleFragmentArgs by navArgs()
    lateinit var binding: FragmentSaleBinding
    lateinit var model: SaleViewModel

    /**
     * Lets only the first unfinished progress update of an upload set the thumbnail count;
     * choosePhotos resets it to true on each new upload.
     */
    private var showUploadFeedback: Boolean = true

    /**
     * Holds the purchase for saleCode and its loading states as state flows. The carrier,
     * tracking, comment and rating flows are read by markShipped and completeSale when their
     * coroutines run. The fragment's Factory never passes showComments, so from there it starts
     * false.
     */
    class SaleViewModel(
        private val marketComponent: MarketComponent,
        val saleCode: String,
        showComments: Boolean = false
    ) : ViewModel() {
        @Inject
        lateinit var repo: SaleRepo
        val purchase: MutableStateFlow<Purchase?> = MutableStateFlow(null)
        val loadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Start)

        val showComments: MutableStateFlow<Boolean> = MutableStateFlow(showComments)
        val commentLoadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState.Start)

        val saleActionLoadingState = MutableStateFlow<LoadingState>(LoadingState.Start)

        val saleActionComment = MutableStateFlow("")
        val shippingCarrier = MutableStateFlow("")
        val shippingTracking = MutableStateFlow("")
        val completeSaleRating = MutableStateFlow(0)

        init {
            // Injection must come first, because refreshSale reads the lateinit repo, which throws
            // if it is read before it is set.
            marketComponent.inject(this)
            // The first load moves loadingState from Start to Loading, then to Loaded or Error; a
            // NetworkError supplies its own displayString, and any other exception gets a generic
            // message.
            viewModelScope.launch {
                try {
                    loadingState.emit(LoadingState.Loading)
                    refreshSale()
                    loadingState.emit(LoadingState.Loaded)
                } catch (e: NetworkError) {
                    loadingState.emit(LoadingState.Error(e.displayString, e))
                } catch (e: Exception) {
                    loadingState.emit(LoadingState.Error("Something went wrong", e))
                }
            }
        }

        /**
         * Emits the fetched purchase into the purchase flow before returning it, so the caller and
         * any collector see the same value; fetch errors go to the caller.
         */
        suspend fun refreshSale(): Purchase {
            return repo.getSale(saleCode).also {
                purchase.emit(it)
            }
        }
        /**
         * Returns null when the post throws NetworkError, after emitting Error; Loaded is emitted
         * after the try in both cases. Errors from the refresh, or other exception types from the
         * post, propagate to the caller.
         */
        suspend fun postComment(comment: String, flag: Boolean): HttpResponse? {
            commentLoadingState.emit(LoadingState.Loading)
            var resultCode: HttpResponse? = null
            try {
                resultCode = repo.postComment(saleCode, comment, flag)

            } catch (e: NetworkError) {
                commentLoadingState.emit(LoadingState.Error(e.displayString, e))
            }
            commentLoadingState.emit(LoadingState.Loaded)
            refreshSale()

            return resultCode
        }

        fun completeSale() {
            // tryEmit on a MutableStateFlow always succeeds, so Loading is set before the
            // coroutine starts and before this call returns.
            saleActionLoadingState.tryEmit(LoadingState.Loading)
            viewModelScope.launch {
                try {
                    repo.completeSale(saleCode, completeSaleRating.value, saleActionComment.value, true)
                    saleActionLoadingState.emit(LoadingState.Loaded)
                    // Loaded is emitted before the refresh, so if refreshSale throws, the generic
                    // catch replaces Loaded with the rating error message.
                    refreshSale()
                } catch (e: NetworkError) {
                    saleActionLoadingState.emit(LoadingState.Error(e.displayString, e))
                } catch (e: Exception) {
                    saleActionLoadingState.emit(LoadingState.Error("Error rating seller. Please try again later.", e))
                }
            }
        }

        fun markShipped() {
            saleActionLoadingState.tryEmit(LoadingState.Loading)
            viewModelScope.launch {
                try {
                    // An empty comment is sent as null rather than an empty string; only
                    // NetworkError is turned into an Error state here.
                    repo.postShipping(saleCode, shippingCarrier.value, shippingTracking.value, saleActionComment.value.takeIf { it.isNotEmpty() })
                    saleActionLoadingState.emit(LoadingState.Loaded)
                    refreshSale()
                } catch (e: NetworkError) {
                    saleActionLoadingState.emit(LoadingState.Error(e.displayString, e))
                }
            }
        }

        class Factory(
            private val marketComponent: MarketComponent,
            private val saleCode: String
        ) : ViewModelProvider.NewInstanceFactory() {
            /**
             * Ignores modelClass and always builds a SaleViewModel for this component and sale
             * code.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SaleViewModel(marketComponent, saleCode) as T
            }
        }
    }

    /**
     * Makes the first "comment" in the local instructions text medium-weight, green, not
     * underlined and clickable to open the comments. For example, with the text "Leave a comment
     * here", linkStart is 8 and linkEnd is 15. LinkMovementMethod is what routes taps to the
     * ClickableSpan.
     */
    private fun setLocalCommentSpan() {
        val string = SpannableString.valueOf(binding.localInstructions.text)
        val linkStart = string.indexOf("comment")
        val linkEnd = linkStart + "comment".length

        string.setSpan(TypefaceSpan("sans-serif-medium"), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val commentLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showComments()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.text_green)
                }
            }
        }
        string.setSpan(commentLink, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.localInstructions.text = string
        binding.localInstructions.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Styles the label from "Upload photos" to the end of the text and makes that range open the
     * photo picker. For example, with "No photos yet. Upload photos", the span runs from 15 to 28.
     */
    private fun setUploadPictureSpan() {
        val string = SpannableString.valueOf(binding.labelUploadPictures.text)
        val linkStart = string.indexOf("Upload photos")
        val linkEnd = string.length

        string.setSpan(TypefaceSpan("sans-serif-medium"), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val uploadLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                choosePhotos()
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                context?.let {
                    ds.color = ContextCompat.getColor(it, R.color.text_green)
                }
            }
        }
        string.setSpan(uploadLink, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.labelUploadPictures.text = string
        binding.labelUploadPictures.movementMethod = LinkMovementMethod.getInstance()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as MarketApplication).marketComponent.inject(this)
        // ViewModelProviders returns the existing model for this fragment when there is one, so
        // the factory, and the first load in init, run only once for the model's lifetime.
        model = ViewModelProviders.of(
            this,
            SaleViewModel.Factory((requireActivity().application as MarketApplication).marketComponent, args.code)
        ).get(SaleViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            try {
                // Loads the sale again, separately from the view model's first load, and binds the
                // result directly; any failure is shown in an error dialog.
                val purchase = model.refreshSale()
                setSale(purchase)
                binding.toolbar.background = toolbarBackgroundTop
                if (args.showComments) {
                    showComments()
                }
            } catch (e: Exception) {
                activity?.let { showErrorDialog(it, e) }
            }
        }

        binding.setClickListener(this)

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.toolbar.elevation = 0f

        binding.scrollView.setScrollListener(object : ScrollableViewScrolledListener {
            override fun onScrolled(isScrolled: Boolean) {
                // A scrolled view gets elevation 0 and the gray top background; an unscrolled one
                // gets elevation 12 and the white background.
                binding.toolbar.elevation = if (isScrolled) 0f else 12f
                binding.toolbar.background = if (isScrolled) {
                    toolbarBackgroundTop
                } else {
                    toolbarBackgroundScrolled
                }
            }
        })

        binding.saleItems.listener = this

        setUploadPictureSpan()

        binding.imageThumbnails.setOnThumbnailClickedListener(object : ListingThumbnailRecyclerView.OnThumbnailClickedListener {
            override fun onThumbnailClicked(position: Int, video: VideoLink?, image: Image?) {
                // Only image thumbnails open the gallery; a thumbnail with a null image, such as a
                // video, does nothing. The position passed along is the tapped thumbnail's index.
                image?.let {
                    findNavController().navigate(
                        SaleFragmentDirections.actionSaleFragmentToPhotoGalleryFragment(
                            binding.sale!!.code,
                            position,
                            true
                        )
                    )
                }
            }
        })
        // Single taps on the address are consumed by the detector; the touch itself is still passed on.
        val swallowTapGesture = GestureDetectorCompat(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean = true
        })
        binding.localAddress.setOnTouchListener { _, motionEvent ->
            swallowTapGesture.onTouchEvent(motionEvent)
            // Returning false leaves the touch unconsumed, so the address view still gets its
            // normal handling.
            false
        }

        (activity as NavActivity).sharedViewModel.updateFragment.observe(this, Observer {
            // The shared flag is reset to false before reloading, so each true value causes one
            // refresh; failures of that refresh are ignored.
            if (it) {
                (activity as NavActivity).sharedViewModel.updateFragment.value = false
                lifecycleScope.launch {
                    try {
                        val purchase = model.refreshSale()
                        setSale(purchase)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Binds the sale and whether the current user is its buyer. The next step is hidden when
     * nextStep is null, "sale_completed" or "sale_canceled"; for example, "ship_to_buyer" shows
     * it.
     */
    fun setSale(sale: Purchase?) {
        binding.sale = sale
        binding.setBuyer(sale?.currentBuyer)
        val next = sale?.nextStep
        val displayComplete = when {
            next == null -> false
            next.step == "sale_completed" -> false
            next.step == "sale_canceled" -> false
            else -> true
        }

        binding.setHideNextStep(!displayComplete)
        // Applies the bindings now, so setLocalCommentSpan reads the instructions text as it has
        // just been bound.
        binding.executePendingBindings()

        setLocalCommentSpan()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.userGroupClick -> {
                binding.sale?.let {
                    // Navigates to the other party: the seller when the current user is the buyer,
                    // the buyer otherwise.
                    val user = if (it.currentBuyer) it.seller else it.buyer
                    val action = SaleFragmentDirections.actionSaleFragmentToUserFragment(user?.code)
                    findNavController().navigate(action)
                }
            }
            R.id.commentGroupClick,
            R.id.commentNagger -> showComments()
            R.id.actionNextStep -> binding.sale?.let { doNextStep(it.nextStep!!) }
            R.id.actionShipped -> markShipped(false)
            R.id.actionComplete -> markComplete(false)
            R.id.tracking -> showTracking()
            R.id.local_info -> findNavController().navigate(SaleFragmentDirections.actionGlobalFaqDetailFragment("swap_spot", null))
            else -> throw IllegalArgumentException("Clicked a view that has a listener set but does not handle the click.")
        }
    }

    /**
     * Maps the server step string to an action. "sale_completed" and any unlisted string,
     * "sale_canceled" included, throw IllegalArgumentException.
     */
    private fun doNextStep(step: NextStep) {
        when (step.step) {
            "ship_to_buyer" -> markShipped(true)
            "complete_sale" -> markComplete(true)
            "sale_completed" -> throw IllegalArgumentException("Sale is completed. No action to take.")
            "local_message" -> showComments()
            else -> throw IllegalArgumentException("NextStep.step is not one of the defined choices. We don't know how to handle other steps.")
        }
    }

    /**
     * After the completion dialog returns, this always hides the next step and the complete
     * button, and shows the review prompt only when the dialog's result is 1. Any exception ends
     * the coroutine with no message.
     */
    private fun markComplete(hideNextStep: Boolean) {
        lifecycleScope.launch {
            try {
                val state = MarkCompleteDialog.createAndShow(requireContext(), repo, model.saleCode)
                binding.setHideNextStep(true)
                binding.actionComplete.visibility = View.GONE
                if (state == 1) {
                    val promptForReviews = reviewPrompt.get()
                    promptForReviews.showPrompt(requireActivity())
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Does nothing when no sale is bound. Once the shipping dialog returns, this hides the shipped
     * button, hides the next step only when asked, shows the review prompt and then reloads the
     * sale. A failed reload shows a toast; other exceptions are dropped silently.
     */
    private fun markShipped(hideNextStep: Boolean) {
        val sale = binding.sale
        if (sale != null) {
            lifecycleScope.launch {
                try {
                    MarkShippedDialog.createAndShow(requireContext(), repo, sale)
                    if (hideNextStep) {
                        binding.setHideNextStep(true)
                    }
                    binding.actionShipped.visibility = View.GONE
                    val promptForReviews = reviewPrompt.get()
                    promptForReviews.showPrompt(requireActivity())
                    try {
                        val purchase = model.refreshSale()
                        setSale(purchase)
                    } catch (e: Exception) {
                        Toast.makeText(activity, "Could not refresh sale", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) { }
            }
        }
    }

    private fun showTracking() {
        var url: Intent
        val shipment: Shipment
        // Elvis binds tighter than the comparison, so a null sale or a null shipments list counts
        // as size 0 and makes this method return.
        val isEmptyShipment = binding.sale?.shipments?.size ?: 0 <= 0
        if (!isEmptyShipment) {
            // Only the first shipment is used.
            shipment = binding.sale?.shipments!![0]
            url = if (!TextUtils.isEmpty(shipment.trackingUrl)) {
                Intent(Intent.ACTION_VIEW, Uri.parse(shipment.trackingUrl))
            } else {
                Intent(Intent.ACTION_WEB_SEARCH)
            }
        } else {
            return
        }
        if (TextUtils.isEmpty(shipment.trackingUrl)) {
            // With no tracking URL, this searches for the carrier and number joined by a space;
            // for example, carrier "USPS" and tracking "9400" give the query "USPS 9400".
            url.putExtra(SearchManager.QUERY, shipment.carrier + " " + shipment.tracking)
        }
        val activity = activity
        // Starts nothing unless the fragment is attached and some installed activity can handle
        // the intent.
        if (activity != null
            && url.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(url)
        }
    }

    override fun onListingSelected(listing: Listing) {
        findNavController()
            .navigate(
                SaleFragmentDirections
                    .actionSaleFragmentToListingFragment(listing.code, null)
            )
    }

    private fun showComments() {
        lifecycleScope.launch {
            try {
                // Reloads the sale first, so the comments sheet opens with the latest purchase; it
                // is shown in the child fragment manager under the tag "comments".
                val purchase = model.refreshSale()
                val commentsFragment = CommentsFragment.newInstance(purchase)
                commentsFragment.userClickedListener = { userCode ->
                    findNavController().navigate(
                        SaleFragmentDirections.actionSaleFragmentToUserFragment(userCode)
                    )
                }
                commentsFragment.show(childFragmentManager, "comments")
            } catch (e: Exception) {
                activity?.let { showErrorDialog(it, e) }
            }
        }
    }

    private fun choosePhotos() {
        showUploadFeedback = true
        binding.sale?.let { sale ->
            lifecycleScope.launch {
                // collectLatest handles each upload update as it arrives, cancelling the handling
                // of an older update when a newer one comes in.
                val receiver = imageManager.uploadSaleImages(this@SaleFragment, sale.code)
                receiver.collectLatest { info ->
                    if (!info.state.isFinished) {
                        if (showUploadFeedback) {
                            showUploadFeedback = false
                            // The progress "count" sets how many uploads the thumbnails show, with
                            // -1 when the key is missing; later unfinished updates change nothing
                            // until the next choosePhotos.
                            binding.imageThumbnails.setUploading(info.progress.getInt("count", -1))
                        }
                    } else {
                        // On a finished update, the uploading placeholders are cleared and the
                        // sale is reloaded so the new photos appear; a failed reload shows a
                        // toast.
                        binding.imageThumbnails.setUploading(0)
                        try {
                            val purchase = model.refreshSale()
                            setSale(purchase)
                        } catch (e: Exception) {
                            val context = requireActivity()
                            Toast.makeText(context, getString(R.string.toast_error_sale_photo_upload), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result on to imageManager, so the picker flow started by
        // uploadSaleImages can receive the chosen images.
        imageManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object
}
