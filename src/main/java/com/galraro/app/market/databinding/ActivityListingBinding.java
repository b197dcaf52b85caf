/*
 * Declares the activity_listing binding's view fields and its bindable variables, leaving each
 * setter abstract for the concrete binding. The getters return the stored fields directly. The
 * static inflate and bind methods use DataBindingUtil's default component unless one is given, and
 * they resolve the concrete class from the layout id.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.listing.ListingView;
import com.galraro.app.market.view.EmptyStateTextView;
import com.galraro.sdk.model.Listing;

/**
 * Base for the activity_listing layout: the listing view, its empty state and the included
 * progress, driven by the listing, loading and throwable variables.
 */
public abstract class ActivityListingBinding extends ViewDataBinding {
    @NonNull
    public final EmptyStateTextView empty;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ListingView listingView;
    /**
     * progress is the binding of an included layout rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final IncludeProgressBinding progress;
    /**
     * The m-prefixed fields hold the last values given to the setters; subclasses assign them, and
     * the getters below only read them.
     */
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected Listing mListing;
    @Bindable
    protected Toolbar.OnMenuItemClickListener mMenuListener;
    @Bindable
    protected boolean mButtonClicked;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Throwable mThrowable;

    /**
     * The concrete binding passes in the views it mapped from the layout; they are stored in final
     * fields, so they stay fixed for the binding's life.
     */
    protected ActivityListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyStateTextView empty, FrameLayout frame, ListingView listingView, IncludeProgressBinding progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.frame = frame;
        this.listingView = listingView;
        this.progress = progress;
    }

    /**
     * Each setter is abstract, so the implementing binding decides which views a new value
     * updates.
     */
    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setListing(@Nullable Listing listing);

    @Nullable
    public Listing getListing() {
        return mListing;
    }

    public abstract void setMenuListener(@Nullable Toolbar.OnMenuItemClickListener menuListener);

    @Nullable
    public Toolbar.OnMenuItemClickListener getMenuListener() {
        return mMenuListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setThrowable(@Nullable Throwable throwable);

    @Nullable
    public Throwable getThrowable() {
        return mThrowable;
    }

    @NonNull
    public static ActivityListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the binding system choose the concrete class; with attachToRoot
        // false, root only supplies layout parameters and the view comes back unattached.
        return ViewDataBinding.<ActivityListingBinding>inflateInternal(inflater, R.layout.activity_listing, root, attachToRoot, component);
    }

    public static ActivityListingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityListingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_listing layout for the cast to yield this type.
        return (ActivityListingBinding) bind(component, view, R.layout.activity_listing);
    }
}
