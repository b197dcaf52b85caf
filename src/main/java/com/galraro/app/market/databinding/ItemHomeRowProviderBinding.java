/*
 * Exposes a row's ConstraintLayout root and its included title binding as public final fields, and
 * keeps the bound TempRow in a protected field for the subclass that binds it.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.TempRow;

@SuppressWarnings("unchecked")
public abstract class ItemHomeRowProviderBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MergeHomeRowTitleBinding rowText;

    protected TempRow mRow;

    /**
     * The two view references are fixed at construction and never reassigned.
     */
    protected ItemHomeRowProviderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, MergeHomeRowTitleBinding rowText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.rowText = rowText;
    }
}
