/*
 * Abstract binding base for a banner row that holds one bindable TempRow, which its implementation
 * reads to load the row's icon image.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.TempRow;

public abstract class ItemHomeRowBannerBinding extends ViewDataBinding {
    @Bindable
    protected TempRow mRow;

    protected ItemHomeRowBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
