/*
 * Base binding for a spinner form item; it holds the bindable form component and a lifecycle as
 * protected fields, exposes no views and only forwards its constructor arguments to
 * ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentSpinnerBinding extends ViewDataBinding {
    @Bindable
    protected FormComponent mComponent;
    @Bindable
    protected Lifecycle mLifecycle;
    protected ItemFormComponentSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
