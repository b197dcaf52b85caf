/*
 * Base binding for a radio form item; it holds only the bindable form component, exposes no views
 * and forwards its constructor arguments to ViewDataBinding.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponent;

public abstract class ItemFormComponentRadioBinding extends ViewDataBinding {
    @Bindable
    protected FormComponent mComponent;
    protected ItemFormComponentRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
