/*
 * Holds typed references to the user-profile screen's views and the eight variables that drive
 * them, so a fragment can update the screen without looking views up. The constructor assigns each
 * view field once from the inflated layout. The abstract setters are the only way the variables
 * change; the subclass implements them to store the value and schedule a rebind. The getters
 * return whatever was last set, and the static inflate methods build the binding from
 * R.layout.fragment_user.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.app.market.R;
import com.galraro.app.market.photo.VideoRecyclerView;
import com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView;
import com.galraro.app.market.user.FeedbackRecyclerView;
import com.galraro.app.market.user.ProfileImageView;
import com.galraro.app.market.user.StatRecyclerView;
import com.galraro.app.market.user.UserListingPreviewView;
import com.galraro.app.market.view.listener.OnListingSelectedListener;
import com.galraro.sdk.model.ListingDashboard;
import com.galraro.sdk.model.UserWrapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Abstract so that a subclass decides how variable changes reach the views; callers use this type,
 * and inflate returns an instance of it.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null. Once the constructor has run, callers can read any
     * of them directly without null checks or findViewById.
     */
    @NonNull
    public final TextView addresses;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final TextView archive;

    @NonNull
    public final Button buttonDelete;

    @NonNull
    public final Button buttonFeedback;

    @NonNull
    public final Button buttonSubscribedProducts;

    @NonNull
    public final Button cancelledListings;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout contentConstraintLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView labelFeedback;

    @NonNull
    public final TextView labelStats;

    @NonNull
    public final TextView labelSubscribedProducts;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView numRatings;

    @NonNull
    public final Button pendingListings;

    /**
     * These four preview views each receive the same detail, listing and sale listeners, but each
     * gets a different slice of the dashboard.
     */
    @NonNull
    public final UserListingPreviewView previewActive;

    @NonNull
    public final UserListingPreviewView previewBought;

    @NonNull
    public final UserListingPreviewView previewSold;

    @NonNull
    public final UserListingPreviewView previewSubscribed;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final FeedbackRecyclerView rvFeedback;

    @NonNull
    public final HorizontalProductRecyclerView rvProduct;

    @NonNull
    public final StatRecyclerView rvStats;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoRecyclerView videoRv;

    /**
     * A single listener serves several buttons. The view passed to onClick is the only way for it
     * to tell which button was tapped.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Raw List, so the element type is not checked here; whatever is stored is passed unchanged to
     * the product list view.
     */
    @Bindable
    protected List mProducts;

    @Bindable
    protected OnListingSelectedListener mListingListener;

    /**
     * Null is meaningful here: while it is null the screen shows a loading indicator instead of
     * the feedback content.
     */
    @Bindable
    protected List mFeedback;

    /**
     * Source of the profile header fields; a null user hides the header container.
     */
    @Bindable
    protected UserWrapper mUser;

    @Bindable
    protected UserListingPreviewView.OnNavigateToUserListingDetail mDetailListener;

    @Bindable
    protected ListingDashboard mDashboard;

    /**
     * Raw Function1, so its argument and result types are not checked here; it is handed unchanged
     * to the preview views.
     */
    @Bindable
    protected Function1 mSaleListener;

    /**
     * The view parameters must arrive in exactly this order, because the subclass passes them
     * positionally, picked out of its mapped-views array.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addresses
        , AppBarLayout appbar
        , TextView archive
        , Button buttonDelete
        , Button buttonFeedback
        , Button buttonSubscribedProducts
        , Button cancelledListings
        , CollapsingToolbarLayout collapsingToolbar
        , ConstraintLayout contentConstraintLayout
        , CoordinatorLayout coordinator
        , TextView date
        , TextView labelFeedback
        , TextView labelStats
        , TextView labelSubscribedProducts
        , TextView location
        , TextView numRatings
        , Button pendingListings
        , UserListingPreviewView previewActive
        , UserListingPreviewView previewBought
        , UserListingPreviewView previewSold
        , UserListingPreviewView previewSubscribed
        , ProfileImageView profileImage
        , RatingBar ratingBar
        , FeedbackRecyclerView rvFeedback
        , HorizontalProductRecyclerView rvProduct
        , StatRecyclerView rvStats
        , NestedScrollView scrollView
        , MaterialToolbar toolbar
        , VideoRecyclerView videoRv
    ) {
        // Must run first so the base class owns the root view and the count of observed local
        // fields before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addresses = addresses;
        this.appbar = appbar;
        this.archive = archive;
        this.buttonDelete = buttonDelete;
        this.buttonFeedback = buttonFeedback;
        this.buttonSubscribedProducts = buttonSubscribedProducts;
        this.cancelledListings = cancelledListings;
        this.collapsingToolbar = collapsingToolbar;
        this.contentConstraintLayout = contentConstraintLayout;
        this.coordinator = coordinator;
        this.date = date;
        this.labelFeedback = labelFeedback;
        this.labelStats = labelStats;
        this.labelSubscribedProducts = labelSubscribedProducts;
        this.location = location;
        this.numRatings = numRatings;
        this.pendingListings = pendingListings;
        this.previewActive = previewActive;
        this.previewBought = previewBought;
        this.previewSold = previewSold;
        this.previewSubscribed = previewSubscribed;
        this.profileImage = profileImage;
        this.ratingBar = ratingBar;
        this.rvFeedback = rvFeedback;
        this.rvProduct = rvProduct;
        this.rvStats = rvStats;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.videoRv = videoRv;
    }

    /**
     * Each setter is implemented by the subclass to store the value, mark it changed and request a
     * rebind, so views update on the next frame rather than immediately.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setProducts(@Nullable List products);

    public abstract void setListingListener(@Nullable OnListingSelectedListener listingListener);

    public abstract void setFeedback(@Nullable List feedback);

    public abstract void setUser(@Nullable UserWrapper user);

    public abstract void setDetailListener(@Nullable UserListingPreviewView.OnNavigateToUserListingDetail detailListener);

    public abstract void setDashboard(@Nullable ListingDashboard dashboard);

    public abstract void setSaleListener(@Nullable Function1 saleListener);

    /**
     * Getters for the variables the fragment sets as Kotlin properties.
     */
    @Nullable
    public UserWrapper getUser() {
        return mUser;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public List getProducts() {
        return mProducts;
    }

    @Nullable
    public OnListingSelectedListener getListingListener() {
        return mListingListener;
    }

    @Nullable
    public List getFeedback() {
        return mFeedback;
    }

    @Nullable
    public UserListingPreviewView.OnNavigateToUserListingDetail getDetailListener() {
        return mDetailListener;
    }

    @Nullable
    public ListingDashboard getDashboard() {
        return mDashboard;
    }

    @Nullable
    public Function1 getSaleListener() {
        return mSaleListener;
    }

    /**
     * Convenience form that passes a null binding component to the four-argument overload.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast relies on
        // R.layout.fragment_user being the layout this class describes.
        return (FragmentUserBinding)ViewDataBinding.<FragmentUserBinding>inflateInternal(inflater, R.layout.fragment_user, root, attachToRoot, component);
    }
}
