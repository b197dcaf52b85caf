/*
 * Presents one marketplace listing as a CoordinatorLayout that inflates its own data-bound layout
 * and asks the application component to inject it. It then wires the toolbar menu, scroll-driven
 * app bar styling, thumbnail taps, the expandable text sections and pull-to-refresh. Callers push
 * state in through the listing and loggedIn properties and the listener fields, and setting a
 * listing copies its subscription flag into the toolbar icon and the subscribe button.
 * Pull-to-refresh runs nothing until setRefreshListener has supplied both a coroutine scope and a
 * suspend callback. The "Ask the seller" span and showComments open a comments sheet, which can
 * navigate to a user and send subscription changes back into this view.
 */
package com.galraro.app.market.listing

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galraro.app.market.MarketApplication
import com.galraro.app.market.R
import com.galraro.app.market.databinding.ViewListingBinding
import com.galraro.app.market.listing.comment.CommentsFragment
import com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView
import com.galraro.app.market.util.SubscriptionUtils
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener
import com.galraro.sdk.logic.login.AuthManager
import com.galraro.sdk.model.Image
import com.galraro.sdk.model.Listing
import com.galraro.sdk.model.VideoLink
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * It implements View.OnClickListener so the layout's four expand toggles can route their taps to
 * onClick once init passes this object to binding.setExpandListener.
 */
class ListingView(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs), View.OnClickListener {

    @Inject
    lateinit var authManager: AuthManager

