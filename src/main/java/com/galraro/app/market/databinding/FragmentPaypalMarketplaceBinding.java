/*
 * Declares the binding surface of a PayPal marketplace screen: final references to its app bar,
 * connect button, description, logo and toolbar, a click-listener slot, and static inflate methods
 * for R.layout.fragment_paypal_marketplace. setListener is abstract, so a concrete subclass stores
 * the listener and does the binding work.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class FragmentPaypalMarketplaceBinding extends ViewDataBinding {

    /**
     * Last listener given to setListener. The implementation reads it when the connect button is
     * clicked, not when the views are bound.
     */
    @Nullable
    protected View.OnClickListener mListener;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.Button connect;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks.
     * The view arguments are stored unchanged in the matching final fields.
     */
    protected FragmentPaypalMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.Button connect
        , android.widget.TextView description
        , android.widget.ImageView logo
        , com.google.android.material.appbar.MaterialToolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.connect = connect;
        this.description = description;
        this.logo = logo;
        this.toolbar = toolbar;
    }
    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @NonNull
    public static FragmentPaypalMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default binding component applies.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentPaypalMarketplaceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout into root (attaching it only if attachToRoot is
        // true) and returns the binding created for that layout, cast to this type.
        return androidx.databinding.ViewDataBinding.<FragmentPaypalMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_paypal_marketplace, root, attachToRoot, component);
    }
}
