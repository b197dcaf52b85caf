/*
 * Exposes the views of one address row (its text, label and main-address marker) together with an
 * editable flag and the Address being shown. The implementing class supplies the setters for both
 * inputs.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.Address;

public abstract class ItemAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView main;

    protected boolean mEditable;

    protected Address mAddress;

    protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addressText, TextView label, ImageView main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.label = label;
        this.main = main;
    }

    public abstract void setEditable(boolean editable);

    /**
     * The address may be null. The implementation then hides the label and shows the unfilled
     * marker.
     */
    public abstract void setAddress(@androidx.annotation.Nullable Address address);

}
