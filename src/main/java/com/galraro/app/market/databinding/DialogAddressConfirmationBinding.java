/*
 * Declares the binding for the address confirmation layout: seven text input fields plus a
 * purchase variable and a click-listener variable. A subclass supplies setListener and setPurchase
 * and fills the fields through the protected constructor, which passes the observable slot count
 * on to ViewDataBinding. The inflate methods build the layout with no parent and without attaching
 * it, using the default binding component unless one is given.
 */
package com.galraro.app.market.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.galraro.app.market.R;
import com.galraro.sdk.model.PurchasedListing;

public abstract class DialogAddressConfirmationBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText addressCity;
    @NonNull
    public final TextInputEditText addressName;
    @NonNull
    public final TextInputEditText addressPhone;
    @NonNull
    public final TextInputEditText addressState;
    @NonNull
    public final TextInputEditText addressStreet1;
    @NonNull
    public final TextInputEditText addressStreet2;
    @NonNull
    public final TextInputEditText addressZipCode;
    /**
     * Holds the purchase that getPurchase reads back.
     */
    protected PurchasedListing mPurchase;
    protected View.OnClickListener mListener;

    /**
     * Views arrive already mapped from the inflated layout; they are stored in final fields and
     * never replaced.
     */
    protected DialogAddressConfirmationBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                               final TextInputEditText addressCity, final TextInputEditText addressName,
                                               final TextInputEditText addressPhone, final TextInputEditText addressState,
                                               final TextInputEditText addressStreet1, final TextInputEditText addressStreet2,
                                               final TextInputEditText addressZipCode) {
        super(bindingComponent, root, localFieldCount);
        this.addressCity = addressCity;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
        this.addressState = addressState;
        this.addressStreet1 = addressStreet1;
        this.addressStreet2 = addressStreet2;
        this.addressZipCode = addressZipCode;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
    public PurchasedListing getPurchase() { return mPurchase; }
    public abstract void setPurchase(@Nullable PurchasedListing purchase);

    @NonNull public static DialogAddressConfirmationBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull public static DialogAddressConfirmationBinding inflate(final LayoutInflater inflater, final Object component) {
        // A null parent with attach false means the caller must add the returned root view to its
        // own container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_address_confirmation, null, false, component);
    }
}
