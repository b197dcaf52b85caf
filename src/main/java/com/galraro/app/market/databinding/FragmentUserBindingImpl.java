/*
 * Keeps the user-profile screen in sync with eight variables, tracking which have changed in a
 * bitmask of dirty flags. Each setter stores its value, sets its own bit, fires a property-changed
 * notification and requests a rebind. executeBindings then snapshots and clears the mask under a
 * lock, derives display values only for the groups whose bits are set, and pushes them into the
 * views. Bit 0x100 means "refresh everything"; invalidateAll sets it and every group test includes
 * it, so the first pass fills all views. Seven click wrappers route through
 * _internalCallbackOnClick to the one click listener, which is read at the moment of the click.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

/**
 * Implementing the callback Listener lets each click wrapper call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentUserBindingImpl extends FragmentUserBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 25–30 must match the indices the private constructor reads for appbar,
        // collapsingToolbar, contentConstraintLayout and the three labels.
        sViewsWithIds.put(R.id.appbar, 25);
        sViewsWithIds.put(R.id.collapsing_toolbar, 26);
        sViewsWithIds.put(R.id.contentConstraintLayout, 27);
        sViewsWithIds.put(R.id.label_subscribedProducts, 28);
        sViewsWithIds.put(R.id.label_feedback, 29);
        sViewsWithIds.put(R.id.label_stats, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The progress bar in slot 24. It is shown while the feedback variable is null and hidden once
     * it is set.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView24;
    // listeners
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each wrapper carries a source id from 1 to 7, assigned in the constructor. The numeric
     * suffix of a field name does not equal its id, for example mCallback49 carries id 1.
     */
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks the view tree under root and fills a 31-slot array (indices 0 to 30) from
     * view tags and sViewsWithIds.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the expected view type; a mismatch between the layout and these
     * indices fails here with a ClassCastException.
     */
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is consistent with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[14]
            , (com.galraro.app.market.user.UserListingPreviewView) bindings[11]
            , (com.galraro.app.market.user.UserListingPreviewView) bindings[12]
            , (com.galraro.app.market.user.UserListingPreviewView) bindings[13]
            , (com.galraro.app.market.user.UserListingPreviewView) bindings[17]
            , (com.galraro.app.market.user.ProfileImageView) bindings[2]
            , (android.widget.RatingBar) bindings[3]
            , (com.galraro.app.market.user.FeedbackRecyclerView) bindings[21]
            , (com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView) bindings[19]
            , (com.galraro.app.market.user.StatRecyclerView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (com.galraro.app.market.photo.VideoRecyclerView) bindings[10]
            );
        // Clears the tag each bound view carried so it could be located during mapping, freeing
        // the tag for other uses.
        this.addresses.setTag(null);
        this.archive.setTag(null);
        this.buttonDelete.setTag(null);
        this.buttonFeedback.setTag(null);
        this.buttonSubscribedProducts.setTag(null);
        this.cancelledListings.setTag(null);
        this.coordinator.setTag(null);
        this.date.setTag(null);
        this.location.setTag(null);
        // The top-level ConstraintLayout (slot 1) has no public field. It is kept privately so its
        // visibility can follow whether the user is null.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView24 = (android.widget.ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.numRatings.setTag(null);
        this.pendingListings.setTag(null);
        this.previewActive.setTag(null);
        this.previewBought.setTag(null);
        this.previewSold.setTag(null);
        this.previewSubscribed.setTag(null);
        this.profileImage.setTag(null);
        this.ratingBar.setTag(null);
        this.rvFeedback.setTag(null);
        this.rvProduct.setTag(null);
        this.rvStats.setTag(null);
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        this.videoRv.setTag(null);
        // Ties this binding to the root view so the binding can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.galraro.app.market.generated.callback.OnClickListener(this, 7);
        mCallback49 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.galraro.app.market.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.galraro.app.market.generated.callback.OnClickListener(this, 6);
        mCallback53 = new com.galraro.app.market.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, so every view is set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (89 == variableId) {
            setProducts((java.util.List) variable);
        }
        else if (65 == variableId) {
            setListingListener((com.galraro.app.market.view.listener.OnListingSelectedListener) variable);
        }
        else if (46 == variableId) {
            setFeedback((java.util.List) variable);
        }
        else if (119 == variableId) {
            setUser((com.galraro.sdk.model.UserWrapper) variable);
        }
        else if (34 == variableId) {
            setDetailListener((com.galraro.app.market.user.UserListingPreviewView.OnNavigateToUserListingDetail) variable);
        }
        else if (31 == variableId) {
            setDashboard((com.galraro.sdk.model.ListingDashboard) variable);
        }
        else if (103 == variableId) {
            setSaleListener((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit assignments per variable: click 0x1, products 0x2, listing listener 0x4, feedback 0x8,
     * user 0x10, detail listener 0x20, dashboard 0x40, sale listener 0x80.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view group in executeBindings tests 0x1. The click listener takes effect because
            // _internalCallbackOnClick reads the field on every click.
            mDirtyFlags |= 0x1L;
        }
        // The id sent here is the same one setVariable maps to this setter.
        notifyPropertyChanged(19);
        // Schedules executeBindings instead of running it, so several setters called in a row
        // produce one pass.
        super.requestRebind();
    }
    public void setProducts(@Nullable java.util.List Products) {
        this.mProducts = Products;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    public void setListingListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener ListingListener) {
        this.mListingListener = ListingListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setFeedback(@Nullable java.util.List Feedback) {
        this.mFeedback = Feedback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setUser(@Nullable com.galraro.sdk.model.UserWrapper User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setDetailListener(@Nullable com.galraro.app.market.user.UserListingPreviewView.OnNavigateToUserListingDetail DetailListener) {
        this.mDetailListener = DetailListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public void setDashboard(@Nullable com.galraro.sdk.model.ListingDashboard Dashboard) {
        this.mDashboard = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setSaleListener(@Nullable kotlin.jvm.functions.Function1 SaleListener) {
        this.mSaleListener = SaleListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the same lock the setters use. A setter that runs
        // during the pass therefore sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass sees one consistent set of values.
        java.util.List products = mProducts;
        com.galraro.app.market.view.listener.OnListingSelectedListener listingListener = mListingListener;
        java.util.List feedback = mFeedback;
        com.galraro.sdk.model.UserWrapper user = mUser;
        com.galraro.app.market.user.UserListingPreviewView.OnNavigateToUserListingDetail detailListener = mDetailListener;
        com.galraro.sdk.model.ListingDashboard dashboard = mDashboard;
        kotlin.jvm.functions.Function1 saleListener = mSaleListener;
        java.lang.String productsSeeAllText = null;
        java.lang.String productsMoreText = null;
        int productListSize = 0;
        boolean productsIsGreaterThanFive = false;
        boolean feedbackIsNull = false;
        int feedbackLoadingVisibility = 0;
        int feedbackContentVisibility = 0;
        boolean profileIsNull = false;
        int profileLayout1Visibility = 0;
        com.galraro.sdk.model.Business profileBusiness = null;
        com.galraro.sdk.model.User profileProfile = null;
        java.lang.String profileId = null;
        boolean profileFindStoreButtonIncomplete = false;
        java.lang.String profileDisplayName = null;
        com.galraro.sdk.model.Ratings profileRatings = null;
        com.galraro.sdk.model.StatsItem profileStats = null;
        boolean profileTrusted = false;
        com.galraro.sdk.model.Image profileImage = null;
        float profileGalraroRating = 0.0f;
        int profileGalraroCount = 0;
        java.lang.String profileGalraroCountText = null;
        java.lang.String profileImageUrl = null;
        int videoRvVisibility = 0;
        com.galraro.sdk.model.UserListingsPreview dashboardPurchases = null;
        com.galraro.sdk.model.UserListingsPreview dashboardActiveSales = null;
        com.galraro.sdk.model.UserListingsPreview dashboardActiveListings = null;
        com.galraro.sdk.model.UserListingsPreview dashboardSubscriptions = null;

        // Products group (0x2 or 0x100). A null list counts as size 0. Examples: 8 items give a
        // "more" text, 5 items do not, and null gives size 0, which is not greater than 5.
        if ((dirtyFlags & 0x102L) != 0) {
            if (products != null) {
                // read products.size()
                productListSize = products.size();
            }

            // read products.size() > 5
            productsIsGreaterThanFive = (productListSize) > (5);
            // Records which branch was taken. Bit 0x40000 (more than five) is what later gates
            // building the "more" text.
            if((dirtyFlags & 0x102L) != 0) {
                if(productsIsGreaterThanFive) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Feedback group (0x8 or 0x100). The two visibilities are derived in opposite senses, so
        // exactly one of the progress bar and the scroll view is visible.
        if ((dirtyFlags & 0x108L) != 0) {

                // read feedback == null
                feedbackIsNull = (feedback) == (null);
            if((dirtyFlags & 0x108L) != 0) {
                if(!feedbackIsNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(feedbackIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read feedback != null ? View.VISIBLE : View.GONE
            feedbackContentVisibility = ((feedbackIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read feedback == null ? View.VISIBLE : View.GONE
            feedbackLoadingVisibility = ((feedbackIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // User group (0x10 or 0x100). Every nested read is guarded, so a null user, profile,
        // ratings or image leaves its defaults: null strings, rating 0.0, count 0, trusted false.
        if ((dirtyFlags & 0x110L) != 0) {

                if (user != null) {
                    // read user.getBusiness()
                    profileBusiness = user.getBusiness();
                    // read user.getProfile()
                    profileProfile = user.getProfile();
                }

                // read user == null
                profileIsNull = (user) == (null);
            // Bit 0x4000 marks a null user and 0x2000 a present one.
            if((dirtyFlags & 0x110L) != 0) {
                if(profileIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // A null business leaves the slug null, so it hides the video list just as a
                // missing slug does.
                if (profileBusiness != null) {
                    // read user.getBusiness().getSlug()
                    profileId = profileBusiness.getSlug();
                }
                if (profileProfile != null) {
                    // read user.getProfile().getDisplayName()
                    profileDisplayName = profileProfile.getDisplayName();
                    // read user.getProfile().getRatings()
                    profileRatings = profileProfile.getRatings();
                    // read user.getProfile().getStats()
                    profileStats = profileProfile.getStats();
                    // read user.getProfile().getTrusted()
                    profileTrusted = profileProfile.getTrusted();
                    // read user.getProfile().getImage()
                    profileImage = profileProfile.getImage();
                }
            // read user == null ? View.GONE : View.VISIBLE
            profileLayout1Visibility = ((profileIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read user.getBusiness().getSlug() == null
            profileFindStoreButtonIncomplete = (profileId) == (null);
            // Bit 0x400 marks a missing slug and 0x200 a present one.
            if((dirtyFlags & 0x110L) != 0) {
                if(profileFindStoreButtonIncomplete) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // Without ratings, the rating bar gets 0.0 and the count stays 0.
                if (profileRatings != null) {
                    // read user.getProfile().getRatings().getGalraroRating()
                    profileGalraroRating = profileRatings.getGalraroRating();
                    // read user.getProfile().getRatings().getGalraroCount()
                    profileGalraroCount = profileRatings.getGalraroCount();
                }
                if (profileImage != null) {
                    // read user.getProfile().getImage().getUrl()
                    profileImageUrl = profileImage.getUrl();
                }
            // read user.getBusiness().getSlug() == null ? View.GONE : View.VISIBLE
            videoRvVisibility = ((profileFindStoreButtonIncomplete) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Runs even when the user is null, so numRatings then shows "0" rather than keeping
            // stale text.
            profileGalraroCountText = java.lang.Integer.toString(profileGalraroCount);
        }
        // Dashboard group (0x40 or 0x100). A null dashboard leaves all four preview values null.
        if ((dirtyFlags & 0x140L) != 0) {

                if (dashboard != null) {
                    // read dashboard.getPurchases()
                    dashboardPurchases = dashboard.getPurchases();
                    // read dashboard.getActiveSales()
                    dashboardActiveSales = dashboard.getActiveSales();
                    // read dashboard.getActiveListings()
                    dashboardActiveListings = dashboard.getActiveListings();
                    // read dashboard.getSubscriptions()
                    dashboardSubscriptions = dashboard.getSubscriptions();
                }
        }
            // Arithmetic binds before string concatenation, so 12 products give 12 - 5 = 7, then
            // "7 more".
            if ((dirtyFlags & 0x40000L) != 0) {

                    // read (products.size() - 5) + " more"
                    productsMoreText = productListSize - 5 + " more";
            }

        // The "All" literal covers five or fewer items, including a null list.
        if ((dirtyFlags & 0x102L) != 0) {

                // read products.size() > 5 ? (products.size() - 5) + " more" : "All"
                productsSeeAllText = ((productsIsGreaterThanFive) ? (productsMoreText) : ("All"));
        }
        // Work that depends on no variable, run only on a full refresh: wiring the click wrappers,
        // fixed titles, listing types, start icons and the image background colour.
        if ((dirtyFlags & 0x100L) != 0) {
            // Button-to-id wiring: addresses 1, pendingListings 2, cancelledListings 3, archive 4,
            // buttonSubscribedProducts 5, buttonFeedback 6, buttonDelete 7.
            this.addresses.setOnClickListener(mCallback49);
            this.archive.setOnClickListener(mCallback52);
            this.buttonDelete.setOnClickListener(mCallback55);
            this.buttonFeedback.setOnClickListener(mCallback54);
            this.buttonSubscribedProducts.setOnClickListener(mCallback53);
            this.cancelledListings.setOnClickListener(mCallback51);
            // Adds the calendar and location icons as start drawables through the app's binding
            // utility.
            com.galraro.app.market.util.BindingUtils.setDrawableStart(this.date, R.drawable.ic_calendar);
            com.galraro.app.market.util.BindingUtils.setDrawableStart(this.location, R.drawable.ic_location);
            this.pendingListings.setOnClickListener(mCallback50);
            // Each preview gets a fixed title and the listing type that tells it which kind of
            // listings it shows.
            this.previewActive.setTitle("Active");
            this.previewActive.setUserListingType(com.galraro.app.market.user.UserListingPreviewView.UserListingType.ActiveListing.INSTANCE);
            this.previewBought.setTitle("Bought");
            this.previewBought.setUserListingType(com.galraro.app.market.user.UserListingPreviewView.UserListingType.Purchased.INSTANCE);
            this.previewSold.setTitle("Sold");
            this.previewSold.setUserListingType(com.galraro.app.market.user.UserListingPreviewView.UserListingType.ActiveSales.INSTANCE);
            this.previewSubscribed.setTitle("Subscribed");
            this.previewSubscribed.setUserListingType(com.galraro.app.market.user.UserListingPreviewView.UserListingType.Subscriptions.INSTANCE);
            // The colour is resolved from resources through the view, so it follows the view's
            // context.
            this.profileImage.setBackgroundColor(ViewDataBinding.getColorFromResource(this.profileImage, R.color.background_grey_device));
        }
        // The button text and the product list are updated together, so the count in the text
        // matches the list just set.
        if ((dirtyFlags & 0x102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSubscribedProducts, productsSeeAllText);
            this.rvProduct.setData(products);
        }
        // The location text receives the whole profile object, which may be null, and formats it
        // through the app's binding utility.
        if ((dirtyFlags & 0x110L) != 0) {
            com.galraro.app.market.util.BindingUtils.setPublicLocationText(this.location, profileProfile);
            // Hides the whole header container when the user is null, so the defaulted values
            // behind it stay out of sight.
            this.mboundView1.setVisibility(profileLayout1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numRatings, profileGalraroCountText);
            this.profileImage.setImageUrl(profileImageUrl);
            this.profileImage.setTrusted(profileTrusted);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, profileGalraroRating);
            this.rvStats.setStats(profileStats);
            this.toolbar.setTitle(profileDisplayName);
            this.videoRv.setVisibility(videoRvVisibility);
        }
        // While the feedback is null, the progress bar shows and the feedback content is hidden;
        // the reverse once it is set.
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView24.setVisibility(feedbackLoadingVisibility);
            this.rvFeedback.setFeedback(feedback);
            this.scrollView.setVisibility(feedbackContentVisibility);
        }
        // Hands each preview its own dashboard slice: active listings, purchases, active sales and
        // subscriptions.
        if ((dirtyFlags & 0x140L) != 0) {
            this.previewActive.setPreview(dashboardActiveListings);
            this.previewBought.setPreview(dashboardPurchases);
            this.previewSold.setPreview(dashboardActiveSales);
            this.previewSubscribed.setPreview(dashboardSubscriptions);
        }
        // The same listener goes to all four previews, so navigation is handled in one place
        // whichever preview is tapped.
        if ((dirtyFlags & 0x120L) != 0) {
            this.previewActive.setListener(detailListener);
            this.previewBought.setListener(detailListener);
            this.previewSold.setListener(detailListener);
            this.previewSubscribed.setListener(detailListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.previewActive.setListingListener(listingListener);
            this.previewBought.setListingListener(listingListener);
            this.previewSold.setListingListener(listingListener);
            this.previewSubscribed.setListingListener(listingListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.previewActive.setSaleListener(saleListener);
            this.previewBought.setSaleListener(saleListener);
            this.previewSold.setSaleListener(saleListener);
            this.previewSubscribed.setSaleListener(saleListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1–7 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                // Checking the local copy rather than the field keeps a concurrent change to null
                // between the check and the call from causing a NullPointerException.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
