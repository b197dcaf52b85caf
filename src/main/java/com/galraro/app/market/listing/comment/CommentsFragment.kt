/*
 * Shows a bottom sheet of comments for either a listing or a sale, and lets the user post,
 * refresh, report, subscribe and ask for staff help. onCreateView reads the item code from the
 * arguments, loads the item through the nested ListingViewModel and binds it. Later clicks reach
 * onClick, which leads to the posting, refreshing and subscribing paths. The view model caches
 * whichever item it last loaded, and that cache decides whether refresh and postComment act on a
 * listing or a sale. After a post or a refresh, the shell's shared view model and updateListener
 * are told, so the screen behind the sheet can update.
 */
package com.galraro.app.market.listing.comment

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ViewCommentsBinding
import com.galraro.app.market.listing.ReportDialog
import com.galraro.app.market.login.InitialLoginActivity
import com.galraro.app.market.NavActivity
import com.galraro.app.market.sdk.util.reportErrorToFirebase
import com.galraro.app.market.sdk.util.showErrorDialog
import com.galraro.app.market.util.SubscriptionHelper
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.Purchase
import com.galraro.sdk.network.listing.ListingRepo
import com.galraro.sdk.network.listing.postComment
import com.galraro.sdk.network.sale.SaleRepo
import io.ktor.client.statement.HttpResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles clicks from its own layout through onClick, which onCreateView registers with the
 * binding.
 */
class CommentsFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: ViewCommentsBinding

    internal val model: ListingViewModel by viewModels()
    /**
     * Holds the listing or sale code from the arguments. It is set inside the first coroutine of
     * onCreateView, so reading it before that coroutine runs throws as an uninitialized lateinit.
     */
    lateinit var code: String

    /**
     * Called by onSubscribed with the new subscription state, after the bound listing has been
     * updated.
     */
    var subscribeListener: ((Boolean) -> Unit)? = null

    /**
     * Receives the commenter's user code when a comment's user view is clicked. Nothing is sent if
     * the comment has no user or no code.
     */
    var userClickedListener: ((String) -> Unit)? = null

    /** Told, as the shell's updateFragment is, after a comment is posted or the comments refreshed. */
    var updateListener: (() -> Unit)? = null

    /**
     * Holds the post in progress, if any. postComment ignores taps while this job is active, so
     * repeated taps cannot send one comment twice.
     */
    private var postDisposable: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewCommentsBinding.inflate(inflater, container, false)

        binding.setClickListener(this)

        // Comment rows report clicks with a view id. VIEW_USER forwards the user code,
        // REPORT_COMMENT opens the report dialog, and any other id does nothing.
        binding.recyclerview.commentListener = { comment, viewId ->
            if (viewId == VIEW_USER) {
                comment.user?.code?.let { userClickedListener?.invoke(it) }
            } else if (viewId == REPORT_COMMENT) {
                context?.let {
                    lifecycleScope.launch {
                        try {
                            // A comment without an id is reported with an empty id.
                            val id = comment.id ?: ""
                            ReportDialog.showCommentDialog(it, id, lifecycleScope, model.listingRepo)
                            // The dialog suspends, so the sheet may be detached by the time it
                            // returns. The snackbar is shown only while a context remains.
                            if (context != null) {
                                Snackbar.make(binding.root, getString(R.string.report_comment_success), Snackbar.LENGTH_LONG).show()
                            }
                        } catch (exception: Exception) {
                            if (context != null) {
                                Snackbar.make(binding.root, getString(R.string.report_comment_failure), Snackbar.LENGTH_LONG).show()
                            }
                            // The failure is sent to Firebase whether or not the snackbar could be
                            // shown.
                            reportErrorToFirebase(exception)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            // A missing code falls back to an empty string instead of failing here. The branch
            // below goes by whether saleCode is present, not by which key the code was read from.
            code = requireArguments().getString("listingCode") ?: requireArguments().getString("saleCode") ?: ""
            try {
                if (requireArguments().containsKey("saleCode")) {
                    val sale = model.getSale(code)
                    binding.setSale(sale)
                } else {
                    val listing = model.getListing(code)
                    binding.listing = listing
                }
            } catch (exception: Exception) {
                activity?.let {
                    showErrorDialog(it, exception)
                }
            }
        }

        // Set at once from the last known auth state. onActivityResult sets it again when the
        // login screen returns.
        binding.setLoggedIn(loggedIn())
        // The comment the older listing activities were started with, if any.
        requireArguments().getString("savedComment")?.let { binding.commentNew.setText(it) }
        return binding.root
    }

    /** The shell's last auth state; over the older activities, the AuthManager's. */
    private fun loggedIn() =
        (activity as? NavActivity)?.sharedViewModel?.lastAuthStatusLoggedIn ?: model.authManager.isLoggedIn()

    override fun getTheme(): Int {
        // Masks uiMode down to its night bits. Only an explicit night mode picks the dark sheet
        // theme; otherwise the dialog's default theme is used.
        if (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            return R.style.Theme_MaterialComponents_BottomSheetDialog_Dark
        }
        return super.getTheme()
    }

    /**
     * Posts the typed text when no post is running. The send button is swapped for a progress
     * spinner. On success the parent is told, the comments are reloaded, the box is cleared and
     * staff help is reset.
     */
    private fun postComment() {
        postDisposable?.let {
            if (it.isActive) {
                return
            }
        }
        if (!TextUtils.isEmpty(binding.commentNew.text)) {
            binding.commentNew.text?.let { comment ->
                binding.send.visibility = View.INVISIBLE
                binding.sendProgress.visibility = View.VISIBLE

                postDisposable = lifecycleScope.launch {
                    try {
                        val response = model.postComment(comment.toString())
                        updateParentFragment()
                        refreshComments()
                        binding.commentNew.setText(null)
                        // Staff help applies to a single comment. After a post it is cleared, and
                        // the popup's check mark follows if the popup exists.
                        if (model.staffHelp) {
                            model.staffHelp = false
                            this@CommentsFragment.popupMenu?.menu?.findItem(R.id.help)?.isChecked = model.staffHelp
                        }
                        return@launch
                    } catch (exception: Exception) {
                        context?.let {
                            showErrorDialog(it, exception)
                        }
                    }
                    // Reached only after a failed post; it puts the send button back for another
                    // try.
                    binding.sendProgress.visibility = View.GONE
                    binding.send.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the shell's updateFragment flag when the host is a NavActivity, then calls
     * updateListener. A post reaches this twice: once directly and once through refreshComments.
     */
    private fun updateParentFragment() {
        // Safe cast: this can run after the coroutine outlives the attachment to the activity, and
        // the older activities host the sheet too.
        (activity as? NavActivity)?.sharedViewModel?.updateFragment?.value = true
        updateListener?.invoke()
    }

    /**
     * Swaps the refresh button for a spinner, reloads the item through the view model, then
     * restores the button and binds the result.
     */
    private suspend fun refreshComments() {
        binding.refresh.visibility = View.INVISIBLE
        binding.refreshProgress.visibility = View.VISIBLE

        try {
            val update = refreshCommentsObservable()
            binding.refresh.visibility = View.VISIBLE
            binding.refreshProgress.visibility = View.GONE
            updateParentFragment()

            // The view model returns Any?, so the runtime type decides the binding. A Purchase
            // sets the sale, a Listing sets the listing, and null binds nothing.
            if (update is Purchase) {
                binding.setSale(update)
            } else if (update is Listing) {
                binding.listing = update
            }
        } catch (exception: Exception) {
            context?.let {
                showErrorDialog(it, exception)
            }
        }
    }

    private suspend fun refreshCommentsObservable(): Any? {
        return model.refresh(code)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.loginPrompt -> login()
            R.id.more_staffHelp -> showStaffHelpPopup()
            R.id.send -> postComment()
            R.id.refresh -> lifecycleScope.launch {
                refreshComments()
            }
            // toggleSubscribe yields null when no subscription helper exists. That is the case
            // when only a sale was loaded, and then nothing changes.
            R.id.subscribe -> lifecycleScope.launch {
                model.toggleSubscribe()?.let{ subscribe ->
                    onSubscribed(subscribe)
                }
            }
        }
    }

    /**
     * Stores the new state on the bound listing, picks the full or empty icon from that stored
     * state, then tells subscribeListener.
     */
    fun onSubscribed(subscribed: Boolean) {
        binding.listing!!.subscribed = subscribed
        binding.subscribe.setImageResource(
            if (binding.listing!!.subscribed) R.drawable.ic_subscribe_listing_full else R.drawable.ic_subscribe_listing_empty
        )
        subscribeListener?.invoke(subscribed)
    }

    /**
     * Built on first use and then kept. If the fragment had no activity at that moment, the value
     * is null and stays null.
     */
    val popupMenu: PopupMenu? by lazy {
        val activity = activity
        if (activity != null) PopupMenu(activity, binding.moreStaffHelp) else null
    }

    private fun showStaffHelpPopup() {
        popupMenu?.run {
            // The menu is inflated and its listener set only on the first show. Later shows reuse
            // them, which keeps the check mark state.
            if (this.menu.size() == 0) {
                inflate(R.menu.fragment_comments_help)
                menu.findItem(R.id.help).isChecked = model.staffHelp
                setOnMenuItemClickListener {
                    // The check mark is flipped before the item id is examined, so tapping any
                    // item toggles it.
                    it.isChecked = !it.isChecked
                    when (it.itemId) {
                        R.id.help -> run {
                            model.staffHelp = it.isChecked
                            it.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
                            it.actionView = binding.moreStaffHelp
                            return@setOnMenuItemClickListener false
                        }
                        else -> true
                    }
                }
            }
            show()
        }
    }

    fun login() {
        InitialLoginActivity.startActivityForResult(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever the result code, the login state is read again and rebound.
        binding.setLoggedIn(loggedIn())
    }

    @Keep
    class ListingViewModel(app: Application) : AndroidViewModel(app) {
        @Inject
        lateinit var listingRepo: ListingRepo

        @Inject
        lateinit var saleRepo: SaleRepo

        @Inject
        lateinit var authManager: AuthManager

        private var listing: Listing? = null
        private var sale: Purchase? = null
        private var subscriptionHelper: SubscriptionHelper? = null

        var staffHelp: Boolean = false

        init {
            // The cast requires the app's Application to be a MarketApplication. Injection fills
            // the three lateinit fields before any method can use them.
            val application = app as MarketApplication
            application.marketComponent.inject(this)
        }

        /**
         * Returns the cached listing if one was loaded; otherwise fetches it, which also fills the
         * cache.
         */
        suspend fun getListing(code: String): Listing? {
            return listing ?: refreshListing(code)
        }

        /**
         * Creates the subscription helper on the first load. Afterwards it only points the helper
         * at the newly fetched listing, so toggling acts on the latest copy.
         */
        private suspend fun refreshListing(code: String): Listing? {
            val listingDetail = listingRepo.getListing(code)
            if (subscriptionHelper == null) {
                subscriptionHelper = SubscriptionHelper(listingRepo, listingDetail)
            } else {
                subscriptionHelper?.listing = listingDetail
            }
            listing = listingDetail
            return listing
        }

        suspend fun getSale(code: String): Purchase? {
            return sale ?: refreshSale(code)
        }

        suspend private fun refreshSale(code: String): Purchase? {
            return saleRepo.getSale(code).also{
                sale = it
            }
        }

        /**
         * A cached listing means the sheet shows a listing. Otherwise a sale is assumed, even if
         * nothing has been loaded yet.
         */
        suspend fun refresh(code: String): Any? {
            return if (listing != null) {
                refreshListing(code)
            } else {
                refreshSale(code)
            }
        }

        suspend fun toggleSubscribe():Boolean? {
            return subscriptionHelper?.toggle()
        }

        /**
         * Posts to the cached listing if there is one, else to the cached sale, passing the staff
         * help flag either way. Returns null when neither has been loaded.
         */
        suspend fun postComment(comment: String):HttpResponse? {
            return listing?.let {
                listingRepo.postComment(it.code, comment, staffHelp)
            } ?: sale?.let {
                saleRepo.postComment(it.code, comment, staffHelp)
            }
        }
    }

    companion object {
        /**
         * Each factory stores the code under the key onCreateView reads: listingCode for listings
         * and saleCode for sales.
         */
        fun newInstance(listing: Listing): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putString("listingCode", listing.code)
            return fragment
        }

        /** The older listing activities' comment box: the sheet of a listing by its code. */
        fun newInstance(listingCode: String, savedComment: String?): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putString("listingCode", listingCode)
            // savedComment may be null. onCreateView then leaves the comment box empty.
            fragment.requireArguments().putString("savedComment", savedComment)
            return fragment
        }

        fun newInstance(sale: Purchase): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = Bundle()
            fragment.requireArguments().putString("saleCode", sale.code)
            return fragment
        }
    }
}
