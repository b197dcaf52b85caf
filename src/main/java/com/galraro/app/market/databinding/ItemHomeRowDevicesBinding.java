/*
 * Holds the TempRow and OnDeviceSelectedListener variables that a concrete subclass binds to its
 * views, and passes its three constructor arguments unchanged to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.TempRow;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;

@SuppressWarnings("unused")
public abstract class ItemHomeRowDevicesBinding extends ViewDataBinding {

    protected OnDeviceSelectedListener mListener;
    protected TempRow mRow;

    protected ItemHomeRowDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
