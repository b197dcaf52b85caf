/*
 * Shows one marketplace listing, identified by a code taken from the launching intent. A retained
 * ListingViewModel caches the loaded listing, so a recreated activity gets it back without
 * fetching again; refreshListing always goes to the data helper. Every load ends by assigning the
 * listing property, which feeds the data binding, the share helper and a new SubscriptionHelper.
 * Clicks from the layout, the toolbar menu and pass-through view callbacks branch into commenting,
 * buying, photo upload, sharing and subscription toggling, and login and camera round trips come
 * back through onActivityResult. All Rx subscriptions go into one CompositeDisposable that is
 * cleared in onDestroy.
 */
package com.galraro.app.market.listing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo

import com.google.android.material.snackbar.Snackbar
import com.galraro.app.market.ExternalActivity
import com.galraro.app.market.FragmentHoldingActivity
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.data.MarketDataHelper
import com.galraro.app.market.databinding.ActivityListingBinding
import com.galraro.app.market.listing.comment.CommentsFragment
import com.galraro.app.market.listing.photo.PhotoGalleryFragment
import com.galraro.app.market.login.InitialLoginActivity
import com.galraro.app.market.rx.plusAssign
import com.galraro.app.market.sell.CreateListingActivity
import com.galraro.app.market.sell.SellActivity
import com.galraro.app.market.util.IntentUtils
import com.galraro.app.market.util.ShareHelper
import com.galraro.app.market.util.SubscriptionHelper
import com.galraro.app.market.util.SubscriptionUtils
import com.galraro.sdk.data.network.login.AuthManager
import com.galraro.sdk.data.network.login.PaypalManager
import com.galraro.sdk.data.rx.ErrorDialogAction
import com.galraro.sdk.model.Listing
import com.galraro.sdk.ui.listener.PassThroughListener
import com.galraro.app.market.sdk.util.AnalyticsManager
import com.galraro.app.market.sdk.util.ImageChoosingManager

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

import javax.inject.Inject

class ListingActivity : AppCompatActivity(), Toolbar.OnMenuItemClickListener, View.OnClickListener, PassThroughListener {

    /**
     * The listing lives in the binding, not in a field, so it reads null until the first load
     * completes. The setter is the one place where the share URL, share title and subscription
     * helper are refreshed.
     */
    private var listing: Listing?
        get() = binding.listing
        set(listing) {
            binding.listing = listing
            shareHelper.setUrl(binding.listingView.getToolbar(), listing?.url)
            // For a product named "Camera" the title is that name followed by the fixed suffix. A
            // listing or product with no name leaves the title null.
            shareHelper.title = listing?.product?.name?.let { name -> "$name on Galraro" }
            // Assigning null leaves any earlier SubscriptionHelper in place.
            if (listing != null) {
                subscriptionHelper = SubscriptionHelper((application as MarketApplication).marketComponent.listingRepo().get(), listing)
            }
        }

    /**
     * Lazy defers building each dependency until its first get() call. None of these fields may be
     * read before the inject call in onCreate.
     */
    @Inject lateinit var analyticsManager: Lazy<AnalyticsManager>
    @Inject lateinit var authManager: Lazy<AuthManager>
    @Inject lateinit var dataHelper: MarketDataHelper
    @Inject lateinit var imageChoosingManager: Lazy<ImageChoosingManager>
    @Inject internal lateinit var paypalManager: Lazy<PaypalManager>

    private lateinit var binding: ActivityListingBinding
    private lateinit var model: ListingViewModel
    /**
     * Stays null until a listing has been assigned, so toggleSubscription does nothing before the
     * first load.
     */
    private var subscriptionHelper: SubscriptionHelper? = null
    /**
     * Collects load, dialog, upload and refresh subscriptions. Calling clear in onDestroy disposes
     * them all at once.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set once in onCreate and used for every fetch, analytics event and share.
     */
    private lateinit var listingCode: String
    /**
     * Lets addPhotos show the "upload started" snackbar only on the first unfinished work update
     * after each upload request.
     */
    private var showUploadFeedback = true
    lateinit var shareHelper: ShareHelper

