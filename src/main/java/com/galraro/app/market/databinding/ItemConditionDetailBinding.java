/*
 * Declares the attribute variable of a one-text row: a concrete subclass implements setAttribute
 * and stores into mAttribute, which getAttribute returns unchanged.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One condition attribute of a listing variant, a row under the variant (BindingUtils.setListingVariants).
 */
public abstract class ItemConditionDetailBinding extends ViewDataBinding {
    /**
     * Null until setAttribute has stored a value.
     */
    protected String mAttribute;

    protected ItemConditionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAttribute(@Nullable String attribute);

    @Nullable
    public String getAttribute() {
        return mAttribute;
    }
}
