/*
 * Base binding for a form group item; it holds four bindable inputs (the group, its errors, a
 * lifecycle and a click listener) as protected fields, has no view fields, and forwards its
 * constructor arguments unchanged to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.galraro.sdk.model.FormErrors;
import com.galraro.sdk.model.FormGroup;

public abstract class ItemFormGroupBinding extends ViewDataBinding {
    @Bindable
    protected FormGroup mGroup;
    @Bindable
    protected FormErrors mErrors;
    @Bindable
    protected Lifecycle mLifecycle;
    @Bindable
    protected View.OnClickListener mListener;
    protected ItemFormGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
