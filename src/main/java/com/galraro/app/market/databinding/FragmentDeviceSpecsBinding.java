/*
 * Declares the abstract binding for the device specs layout, holding one Device variable that a
 * subclass applies through setDevice. Both inflate methods end in inflateInternal with that layout
 * and cast the result.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Device;

public abstract class FragmentDeviceSpecsBinding extends ViewDataBinding {

    // variables
    protected Device mDevice;

    /**
     * The local field count tells the base class how many observed fields this binding tracks.
     */
    protected FragmentDeviceSpecsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDevice(@Nullable Device Device);

    @NonNull
    public static FragmentDeviceSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceSpecsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout's binding class extends this one.
        return (FragmentDeviceSpecsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_specs, root, attachToRoot, bindingComponent);
    }
}
