/*
 * Declares the product specs binding: a screenshots thumbnail list, plus product and thumbnail
 * click listener variables that only a subclass writes.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewProductSpecsBinding extends ViewDataBinding {

    public final com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView screenshots;
    protected com.galraro.sdk.model.Product mProduct;
    /**
     * Keeps the recycler's nested OnThumbnailClickedListener type.
     */
    protected com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView.OnThumbnailClickedListener mListener;

    protected ViewProductSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galraro.app.market.listing.photo.ListingThumbnailRecyclerView screenshots
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.screenshots = screenshots;
    }
}
