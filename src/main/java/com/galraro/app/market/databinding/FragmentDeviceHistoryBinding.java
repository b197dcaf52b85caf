/*
 * Declares the device history layout's views: a DeviceHistoryView graph, an included
 * ItemHistoryDateBinding for the label column and a shadow view. It also holds the DevicePrice and
 * scroll-listener variables, which a concrete subclass binds through the abstract setters. The
 * static inflate methods build the binding from the fragment_device_history layout.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;
import com.galraro.sdk.model.DevicePrice;

public abstract class FragmentDeviceHistoryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galraro.app.market.device.detail.DeviceHistoryView graph;
    @NonNull
    public final com.galraro.app.market.databinding.ItemHistoryDateBinding labelColumn;
    @NonNull
    public final android.view.View shadow;
    // Vars
    @Nullable
    protected DevicePrice mDevicePrice;
    @Nullable
    protected ScrollableViewScrolledListener mListener;

    protected FragmentDeviceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, com.galraro.app.market.device.detail.DeviceHistoryView graph, com.galraro.app.market.databinding.ItemHistoryDateBinding labelColumn, android.view.View shadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.graph = graph;
        this.labelColumn = labelColumn;
        // Marking the label binding as contained routes its rebind requests through this binding.
        setContainedBinding(this.labelColumn);
        this.shadow = shadow;
    }
    public abstract void setDevicePrice(@Nullable com.galraro.sdk.model.DevicePrice DevicePrice);
    /**
     * Despite its plain name, this setter takes a ScrollableViewScrolledListener, stored in
     * mListener.
     */
    public abstract void setListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener Listener);
    @NonNull
    public static FragmentDeviceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeviceHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentDeviceHistoryBinding>inflateInternal(inflater, com.galraro.app.market.R.layout.fragment_device_history, root, attachToRoot, component);
    }
}
