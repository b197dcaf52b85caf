/*
 * Keeps a TempRow and a product-selection listener in protected fields, which the concrete
 * subclass sets and binds into a row layout.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener;
import com.galraro.sdk.model.TempRow;

@SuppressWarnings("unchecked")
public abstract class ItemHomeRowProductsBinding extends ViewDataBinding {
    protected OnProductSelectedListener mListener;

    protected TempRow mRow;

    protected ItemHomeRowProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
