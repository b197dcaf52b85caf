/*
 * Declares the observable title for a section header binding; the constructor passes its local
 * field count unchanged to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchSectionHeaderBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;

    protected ItemSearchSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
