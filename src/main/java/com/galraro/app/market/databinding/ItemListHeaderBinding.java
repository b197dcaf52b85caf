/*
 * Base for a list header binding with no variables and no public views; construction passes
 * straight to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemListHeaderBinding extends ViewDataBinding {

    protected ItemListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
