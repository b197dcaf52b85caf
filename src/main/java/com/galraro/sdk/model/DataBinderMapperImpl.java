/*
 * A data binding mapper that maps nothing: every lookup answers null or 0.
 */
package com.galraro.sdk.model;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the SDK's model package: it holds bindable models (Sale...) but no layouts, so it
 * binds nothing itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null means there is no binding for this view, whatever the layout id.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout, so the answer is 0 for every tag.
        return 0;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
