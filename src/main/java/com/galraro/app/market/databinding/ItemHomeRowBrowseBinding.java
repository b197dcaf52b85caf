/*
 * Abstract binding base for a browse row holding two bindable values, a TempRow and an
 * OnBrowseItemSelectedListener, which its implementation hands to an included title layout and a
 * HomeBrowseRecyclerView.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener;
import com.galraro.sdk.model.TempRow;

public abstract class ItemHomeRowBrowseBinding extends ViewDataBinding {
    @Bindable
    protected TempRow mRow;
    @Bindable
    protected OnBrowseItemSelectedListener mListener;

    protected ItemHomeRowBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
