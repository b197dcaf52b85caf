/*
 * Abstract base for a variant row bound to one Property: subclasses implement setProperty, and
 * getProperty returns the stored value.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListingVariantBinding extends ViewDataBinding {
    /**
     * The Property last set through setProperty; it may be null.
     */
    protected com.galraro.sdk.model.Property mProperty;

    protected ItemListingVariantBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setProperty(com.galraro.sdk.model.Property property);

    public com.galraro.sdk.model.Property getProperty() {
        return mProperty;
    }
}
