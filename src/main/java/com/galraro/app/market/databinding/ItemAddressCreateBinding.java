/*
 * Base binding for a layout with no exposed views or variables. It only passes construction up to
 * ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAddressCreateBinding extends ViewDataBinding {

    protected ItemAddressCreateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
