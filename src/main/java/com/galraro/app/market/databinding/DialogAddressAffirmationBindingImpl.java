/*
 * Binds an address dialog to an Address model and a click listener, over a root layout that holds
 * five text views and one button. Setting the address or listener, or typing into the name or
 * phone field, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values into the views. Edits flow
 * back through three text watchers that write the typed text into the current Address. The button
 * is enabled only while both name and phone are non-empty, and its clicks go through one reusable
 * OnClickListenerImpl wrapping the last listener set.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.galraro.sdk.model.Address;

public class DialogAddressAffirmationBindingImpl extends DialogAddressAffirmationBinding  {

    /**
     * No included layouts and no views mapped only by id, so both lookup tables stay null and
     * mapBindings finds the views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView6;
    // variables
    private OnClickListenerImpl mListenerAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressNameTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.name
            //         is address.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressName);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            Address address = mAddress;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {


                address.setName(((java.lang.String) (callbackArg_0)));
                // The plain model reports no change, so the edit marks the name dirty itself and
                // the button's enabled state is worked out again.
                synchronized(DialogAddressAffirmationBindingImpl.this) {
                    mDirtyFlags |= 0x4L;
                }
                requestRebind();
            }
        }
    };
    /**
     * Follows the same path for the phone field, so a phone edit also reaches the button through
     * bit 0x100.
     */
    private InverseBindingListener addressPhoneTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.phone
            //         is address.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressPhone);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            Address address = mAddress;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {


                address.setPhone(((java.lang.String) (callbackArg_0)));
                // As for the name: the phone is marked dirty so the button follows it.
                synchronized(DialogAddressAffirmationBindingImpl.this) {
                    mDirtyFlags |= 0x100L;
                }
                requestRebind();
            }
        }
    };
    /**
     * Copies second-street edits into the address without setting a dirty bit, so no rebind
     * follows; no other view reads street2.
     */
    private InverseBindingListener addressStreet2TextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of address.street2
            //         is address.setStreet2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(addressStreet2);
            // localize variables for thread safety
            // address != null
            boolean addressJavaLangObjectNull = false;
            // address
            Address address = mAddress;



            addressJavaLangObjectNull = (address) != (null);
            if (addressJavaLangObjectNull) {


                address.setStreet2(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Maps the seven views of the inflated layout into an array (index 0 the root, 6 the button, 1
     * to 5 the text views) and hands it to the private constructor.
     */
    public DialogAddressAffirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAddressAffirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the base class with one local observable slot, the slot that
        // setAddress and onFieldChange use as id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[2]
            , (TextInputEditText) bindings[3]
            );
        // Clears the view tags once mapping is done.
        this.addressCity.setTag(null);
        this.addressName.setTag(null);
        this.addressPhone.setTag(null);
        this.addressStreet1.setTag(null);
        this.addressStreet2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full bind, which is also the pass that attaches the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x200 alone, which every mask in executeBindings includes, so
     * the next pass recomputes all values and also attaches the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, leaving the object unset, so callers can
     * tell the variable does not belong to this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 22 = listener, 61 = address
        if (22 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setAddress((com.galraro.sdk.model.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks only bit 0x2, so the next pass rewraps it and attaches it to
     * the button without touching the text fields.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Swaps the whole model and marks bit 0x1, which every address-dependent mask includes, so all
     * text views and the button are refreshed on the next pass.
     */
    public void setAddress(@Nullable com.galraro.sdk.model.Address Address) {
        updateRegistration(0, (androidx.databinding.Observable) null); // the address is a plain model here: nothing to observe
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * Only local slot 0 exists; a change reported for any other slot returns false and is not
     * treated as affecting this layout.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddress((com.galraro.sdk.model.Address) object, fieldId);
        }
        return false;
    }
    // Each changed Address property id marks its own dirty bit; 0 means all properties
    private boolean onChangeAddress(Address Address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock, so changes arriving during this pass set
        // fresh bits for the next one. Bits: 0x1 address, 0x2 listener, 0x4 name, 0x8 street1,
        // 0x10 street2, 0x20/0x40/0x80 city line, 0x100 phone, 0x200 full refresh; 0x400 and 0x800
        // are set only inside this pass to record whether the name is empty.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressZipStateAddressCityAddressZipAddressState = null;
        java.lang.String addressZipStateAddressCity = null;
        java.lang.String addressZipStateAddressCityAddressState = null;
        java.lang.String addressName = null;
        java.lang.String addressPhone = null;
        java.lang.String addressStreet1 = null;
        java.lang.String addressStreet2 = null;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String addressZip = null;
        boolean addressNameEmpty = false;
        java.lang.String addressZipStateAddressCityAddressZip = null;
        OnClickListenerImpl listenerOnClickListener = null;
        java.lang.String addressCity = null;
        java.lang.String addressState = null;
        boolean addressPhoneEmpty = false;
        boolean buttonEnabled = false;
        com.galraro.sdk.model.Address address = mAddress;

        // Mask 0x305 (full refresh, phone, name, address) covers everything the button depends on;
        // the name is read here even when only the phone changed, because the button needs both.
        if ((dirtyFlags & 0x305L) != 0) {



                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                }


                // read TextUtils.isEmpty(address.name)
                addressNameEmpty = TextUtils.isEmpty(addressName);
            // Records the name's emptiness as bit 0x800 (non-empty) or 0x400 (empty); only 0x800
            // leads to reading and testing the phone below.
            if((dirtyFlags & 0x305L) != 0) {
                if(addressNameEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x301L) != 0) {



                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {



                if (address != null) {
                    // read address.street2
                    addressStreet2 = address.getStreet2();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {



                if (address != null) {
                    // read address.street1
                    addressStreet1 = address.getStreet1();
                }
        }
        // Joins city, state and zip into one line; for example, city "Austin", state "TX" and zip
        // "78701" give "Austin, TX 78701".
        if ((dirtyFlags & 0x2e1L) != 0) {



                if (address != null) {
                    // read address.zip
                    addressZip = address.getZip();
                    // read address.city
                    addressCity = address.getCity();
                    // read address.state
                    addressState = address.getState();
                }


                // read (address.city) + (", ")
                addressZipStateAddressCity = (addressCity) + (", ");


                // read ((address.city) + (", ")) + (address.state)
                addressZipStateAddressCityAddressState = (addressZipStateAddressCity) + (addressState);


                // read (((address.city) + (", ")) + (address.state)) + (" ")
                addressZipStateAddressCityAddressZipAddressState = (addressZipStateAddressCityAddressState) + (" ");


                // read ((((address.city) + (", ")) + (address.state)) + (" ")) + (address.zip)
                addressZipStateAddressCityAddressZip = (addressZipStateAddressCityAddressZipAddressState) + (addressZip);
        }
        // The phone is tested only when the name is non-empty; with an empty name,
        // addressPhoneEmpty stays false, but the button is disabled anyway.
        if ((dirtyFlags & 0x800L) != 0) {



                if (address != null) {
                    // read address.phone
                    addressPhone = address.getPhone();
                }


                // read TextUtils.isEmpty(address.phone)
                addressPhoneEmpty = TextUtils.isEmpty(addressPhone);
        }

        // Example: name "Ann" with phone "" sets 0x800 and makes addressPhoneEmpty true, so
        // buttonEnabled is false; "Ann" with "555" enables it; a null or empty name disables it
        // without the phone being tested.
        if ((dirtyFlags & 0x305L) != 0) {

                // read TextUtils.isEmpty(address.name) ? false : !TextUtils.isEmpty(address.phone)
                buttonEnabled = ((addressNameEmpty) ? (false) : (!addressPhoneEmpty));
        }
        // Reuses a single wrapper and only swaps the listener inside it; with a null listener,
        // listenerOnClickListener stays null and the button's click handler is cleared below.
        if ((dirtyFlags & 0x202L) != 0) {
                // read (view) -> listener.onClick(view)
            if (listener != null) {
                if (mListenerAndroidViewViewOnClickListener == null) {
                    mListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClickListener = mListenerAndroidViewViewOnClickListener.setValue(listener);
            }
        }

        // The combined city, state and zip line goes into the addressCity view.
        if ((dirtyFlags & 0x2e1L) != 0) {

            TextViewBindingAdapter.setText(this.addressCity, addressZipStateAddressCityAddressZip);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            TextViewBindingAdapter.setText(this.addressName, addressName);
        }
        // Watchers are attached only on the full-refresh bit, so they are set once per
        // invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressNameTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressPhoneTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressStreet2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressStreet2TextAttrChanged);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.addressPhone, addressPhone);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            TextViewBindingAdapter.setText(this.addressStreet1, addressStreet1);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.addressStreet2, addressStreet2);
        }
        if ((dirtyFlags & 0x305L) != 0) {

            this.mboundView6.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView6.setOnClickListener(listenerOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener most recently passed in by executeBindings.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns this wrapper for a non-null listener and null otherwise, so the result can go
         * straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click to the wrapped listener.
            this.value.onClick(view); 
        }
    }
}
