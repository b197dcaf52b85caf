/*
 * Declares the handles and bindable variables for a user listings preview layout: a button and a
 * UserListingRecyclerView, plus a preview model, a title, a sale callback, a listing-selected
 * listener and a click listener. Getters return the stored fields as is. Setters are abstract, so
 * applying each value to the views is left to the implementing subclass. The static inflate
 * methods build the binding from the view_user_listing_preview layout.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class ViewUserListingPreviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button button;
    @NonNull
    public final com.galraro.app.market.user.UserListingRecyclerView userListingRv;
    @Bindable
    protected com.galraro.sdk.model.UserListingsPreview mPreview;
    @Bindable
    protected java.lang.String mTitle;
    /**
     * Raw Kotlin one-argument function type, so its argument and result types are not checked
     * here.
     */
    @Bindable
    protected kotlin.jvm.functions.Function1 mSaleListener;
    @Bindable
    protected com.galraro.app.market.view.listener.OnListingSelectedListener mListingListener;
    @Bindable
    protected android.view.View.OnClickListener mListener;
    protected ViewUserListingPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , com.galraro.app.market.user.UserListingRecyclerView userListingRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.userListingRv = userListingRv;
    }
    /**
     * Each abstract setter is expected to store the value in its field, which the matching getter
     * then returns.
     */
    public abstract void setPreview(@Nullable com.galraro.sdk.model.UserListingsPreview Preview);
    @Nullable
    public com.galraro.sdk.model.UserListingsPreview getPreview() {
        return mPreview;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setSaleListener(@Nullable kotlin.jvm.functions.Function1 SaleListener);
    @Nullable
    public kotlin.jvm.functions.Function1 getSaleListener() {
        return mSaleListener;
    }
    public abstract void setListingListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener ListingListener);
    @Nullable
    public com.galraro.app.market.view.listener.OnListingSelectedListener getListingListener() {
        return mListingListener;
    }
    @Nullable
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    public abstract void setListener(@Nullable android.view.View.OnClickListener Listener);
    @NonNull
    public static ViewUserListingPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ViewUserListingPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.view_user_listing_preview and casts the result; a layout bound to
        // another binding type fails the cast with ClassCastException.
        return (ViewUserListingPreviewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_user_listing_preview, root, attachToRoot, bindingComponent);
    }
}
