/*
 * Holds the ListingImage that a concrete subclass binds into its thumbnail view, and forwards its
 * three constructor arguments unchanged to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.ListingImage;

public abstract class ItemThumbnailBinding extends ViewDataBinding {

    protected ListingImage mImage;

    protected ItemThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
