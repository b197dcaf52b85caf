/*
 * Abstract base for a Metro row binding; it stores the Metro to bind and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemMetroBinding extends ViewDataBinding {
    protected com.galraro.sdk.model.Metro mMetro;

    protected ItemMetroBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
