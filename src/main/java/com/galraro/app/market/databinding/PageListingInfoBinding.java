/*
 * Abstract binding for the page_listing_info layout. It exposes the page's NestedScrollView and
 * declares the purchased listing, click listener and deprecated listing that a subclass sets and
 * binds. Static inflate methods build it through the data-binding library.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class PageListingInfoBinding extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;

    protected PageListingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Bound variables are protected so a subclass's setters and binding pass can use them; each
     * may be null.
     */
    @Nullable
    protected com.galraro.sdk.model.PurchasedListing mPurchasedListing;

    @Nullable
    protected com.galraro.sdk.ui.listener.PassThroughListener mListener;

    @Nullable
    protected com.galraro.sdk.model.ListingDeprecated mListingDeprecated;

    @NonNull
    public static PageListingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageListingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates page_listing_info by layout id, optionally attaching it to root, and casts the
        // result to this binding type.
        return (PageListingInfoBinding)androidx.databinding.ViewDataBinding.<PageListingInfoBinding>inflateInternal(inflater, R.layout.page_listing_info, root, attachToRoot, component);
    }
}
