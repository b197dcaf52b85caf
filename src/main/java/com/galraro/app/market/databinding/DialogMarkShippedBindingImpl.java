/*
 * Keeps a shipment and a list of carrier choices on the mark-shipped dialog's binding, with its
 * FrameLayout root as the only mapped view. setVariable routes each id to its setter, and the
 * setters store into the fields inherited from DialogMarkShippedBinding. Since executeBindings is
 * empty, no view is ever written from either value.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_mark_shipped layout that the app's DataBinderMapperImpl builds. It binds no
 * view, so it maps only the tagged root and holds the dialog's variables.
 */
public class DialogMarkShippedBindingImpl extends DialogMarkShippedBinding {
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogMarkShippedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: mapBindings finds only the root, which the private constructor casts to
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DialogMarkShippedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each value is cast before it is stored: a value of the wrong type throws
        // ClassCastException, null is stored as null, and an unknown id returns false with nothing
        // stored.
        if (com.galraro.app.market.BR.shipment == variableId) {
            setShipment((com.galraro.sdk.model.Shipment) variable);
        } else if (com.galraro.app.market.BR.carrierChoices == variableId) {
            setCarrierChoices((java.util.ArrayList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setShipment(@Nullable com.galraro.sdk.model.Shipment shipment) {
        // Stores only; no dirty flag, notice or rebind follows.
        this.mShipment = shipment;
    }

    @Override
    public void setCarrierChoices(@Nullable java.util.ArrayList carrierChoices) {
        this.mCarrierChoices = carrierChoices;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
