/*
 * Declares the binding for the page_listings_user layout, with a list of user listings and a
 * selection listener kept in protected fields that a subclass fills through the abstract setters.
 * The static inflate methods build it from that layout, and the three-argument form uses
 * DataBindingUtil's default component.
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

public abstract class PageListingsUserBinding extends ViewDataBinding {
    protected java.util.List<com.galraro.sdk.model.UserListing> mListings;
    protected com.galraro.app.market.view.listener.OnListingSelectedListener mListener;
    protected PageListingsUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListings(@Nullable java.util.List<com.galraro.sdk.model.UserListing> listings);
    public abstract void setListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener listener);
    @NonNull
    public static PageListingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageListingsUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects the inflated layout's binding to be a PageListingsUserBinding subtype;
        // any other result throws ClassCastException.
        return (PageListingsUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.page_listings_user, root, attachToRoot, component);
    }
}