    /**
     * Kept in the activity's ViewModel store, so the cached listing survives configuration
     * changes.
     */
    class ListingViewModel(private val dataHelper: MarketDataHelper, productSlug: String?, private val listingCode: String) : ViewModel() {

        /**
         * A factory is needed because the view model has no no-argument constructor. The unchecked
         * cast holds because this provider is only asked for ListingViewModel.
         */
        class Factory(private val dataHelper: MarketDataHelper, private val productSlug: String?, private val listingCode: String) : ViewModelProvider.NewInstanceFactory() {

            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ListingViewModel(dataHelper, productSlug, listingCode) as T
            }
        }

        private var listing: Listing? = null

        fun setListing(listing: Listing?) {
            this.listing = listing
        }

        /**
         * If a listing is cached, it comes back as a one-item Observable. Otherwise the listing is
         * fetched by code and each emission is cached as a side effect, so a call after a
         * successful fetch does not reach the data helper.
         */
        fun getListing(): Observable<Listing> {
            val cached = listing
            return if (cached != null) Observable.just(cached) else dataHelper.getListing(listingCode).doOnNext { listing -> setListing(listing) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MarketApplication).getMarketComponent().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_listing)
        // The code is read from the extra first, then from the data URI; a URI ending in "/abc123"
        // gives "abc123".
        var data: String? = intent?.getStringExtra(ExternalActivity.Companion.EXTRA_DATA)
        if (data == null) data = intent?.data?.lastPathSegment
        // Without a code there is nothing to fetch, so creation fails at once.
        if (data == null) throw IllegalStateException("Must supply a listing code.")
        listingCode = data
        val productSlug = intent.getStringExtra(Companion.EXTRA_PRODUCT_SLUG)
        // After a rotation the provider returns the existing instance, so the factory arguments
        // only matter on the first creation.
        model = ViewModelProviders.of(this, ListingViewModel.Factory(dataHelper, productSlug, listingCode)).get(ListingViewModel::class.java)
        val toolbar: Toolbar = binding.listingView.getToolbar()
        // The share helper must exist before retrieveData. A cached listing is emitted
        // synchronously, and the listing setter then uses shareHelper straight away.
        shareHelper = ShareHelper(this, toolbar, analyticsManager.get(), listingCode, Companion.SHARE_TYPE_LISTING, false)
        retrieveData()
        binding.listingView.photoListener = { code, position -> showGallery(code, position) }
        binding.setClickListener(this)
        binding.setMenuListener(this)
        binding.listingView.binding.toolbar.setNavigationOnClickListener { finish() }
        // The empty/error view retries the same load through the view model.
        binding.empty.listener = { retrieveData() }
        // showNextStepDialog sets this flag to false once the user answers, so a recreated
        // activity using the same intent does not show the dialog again.
        if (intent?.getBooleanExtra(Companion.EXTRA_SHOW_DIALOG, false) == true) {
            showNextStepDialog()
        }
    }

    /**
     * Clears the loading and error state, then subscribes. On success it ends loading, assigns the
     * listing through the setter and opens comments if the intent asked for it. On error the
     * throwable goes to the binding, which renders the error state.
     */
    fun retrieveData() {
        binding.setLoading(true)
        binding.setThrowable(null)
        disposable.add(model.getListing().subscribe(Consumer<Listing> { listing ->
            binding.setLoading(false)
            this.listing = listing
            if (intent.getBooleanExtra(Companion.EXTRA_SHOW_COMMENTS, false)) binding.listingView.showComments()
        },
                Consumer<Throwable> { throwable ->
                    binding.setThrowable(throwable)
                    binding.setLoading(false)
                }))
    }

    /**
     * A logged-out user is sent to login with REQUEST_CODE_COMMENT. On RESULT_OK, onActivityResult
     * calls this method again, so the sheet opens after login.
     */
    fun onClickComment() {
        analyticsManager.get().logClickEvent(listingCode, Companion.ANALYTICS_COMMENT)
        if (authManager.get().isLoggedIn()) {
            // Assumes the listing has loaded. Any saved comment text from the intent is passed on
            // as the sheet's draft.
            val sheet = CommentsFragment.newInstance(listing!!.code, intent.getStringExtra(Companion.EXTRA_SAVED_COMMENT))
            // When comments change, the sheet triggers a fresh fetch so this screen shows the new
            // state.
            sheet.updateListener = { refreshListing() }
            sheet.show(supportFragmentManager, "comments")
            // The saved comment text is cleared after being handed to the sheet, so a later
            // comment attempt starts empty instead of reusing it.
            intent.putExtra(Companion.EXTRA_SAVED_COMMENT, null as String?)
        } else InitialLoginActivity.Companion.startActivityForResult(this, REQUEST_CODE_COMMENT)
    }

    /**
     * Handles clicks wired through setClickListener; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.buy -> {
                val listing = listing
                // The fragment shell's buy screen; Back returns to the listing.
                if (listing != null) com.galraro.app.market.NavActivity.start(this, R.id.buyFragment, bundleOf("listingCode" to listing.code))
            }
            R.id.code_info -> binding.listingView.showInfoDialog(R.string.dialog_title_codeInfo, R.string.dialog_message_codeInfo)
            R.id.commentGroupClick -> binding.listingView.showComments()
            R.id.edit -> {
                // Editing needs the listing's code, so the tap does nothing before the listing
                // loads.
                if (listing != null) {
                    CreateListingActivity.startActivity(this, listing!!.code, true)
                }
            }
            // Uploads are attached to the listing's own code, so nothing happens before it loads.
            R.id.label_uploadPictures -> if (listing != null) addPhotos(listing!!.code)
            // A listing is reported to support by e-mail, as the fragment screen does.
            R.id.report -> IntentUtils.contactSupport(this, com.galraro.app.market.analytics.AnalyticsManager().apply {
                // Each report tap builds its own analytics manager, which gets Firebase Analytics
                // lazily from this activity.
                analytics = Lazy { com.google.firebase.analytics.FirebaseAnalytics.getInstance(this@ListingActivity) }
            }, R.string.report_email, R.string.report_subject, authManager.get().getCurrentUser())
            R.id.return_info -> com.galraro.app.market.NavActivity.start(this, R.id.faqDetailFragment, bundleOf("slug" to "return_procedures"))
            // The seller code is null until the listing has loaded.
            R.id.sellerGroupClick -> FragmentHoldingActivity.Companion.startUserFragment(this, listing?.seller?.code)
            R.id.share -> shareHelper.share()
            R.id.subscribe -> toggleSubscription()
        }
    }

    /**
     * Returns true for handled items and false for the rest, so unhandled items can go to other
     * handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.getItemId()) {
            android.R.id.home -> finish()
            R.id.action_share -> shareHelper.share()
            SubscriptionUtils.getMenuItemId() -> toggleSubscription()
            else -> return false
        }
        return true
    }

    private fun toggleSubscription() {
        // Runs in lifecycleScope, so the suspending toggle is cancelled with the activity. The
        // state it returns is pushed to the view, and nothing runs while no helper exists.
        lifecycleScope.launch { subscriptionHelper?.let { binding.listingView.setSubscriptionState(it.toggle()) } }
    }

    fun onBuyClicked(view: View?) {
        analyticsManager.get().logClickEvent(listingCode, Companion.ANALYTICS_BUY)
        // Mirrors the comment flow: logged-in users buy at once, and others go to login with
        // REQUEST_CODE_BUY.
        if (authManager.get().isLoggedIn()) buyListing() else InitialLoginActivity.Companion.startActivityForResult(this, REQUEST_CODE_BUY)
    }

    /**
     * The dialog emits a Boolean answer, and the show-dialog extra is cleared whatever that answer
     * is.
     */
    private fun showNextStepDialog() {
        disposable.add(
                AddVerificationPhotoDialog.showNewDialog(this, listingCode)
                        .subscribe(Consumer<Boolean> { shouldTakePhotos ->
                            intent.putExtra(Companion.EXTRA_SHOW_DIALOG, false)
                            if (shouldTakePhotos) {
                                takePhotos(listingCode)
                            }
                        }))
    }

    fun takePhotos(code: String) {
        analyticsManager.get().logClickEvent(code, Companion.ANALYTICS_TAKE_PHOTOS)
        val intent = Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA)
        // Prefers a still-image camera app. If no activity resolves the camera intent, it falls
        // back to choosing images through addPhotos.
        if (intent.resolveActivity(packageManager) != null) startActivityForResult(intent, REQUEST_CODE_PHOTO) else addPhotos(code)
    }

    fun addPhotos(code: String) {
        // Re-armed on every call, so each upload request gets one "started" snackbar.
        showUploadFeedback = true
        analyticsManager.get().logClickEvent(code, Companion.ANALYTICS_ADD_PHOTOS)
        val uploadDisposable = imageChoosingManager.get().uploadImages(this, code).subscribe(
                Consumer<WorkInfo> { workInfo ->
                    if (workInfo.state.isFinished) {
                        Toast.makeText(this@ListingActivity, R.string.toast_photo_upload, Toast.LENGTH_SHORT).show()
                        refreshListing()
                    } else if (showUploadFeedback) {
                        showUploadFeedback = false
                        Snackbar.make(binding.listingView, getString(R.string.upload_started), Snackbar.LENGTH_SHORT).show()
                    }
                }, ErrorDialogAction(this))
        disposable.plusAssign(uploadDisposable)
    }

    /**
     * Unlike retrieveData, this skips the view model cache and the loading state, and errors
     * appear in a dialog instead of the empty view.
     */
    protected fun refreshListing() {
        disposable.add(
                dataHelper.getListing(listingCode).subscribe(
                        Consumer<Listing> { listing -> this.listing = listing },
                        ErrorDialogAction(this)))
    }

    private fun buyListing() {
        // A listing whose quantity is not 1 first asks for a quantity; the picked quantity is
        // wrapped with sales tax turned off. A single-item listing goes straight to payment with
        // quantity 0.
        if (listing!!.quantity != 1) {
            disposable.add(QuantityPickerDialog.showNewDialog(this, java.math.BigDecimal(listing!!.totalPrice.toPlainString()), listing!!.quantity)
                    .flatMap { quantity -> Observable.just(StockArguments(quantity, false)) }
                    .subscribe(
                            Consumer<StockArguments> { stockArguments -> buyFromPayPal(stockArguments.quantity, stockArguments.isApplySalesTax, false) },
                            ErrorDialogAction(this)))
        } else {
            buyFromPayPal(0, false, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 89 is handled on its own: it reloads on success and skips the other handlers.
        if (requestCode == 89) {
            if (resultCode == Activity.RESULT_OK) {
                retrieveData()
            }
            return
        }
        // Every other result is passed to both managers before the checks below run.
        imageChoosingManager.get().onActivityResult(requestCode, resultCode, data)
        paypalManager.get().onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CODE_BUY == requestCode) {
            } else if (REQUEST_CODE_COMMENT == requestCode) {
                onClickComment()
            }
        } else if (REQUEST_CODE_BUY == requestCode || REQUEST_CODE_COMMENT == requestCode) {
            Toast.makeText(this, R.string.error_login, Toast.LENGTH_LONG).show()
        }
        // This branch runs whatever the result code, so coming back from the camera, even after a
        // cancel, leads into addPhotos.
        if (REQUEST_CODE_PHOTO == requestCode) {
            Toast.makeText(this, R.string.toast_upload_choice, Toast.LENGTH_LONG).show()
            addPhotos(listingCode)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Once loaded, the subscription item reflects the subscribed flag and the login state;
        // before that it is hidden.
        if (listing != null) {
            SubscriptionUtils.invalidateOptionsMenu(menu.findItem(SubscriptionUtils.getMenuItemId()), listing!!.subscribed, authManager.get().isLoggedIn())
        } else SubscriptionUtils.hideSubscription(menu, true)
        val item: MenuItem? = menu.findItem(R.id.action_edit)
        if (item != null) {
            // The edit item is visible only when the loaded listing belongs to the current seller.
            val show = listing != null && listing!!.currentSeller
            item.setVisible(show)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toggling subscription does not consume the event, so it still reaches super. Edit
        // returns true straight away.
        if (item.itemId == SubscriptionUtils.getMenuItemId()) toggleSubscription()
        if (item.getItemId() == R.id.action_edit) {
            SellActivity.startEditActivity(this, listing!!.code)
            return true
        } else if (item.getItemId() == R.id.action_refresh) {
            refreshListing()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStartActivity(intent: Intent) {
        startActivity(intent)
    }

    override fun onViewClicked(id: Int) {
        // Both the comment button and the message-seller button open the comment flow.
        if (id == R.id.button_comment || id == R.id.button_message_seller) onClickComment() else if (id == R.id.buy) onBuyClicked(null)
    }

    private fun showGallery(listingCode: String, position: Int) {
        // The gallery fragment is added over the frame and pushed onto a back stack entry named
        // "photos", so Back removes it.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frame,
                PhotoGalleryFragment.Companion.newInstance(listingCode, position))
        transaction.addToBackStack("photos")
        transaction.commit()
    }

    /**
     * Back pops the gallery, one fragment at a time, before leaving the activity.
     */
    override fun onBackPressed() {
        val fm = supportFragmentManager
        // Pops the top entry and leaves the activity only when the stack is empty.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposes load, dialog, upload and refresh subscriptions so none of them call back into a
        // destroyed activity.
        disposable.clear()
        super.onDestroy()
    }

    private fun buyFromPayPal(quantity: Int, applyTax: Boolean, addWarranty: Boolean) {
    }

    companion object {
        private const val EXTRA_PRODUCT_SLUG = "extra_product_slug"
        private const val EXTRA_SHOW_DIALOG = "extra_show_dialog"
        /**
         * Unlike the private keys, these two are public, so callers outside the class can reach
         * them.
         */
        val EXTRA_SAVED_COMMENT = "extra_saved_comment"
        val EXTRA_SHOW_COMMENTS = "extra_show_comments"
        private const val REQUEST_CODE_BUY = 908
        private const val REQUEST_CODE_COMMENT = 909
        private const val REQUEST_CODE_PHOTO = 915
        private const val ANALYTICS_COMMENT = "comment"
        private const val ANALYTICS_BUY = "buy"
        private const val ANALYTICS_TAKE_PHOTOS = "take_photos"
        private const val ANALYTICS_ADD_PHOTOS = "add_photos"
        private const val SHARE_TYPE_LISTING = "listing"
        @JvmOverloads
        fun startActivity(callingActivity: Activity, productSlug: String? = null, listingCode: String, showDialog: Boolean = false) {
            // Always builds the intent with no saved comment and comments hidden, then adds the
            // dialog flag.
            val intent = createIntent(callingActivity, productSlug, listingCode, null, false)
            intent.putExtra(Companion.EXTRA_SHOW_DIALOG, showDialog)
            callingActivity.startActivity(intent)
        }

        @JvmOverloads
        fun createIntent(context: Context, productSlug: String?, listingCode: String, savedComment: String?, showComments: Boolean = false): Intent {
            val intent = Intent(context, ListingActivity::class.java)
            // Creates an intent aimed at ListingActivity and fills it through the overload below.
            createIntent(intent, productSlug, listingCode, savedComment, showComments)
            return intent
        }

        fun createIntent(intent: Intent, productSlug: String?, listingCode: String, savedComment: String?, showComments: Boolean): Intent {
            // Fills an existing intent, so the caller chooses the target. onCreate looks for the
            // code under ExternalActivity's EXTRA_DATA key, or else in the last segment of the
            // data URI.
            ExternalActivity.Companion.addData(intent, listingCode)
            intent.putExtra(Companion.EXTRA_PRODUCT_SLUG, productSlug)
            intent.putExtra(Companion.EXTRA_SAVED_COMMENT, savedComment)
            intent.putExtra(Companion.EXTRA_SHOW_COMMENTS, showComments)
            return intent
        }
    }
}