    /**
     * Passing true attaches the inflated layout under this view at once. It must be declared
     * before the init block, because init reads binding right away.
     */
    val binding = ViewListingBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )


    /**
     * The scope and the refresh callback are only set together, in setRefreshListener. While
     * either is null, a swipe launches nothing.
     */
    private var coroutineScope: CoroutineScope? = null
    private var refreshListener: (suspend () -> Boolean?)? = null
    /**
     * It receives the listing code and the tapped thumbnail position, not the Image itself.
     */
    var photoListener: ((String, Int) -> Unit)? = null
    var videoListener: ((VideoLink, Int) -> Unit)? = null
    var uploadListener: ((Any?) -> Unit)? = null
    fun setRefreshListener(coroutineScope: CoroutineScope, listener: suspend () -> Boolean?) {
        this.coroutineScope = coroutineScope
        refreshListener = listener
    }

    init {
        (context.applicationContext as MarketApplication).marketComponent.inject(this)
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        // The menu has to exist before loggedIn or setSubscriptionState look up the subscription
        // item in toolbar.menu.
        binding.toolbar.inflateMenu(R.menu.activity_listing)
        binding.setExpandListener(this)
        binding.scrollView.setScrollListener(object : ScrollableViewScrolledListener {
            override fun onScrolled(scrolled: Boolean) {
                // A scrolled state gives the app bar 0 elevation and a gray background. Otherwise
                // it gets dp4 elevation and a white background.
                ViewCompat.setElevation(binding.appbar, if (scrolled) 0f else resources.getDimension(R.dimen.dp4))
                binding.appbar.setBackgroundColor(ContextCompat.getColor(context, if (scrolled) R.color.gray_50 else R.color.background_white))
            }

        })
        binding.imageThumbnails.setOnThumbnailClickedListener(object : ListingThumbnailRecyclerView.OnThumbnailClickedListener {
            override fun onThumbnailClicked(position: Int, link: VideoLink?, image: Image?) {
                link?.let { videoListener?.invoke(it, position) }
                // A tap that carries both a link and an image fires both listeners. Image taps
                // need listing to be set, because of the non-null assertion.
                image?.let { photoListener?.invoke(listing!!.code, position) }
            }
        })

        // Each expandable text reports its state, and the matching toggle is visible only while
        // the reported state is expanded.
        binding.description.listener = { _, expanded -> binding.detailsExpand.visibility = if(expanded) View.VISIBLE else View.GONE }
        binding.shippingDetailText.listener = { _, expanded -> binding.shippingExpand.visibility = if(expanded) View.VISIBLE else View.GONE }
        binding.returnDetails.listener = { _, expanded -> binding.returnsExpand.visibility = if(expanded) View.VISIBLE else View.GONE }
        binding.damage.listener = { _, expanded -> binding.damageExpand.visibility = if(expanded) View.VISIBLE else View.GONE }
        binding.refreshLayout.setOnRefreshListener {
            coroutineScope?.launch {
                val refreshing: Boolean? = refreshListener?.invoke()
                // isRefreshing becomes true only when the callback returns exactly false. A result
                // of true or null, including the case with no listener set, hides the spinner.
                binding.refreshLayout.isRefreshing = refreshing == false
            }
        }
        binding.refreshLayout.setColorSchemeResources(R.color.text_green, R.color.text_blue, R.color.text_red)
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.background_white_elevation)

        setSpans()
    }

    private fun setSpans() {
        val spannable = binding.labelMorePictures.text
        val spannableString = SpannableString.valueOf(spannable)
        // The label text must contain this phrase, and the span runs from it to the end. For
        // example, "No photos? Ask the seller" gives start 11 and end 25.
        val start = spannableString.indexOf("Ask the seller")
        val end = spannableString.length
        spannableString.setSpan(TypefaceSpan("sans-serif-medium"), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showComments()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link draws with no underline and in the app's green text color, instead
                    // of the theme's default link style.
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(context, R.color.text_green)
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.labelMorePictures.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.labelMorePictures.movementMethod = LinkMovementMethod.getInstance()
    }



    fun getClickListener(): OnClickListener? {
        return binding.clickListener
    }

    fun setClickListener(listener: OnClickListener?) {
        binding.clickListener = listener
    }

    fun getToolbar(): Toolbar {
        return binding.toolbar
    }
    fun getMenuClickListener(): Toolbar.OnMenuItemClickListener? {
        return binding.menuClickListener
    }

    fun setMenuClickListener(listener: Toolbar.OnMenuItemClickListener?) {
        binding.menuClickListener = listener
        // The listener is stored in the binding for layout expressions and also set on the toolbar
        // so that menu taps reach it.
        binding.toolbar.setOnMenuItemClickListener(listener)
    }


    var loggedIn: Boolean
        get() = binding.loggedIn
        set(loggedIn) {
            binding.loggedIn = loggedIn
            val menu = binding.toolbar.menu
            // The subscription menu item is shown only while the user is logged in.
            val menuItem: MenuItem = SubscriptionUtils.getMenuItem(menu)
            menuItem.isVisible = loggedIn
        }

    var listing: Listing?
        get() = binding.listing
        set(listing) {
            binding.listing = listing
            // Setting null leaves the toolbar icon and the subscribe button as they were.
            listing?.let { setSubscriptionState(it.subscribed) }
        }

    suspend fun setVideos(videos: PagingData<VideoLink>) {
        binding.imageThumbnails.setVideoThumbnails(videos)
    }

    fun setSubscriptionState(subscribed: Boolean) {
        // It writes the flag back into the model so that listing.subscribed matches what is drawn.
        // With no listing, only the icons change.
        listing?.subscribed = subscribed
        val menu = binding.toolbar.menu
        val menuItem: MenuItem = SubscriptionUtils.getMenuItem(menu)
        menuItem.setIcon(if (subscribed) R.drawable.ic_subscribe_listing_full else R.drawable.ic_subscribe_listing_empty)

        // Redraws the toolbar after its menu icon has been swapped.
        binding.toolbar.invalidate()
        binding.subscribe.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(
                context,
                if (subscribed) R.drawable.ic_subscribe_green_active else R.drawable.ic_subscribe_green_inactive
            ),
            null,
            null
        )
    }

    override fun onClick(view: View) {
        // Each branch flips one section's expanded flag and then relabels the tapped view to match
        // its new state. For these ids, the view must be a TextView. Other ids do nothing.
        when (view.id) {
            R.id.details_expand -> {
                binding.description.expanded = !binding.description.expanded
                (view as TextView).text =
                    if (binding.description.expanded) context.getString(R.string.read_less) else context.getString(R.string.read_more)
            }
            R.id.returns_expand -> {
                binding.returnDetails.expanded = !binding.returnDetails.expanded
                (view as TextView).text =
                    if (binding.returnDetails.expanded) context.getString(R.string.read_less) else context.getString(R.string.read_more)
            }
            R.id.damage_expand ->{
                binding.damage.expanded = !binding.damage.expanded
                (view as TextView).text =
                    if (binding.damage.expanded) context.getString(R.string.read_less) else context.getString(R.string.read_more)
            }
            R.id.shipping_expand -> {
                binding.shippingDetailText.expanded = !binding.shippingDetailText.expanded
                (view as TextView).text =
                    if (binding.shippingDetailText.expanded) context.getString(R.string.read_less) else context.getString(R.string.read_more)
            }
        }
    }

    /**
     * The dialog closes on the positive button or, since it is cancelable, on back or an outside
     * tap.
     */
    fun showInfoDialog(@StringRes title: Int, @StringRes body: Int) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(R.string.got_it) { di, _ -> di.dismiss() }
            .setCancelable(true)
            .show()
    }
    internal fun showComments(){
        // Returns silently while no listing is set.
        listing ?: return
        val commentsFragment = CommentsFragment.newInstance(listing!!)
        // It navigates from the listing screen to the user screen with the value the sheet
        // reports, then closes the sheet.
        commentsFragment.userClickedListener = {
            findNavController().navigate(ListingFragmentDirections.actionListingFragmentToUserFragment(it))
            commentsFragment.dismiss()
        }
        // Keeps this view's toolbar icon and subscribe button in step with subscription changes
        // made inside the comments sheet.
        commentsFragment.subscribeListener = { subscribed ->
            setSubscriptionState(subscribed)
        }
        (context as AppCompatActivity).supportFragmentManager.let {
            commentsFragment.show(
                it,
                "comments"
            )
        }
    }

    /**
     * It adds no behavior of its own. The (Context, AttributeSet) constructor is the one
     * CoordinatorLayout uses when it creates a behavior named in a layout attribute.
     */
    class ScrollingViewBehavior : AppBarLayout.ScrollingViewBehavior {

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

        constructor()

    }
}
