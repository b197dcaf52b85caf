/*
 * Declares the binding surface of a product screen: final references to seventeen parts (filter
 * action, app bar, layouts, device name, divider, empty text, info recycler, listing count and
 * toolbar, price, progress bar, listing recycler, the sell, share and subscribe texts, and an
 * included device toolbar binding). It also holds six bound values: product, price, filter count
 * and three listeners. The getters return the stored fields, while the setters are abstract, so a
 * concrete subclass both stores each value and decides which views it affects. The static inflate
 * methods produce the binding for R.layout.fragment_product.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;
import com.galraro.sdk.model.Product;
import com.galraro.sdk.model.ProductPrice;

public abstract class FragmentProductBinding extends ViewDataBinding {

    @Nullable
    protected Product mProduct;

    @Nullable
    protected ProductPrice mProductPrice;

    /**
     * A primitive count, so getFilterCount returns 0 until a count is set.
     */
    protected int mFilterCount;

    /**
     * Stored for the subclass to route clicks. The getter returns whatever was last stored,
     * possibly null.
     */
    @Nullable
    protected View.OnClickListener mListener;

    /**
     * Same contract as mListener: set only through the abstract setter and returned as is by its
     * getter.
     */
    @Nullable
    protected PassThroughListener mPassThroughListener;

    @Nullable
    protected ScrollableViewScrolledListener mScrollListener;
    @NonNull
    public final android.widget.ImageView actionFilter;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
    @NonNull
    public final android.widget.TextView deviceName;
    @NonNull
    public final android.view.View dividerRecyclerview;
    @NonNull
    public final android.widget.TextView empty;
    @NonNull
    public final com.galraro.app.market.product.ProductInfoRecyclerView infoRv;
    @NonNull
    public final android.widget.TextView listingCount;
    @NonNull
    public final android.widget.LinearLayout listingToolbar;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final com.galraro.app.market.view.ListingRecyclerView recyclerview;
    @NonNull
    public final android.widget.TextView sell;
    @NonNull
    public final android.widget.TextView share;
    @NonNull
    public final android.widget.TextView subscribe;
    /**
     * The included device toolbar has its own binding object, not a plain view, so its views are
     * reached through it.
     */
    @NonNull
    public final com.galraro.app.market.databinding.MergeToolbarDeviceBinding toolbar;

    /**
     * The arguments arrive in the same order as the fields and are each stored once in the
     * matching final field, so callers must pass them in exactly this order. _localFieldCount goes
     * to ViewDataBinding as the number of observed fields.
     */
    protected FragmentProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView actionFilter
        , com.google.android.material.appbar.AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , androidx.coordinatorlayout.widget.CoordinatorLayout container
        , android.widget.TextView deviceName
        , android.view.View dividerRecyclerview
        , android.widget.TextView empty
        , com.galraro.app.market.product.ProductInfoRecyclerView infoRv
        , android.widget.TextView listingCount
        , android.widget.LinearLayout listingToolbar
        , android.widget.TextView price
        , android.widget.ProgressBar progress
        , com.galraro.app.market.view.ListingRecyclerView recyclerview
        , android.widget.TextView sell
        , android.widget.TextView share
        , android.widget.TextView subscribe
        , com.galraro.app.market.databinding.MergeToolbarDeviceBinding toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionFilter = actionFilter;
        this.appbar = appbar;
        this.constraintLayout = constraintLayout;
        this.container = container;
        this.deviceName = deviceName;
        this.dividerRecyclerview = dividerRecyclerview;
        this.empty = empty;
        this.infoRv = infoRv;
        this.listingCount = listingCount;
        this.listingToolbar = listingToolbar;
        this.price = price;
        this.progress = progress;
        this.recyclerview = recyclerview;
        this.sell = sell;
        this.share = share;
        this.subscribe = subscribe;
        this.toolbar = toolbar;
    }
    /**
     * Abstract: the subclass must store the value in mProduct, or getProduct will not reflect it.
     */
    public abstract void setProduct(@Nullable com.galraro.sdk.model.Product Product);
    @Nullable
    public Product getProduct() {
        return mProduct;
    }
    @Nullable
    public ProductPrice getProductPrice() {
        return mProductPrice;
    }

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public PassThroughListener getPassThroughListener() {
        return mPassThroughListener;
    }

    @Nullable
    public ScrollableViewScrolledListener getScrollListener() {
        return mScrollListener;
    }

    public abstract void setProductPrice(@Nullable com.galraro.sdk.model.ProductPrice ProductPrice);
    /**
     * Takes a primitive, so a count cannot be cleared to null, only set to a number.
     */
    public abstract void setFilterCount(int FilterCount);
    public int getFilterCount() {
        return mFilterCount;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    public abstract void setPassThroughListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener PassThroughListener);
    public abstract void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener);
    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default binding component applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentProductBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout into root (attaching it only when attachToRoot is
        // true) and returns the binding created for that layout, cast to this type.
        return androidx.databinding.ViewDataBinding.<FragmentProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
    }
}
