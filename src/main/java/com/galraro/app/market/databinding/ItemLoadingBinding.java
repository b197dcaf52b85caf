/*
 * Abstract base for the loading row's binding; it holds only an error-message value and no view
 * references.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLoadingBinding extends ViewDataBinding {
    protected java.lang.String mErrorMessage;

    protected ItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
