/*
 * Declares the views and bound variables of the device fragment layout, plus the static inflate
 * entry points that return a concrete binding for it. Views are public final fields assigned once
 * in the constructor. Variables are protected fields written through the abstract setters, and
 * some of them have plain getters. Callers inflate a binding, then hand it the device, its price,
 * listings, filter count and listeners, which appear in the views on the next rebind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.DeviceListings;
import com.galraro.sdk.model.DevicePrice;
import com.galraro.sdk.ui.listener.PassThroughListener;

public abstract class FragmentDeviceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView actionFilter;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    // Vars
    @Nullable
    protected PassThroughListener mPassThroughListener;
    @Nullable
    protected DevicePrice mDevicePrice;
    /**
     * A primitive int, so a count that was never set reads as 0.
     */
    protected int mFilterCount;
    @Nullable
    protected DeviceListings mListings;
    @Nullable
    protected Device mDevice;
    @Nullable
    protected View.OnClickListener mListener;
    @Nullable
    protected ScrollableViewScrolledListener mScrollListener;
    @NonNull
    public final android.widget.TextView deviceName;
    @NonNull
    public final android.widget.TextView deviceProvider;
    @NonNull
    public final android.view.View dividerRecyclerview;
    @NonNull
    public final android.widget.TextView listingCount;
    @NonNull
    public final android.widget.LinearLayout listingToolbar;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final com.galraro.app.market.view.ListingRecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView sell;
    @NonNull
    public final android.widget.TextView share;
    @NonNull
    public final android.widget.TextView subscribe;

    /**
     * _localFieldCount is passed to ViewDataBinding, which sizes its table of observed fields from
     * it. Each view argument is stored in the public field of the same name.
     */
    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView actionFilter, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.coordinatorlayout.widget.CoordinatorLayout container, android.widget.TextView deviceName, android.widget.TextView deviceProvider, android.view.View dividerRecyclerview, android.widget.TextView listingCount, android.widget.LinearLayout listingToolbar, android.widget.TextView price, com.galraro.app.market.view.ListingRecyclerView recyclerview, android.widget.TextView sell, android.widget.TextView share, android.widget.TextView subscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionFilter = actionFilter;
        this.container = container;
        this.deviceName = deviceName;
        this.deviceProvider = deviceProvider;
        this.dividerRecyclerview = dividerRecyclerview;
        this.listingCount = listingCount;
        this.listingToolbar = listingToolbar;
        this.price = price;
        this.recyclerview = recyclerview;
        this.sell = sell;
        this.share = share;
        this.subscribe = subscribe;
    }
    /**
     * The setters are abstract so that the concrete binding can mark its own dirty bit and
     * schedule a rebind. Writing the protected field directly would change no view.
     */
    public abstract void setPassThroughListener(@Nullable com.galraro.sdk.ui.listener.PassThroughListener PassThroughListener);
    public abstract void setDevicePrice(@Nullable com.galraro.sdk.model.DevicePrice DevicePrice);
    @Nullable
    public com.galraro.sdk.model.DevicePrice getDevicePrice() {
        return mDevicePrice;
    }
    /**
     * The setter takes a primitive int, so an Integer passed through setVariable is unboxed, and a
     * null there throws NullPointerException.
     */
    public abstract void setFilterCount(int FilterCount);
    public int getFilterCount() {
        return mFilterCount;
    }
    public abstract void setListings(@Nullable com.galraro.sdk.model.DeviceListings Listings);
    @Nullable
    public com.galraro.sdk.model.DeviceListings getListings() {
        return mListings;
    }
    public abstract void setDevice(@Nullable com.galraro.sdk.model.Device Device);
    @Nullable
    public com.galraro.sdk.model.Device getDevice() {
        return mDevice;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    public abstract void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener);
    @NonNull
    public static FragmentDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent. When attachToRoot is true, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment_device layout and returns the binding bound to its
        // views.
        return androidx.databinding.ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, com.galraro.app.market.R.layout.fragment_device, root, attachToRoot, component);
    }
}
