/*
 * An abstract binding for dialog_mark_shipped that stores a shipment and a raw list of carrier
 * choices, leaving both setters to the concrete class.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Shipment;

import java.util.ArrayList;

/**
 * Binding for the dialog_mark_shipped layout: the shipment being edited and the carrier choices
 * (key and label pairs) the dialog offers.
 */
public abstract class DialogMarkShippedBinding extends ViewDataBinding {
    protected Shipment mShipment;
    /**
     * A raw ArrayList does not fix its entry type, so code that reads the choices must cast each
     * entry.
     */
    protected ArrayList mCarrierChoices;

    /**
     * No views are passed in, so this base exposes no view fields, only the two variables.
     */
    protected DialogMarkShippedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Shipment getShipment() {
        return mShipment;
    }

    public abstract void setShipment(@Nullable Shipment shipment);

    @Nullable
    public ArrayList getCarrierChoices() {
        return mCarrierChoices;
    }

    public abstract void setCarrierChoices(@Nullable ArrayList carrierChoices);

    @NonNull
    public static DialogMarkShippedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters are not applied,
        // and the caller places the returned binding's root itself.
        return (DialogMarkShippedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mark_shipped, null, false, DataBindingUtil.getDefaultComponent());
    }
}
