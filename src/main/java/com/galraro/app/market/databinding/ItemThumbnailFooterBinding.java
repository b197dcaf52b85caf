/*
 * Abstract base for the thumbnail footer binding, holding the image count that the subclass turns
 * into the footer's text.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemThumbnailFooterBinding extends ViewDataBinding {

    protected int mImageCount;

    protected ItemThumbnailFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
