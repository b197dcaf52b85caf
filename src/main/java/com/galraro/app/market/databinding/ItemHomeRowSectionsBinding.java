/*
 * Keeps a TempRow and a browse-item selection listener in protected fields, which the concrete
 * subclass sets and binds into a sections row.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener;
import com.galraro.sdk.model.TempRow;

@SuppressWarnings("unchecked")
public abstract class ItemHomeRowSectionsBinding extends ViewDataBinding {
    protected OnBrowseItemSelectedListener mListener;

    protected TempRow mRow;

    protected ItemHomeRowSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
