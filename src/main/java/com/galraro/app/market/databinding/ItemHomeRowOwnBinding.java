/*
 * Holds the three values a home row binds to: a TempRow, a product-selection listener and a
 * pass-through listener. They sit in protected fields that the concrete subclass writes through
 * its setters and reads when it rebinds its views.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener;
import com.galraro.app.market.sdk.ui.listener.PassThroughListener;
import com.galraro.sdk.model.TempRow;

@SuppressWarnings("unchecked")
public abstract class ItemHomeRowOwnBinding extends ViewDataBinding {
    protected PassThroughListener mPassThroughListener;

    protected OnProductSelectedListener mListener;

    protected TempRow mRow;

    /**
     * Passes the binding component, the inflated root and the count of observed local fields
     * straight to ViewDataBinding.
     */
    protected ItemHomeRowOwnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
