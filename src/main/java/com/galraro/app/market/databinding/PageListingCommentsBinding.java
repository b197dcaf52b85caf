/*
 * Abstract binding for the page_listing_comments layout. It exposes the message-seller button,
 * declares the three bound variables that a subclass writes through its setters, and inflates the
 * layout through the data-binding library.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class PageListingCommentsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView buttonMessageSeller;

    protected PageListingCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buttonMessageSeller) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMessageSeller = buttonMessageSeller;
    }

    /**
     * Bound variables are protected so the implementing subclass can write them in its setters and
     * read them in its binding pass; each may be null.
     */
    @Nullable
    protected com.galraro.sdk.model.PurchasedListing mPurchasedListing;

    @Nullable
    protected com.galraro.sdk.ui.listener.PassThroughListener mListener;

    @Nullable
    protected com.galraro.sdk.model.ListingDeprecated mListingDeprecated;

    @NonNull
    public static PageListingCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageListingCommentsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id; attachToRoot decides whether the result is added to root.
        // The returned binding is cast to this type.
        return (PageListingCommentsBinding)androidx.databinding.ViewDataBinding.<PageListingCommentsBinding>inflateInternal(inflater, R.layout.page_listing_comments, root, attachToRoot, component);
    }
}
