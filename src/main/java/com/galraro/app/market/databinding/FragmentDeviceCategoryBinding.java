/*
 * Abstract binding whose only exposed view is a toolbar and which declares no variables; a
 * concrete subclass passes the toolbar in from its bindings array.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentDeviceCategoryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    protected FragmentDeviceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
