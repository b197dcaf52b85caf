/*
 * Declares observable state for a stepper item: active, error and completed flags, a step number
 * and a form group, which a subclass binds.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormGroup;

public abstract class ItemStepperBinding extends ViewDataBinding {
    @Bindable
    protected boolean mActive;
    @Bindable
    protected boolean mError;
    @Bindable
    protected FormGroup mFormGroup;
    @Bindable
    protected boolean mCompleted;
    @Bindable
    protected int mStep;

    protected ItemStepperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
