/*
 * Turns an inflated root view into the generated binding for one of two device-tile layouts,
 * matching the layout id against the root's tag. getLayoutId runs the same match in reverse, from
 * tag to layout id.
 */
package com.galraro.sdk.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.ui.databinding.ItemDeviceTallBindingImpl;
import com.galraro.sdk.ui.databinding.ItemDeviceWideBindingImpl;

/**
 * Mapper of the SDK's ui package: builds its two device tiles from their tagged roots.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null here means this mapper does not bind the layout.
        if (layoutId != R.layout.item_device_tall && layoutId != R.layout.item_device_wide) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.item_device_tall && "layout/item_device_tall_0".equals(tag)) {
            return new ItemDeviceTallBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_device_wide && "layout/item_device_wide_0".equals(tag)) {
            return new ItemDeviceWideBindingImpl(component, view);
        }
        // The layout is one of the two but the tag does not match it; the message gives the
        // layout's entry name and the tag received.
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this variant never returns a
        // binding.
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if ("layout/item_device_tall_0".equals(tag)) {
            return R.layout.item_device_tall;
        }
        if ("layout/item_device_wide_0".equals(tag)) {
            return R.layout.item_device_wide;
        }
        // An unknown tag gives 0, a value that no resource id takes.
        return 0;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
