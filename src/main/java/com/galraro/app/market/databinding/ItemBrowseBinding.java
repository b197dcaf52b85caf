/*
 * Base binding that holds a TempBrowse in mBrowse for subclasses and exposes no views of its own.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.TempBrowse;

public abstract class ItemBrowseBinding extends ViewDataBinding {

    protected TempBrowse mBrowse;

    protected ItemBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
