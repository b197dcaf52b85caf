/*
 * Abstract base for a collapsing toolbar that shows a device. It exposes the collapsing layout,
 * the device image and the toolbar to code holding the binding, and declares setProduct for the
 * subclass that binds a Product to them.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galraro.sdk.model.Product;

public abstract class MergeToolbarDeviceBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView deviceImage;
    public final MaterialToolbar iconToolbar;

    /**
     * The last Product given to setProduct, read by the subclass when it rebinds.
     */
    protected Product mProduct;

    protected MergeToolbarDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CollapsingToolbarLayout collapsingToolbar
            , ImageView deviceImage
            , MaterialToolbar iconToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.deviceImage = deviceImage;
        this.iconToolbar = iconToolbar;
    }
    /**
     * Implementations store the product and schedule a rebind of the toolbar views.
     */
    public abstract void setProduct(Product Product);
}
