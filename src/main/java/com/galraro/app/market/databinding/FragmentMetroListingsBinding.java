/*
 * Declares the binding for the metro listings layout. It holds public references to an empty-state
 * view, a listing recycler view and a toolbar. It also holds three variables (a loading flag, an
 * error message and a listing selection listener), read through getters here and set through
 * abstract setters. The inflate methods build R.layout.fragment_metro_listings and return its
 * binding.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class FragmentMetroListingsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.galraro.app.market.view.EmptyStateTextView empty;
    @NonNull
    public final com.galraro.app.market.view.ListingRecyclerView rv;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    // variables
    protected boolean mLoading;
    @Nullable
    protected java.lang.String mErrorMessage;
    @Nullable
    protected com.galraro.app.market.view.listener.OnListingSelectedListener mListener;

    /**
     * The views arrive already located by the subclass; the local field count goes straight to
     * ViewDataBinding.
     */
    protected FragmentMetroListingsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galraro.app.market.view.EmptyStateTextView empty, com.galraro.app.market.view.ListingRecyclerView rv, com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.rv = rv;
        this.toolbar = toolbar;
    }
    /**
     * Returns a primitive flag that is false until set and cannot be null, unlike the Boolean in
     * FragmentMetroBinding.
     */
    public boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public java.lang.String getErrorMessage() {
        return mErrorMessage;
    }

    @Nullable
    public com.galraro.app.market.view.listener.OnListingSelectedListener getListener() {
        return mListener;
    }

    public abstract void setLoading(boolean Loading);

    public abstract void setErrorMessage(@Nullable java.lang.String ErrorMessage);

    public abstract void setListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener Listener);

    @NonNull
    public static FragmentMetroListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // This overload always passes a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentMetroListingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the layout is bound to a subclass of this type.
        return (FragmentMetroListingsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_metro_listings, root, attachToRoot, bindingComponent);
    }

}
