/*
 * Keeps the shipping address of a purchase's sale in step with seven text inputs and a confirm
 * button, in both directions. Setters and field-change callbacks only OR bits into mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later takes and clears those bits in
 * one step, reads just the model values the set bits call for, and writes them into the views.
 * User edits flow back through the InverseBindingListener fields, which walk purchase, sale and
 * address and call the matching setter. The confirm button is enabled only when postal, street1,
 * name and city are all non-empty, and city, state, street1, street2 and zip-code inputs are
 * disabled when the sale requires a confirmed address.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.sdk.model.Address;
import com.galraro.sdk.model.PurchasedListing;
import com.galraro.sdk.model.Sale;

/**
 * Binds one PurchasedListing and one click listener, both held in fields inherited from
 * DialogAddressConfirmationBinding, to the view fields that class also declares; every view update
 * happens in executeBindings on the pass that requestRebind schedules.
 */
public class DialogAddressConfirmationBindingImpl extends DialogAddressConfirmationBinding  {

    /**
     * Both lookup tables stay null and are passed as they are to mapBindings in the public
     * constructor, so the nine views are collected by their binding positions.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * The button at binding position 8: executeBindings enables it once the address is complete
     * and routes its clicks to the listener variable.
     */
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Runs when the user edits the city input: it reads the text, walks purchase, sale and
     * shipping address, and, if none of them is null, writes the text into the address and marks
     * city dirty.
     */
    private InverseBindingListener addressCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.city
            //         is purchase.getSale().getShippingAddress().setCity((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressCity);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            // A null purchase, sale or address at any step ends the callback with the model
            // untouched and no rebind, so the typed text then has no effect on the confirm button.
            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setCity(((java.lang.String) callbackArg_0));
                        // The plain model reports no change, so the edit marks its field dirty
                        // itself and the confirm button's state is worked out again.
                        synchronized(DialogAddressConfirmationBindingImpl.this) {
                            mDirtyFlags |= 0x80L;
                        }
                        requestRebind();
                    }
                }
            }
        }
    };
    /**
     * Same walk as the city listener for the name input; setting bit 0x10 afterwards matters
     * because name is one of the four fields the confirm button checks, so the button's enabled
     * state is recomputed on the next pass.
     */
    private InverseBindingListener addressNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.name
            //         is purchase.getSale().getShippingAddress().setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressName);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setName(((java.lang.String) callbackArg_0));
                        synchronized(DialogAddressConfirmationBindingImpl.this) {
                            mDirtyFlags |= 0x10L;
                        }
                        requestRebind();
                    }
                }
            }
        }
    };
    /**
     * Writes the phone text into the address but sets no dirty bit and requests no rebind; phone
     * is not among the fields behind the confirm button, and the input already shows the typed
     * text.
     */
    private InverseBindingListener addressPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.phone
            //         is purchase.getSale().getShippingAddress().setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressPhone);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setPhone(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Like the phone listener, this only writes state into the model; state is outside the confirm
     * button's check, so no rebind is requested.
     */
    private InverseBindingListener addressStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.state
            //         is purchase.getSale().getShippingAddress().setState((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressState);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setState(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Street1 edits set bit 0x20, which lies inside the 0xab7 mask, so the next pass recomputes
     * the confirm button as well as rewriting the street1 text.
     */
    private InverseBindingListener addressStreet1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.street1
            //         is purchase.getSale().getShippingAddress().setStreet1((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressStreet1);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setStreet1(((java.lang.String) callbackArg_0));
                        synchronized(DialogAddressConfirmationBindingImpl.this) {
                            mDirtyFlags |= 0x20L;
                        }
                        requestRebind();
                    }
                }
            }
        }
    };
    /**
     * Street2 edits only update the model; street2 is not part of the confirm button's check, so
     * nothing is marked dirty.
     */
    private InverseBindingListener addressStreet2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.street2
            //         is purchase.getSale().getShippingAddress().setStreet2((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressStreet2);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setStreet2(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * The zip-code input maps to the address's postal field; its bit 0x200 is in mask 0xab7, so
     * clearing the zip code makes the next pass find postal empty and disable the confirm button.
     */
    private InverseBindingListener addressZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of purchase.sale.shippingAddress.postal
            //         is purchase.getSale().getShippingAddress().setPostal((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressZipCode);
            // localize variables for thread safety
            // purchase
            PurchasedListing purchase = mPurchase;
            // purchase.sale
            Sale purchaseSale = null;
            // purchase != null
            boolean purchaseSaleJavaLangObjectNull = false;
            // purchase.sale.shippingAddress
            Address purchaseSaleShippingAddress = null;
            // purchase.sale != null, then purchase.sale.shippingAddress != null
            boolean purchaseSaleShippingAddressJavaLangObjectNull = false;



            purchaseSaleJavaLangObjectNull = (purchase) != (null);
            if (purchaseSaleJavaLangObjectNull) {


                purchaseSale = purchase.getSale();

                purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSale) != (null);
                if (purchaseSaleShippingAddressJavaLangObjectNull) {


                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();

                    purchaseSaleShippingAddressJavaLangObjectNull = (purchaseSaleShippingAddress) != (null);
                    if (purchaseSaleShippingAddressJavaLangObjectNull) {




                        purchaseSaleShippingAddress.setPostal(((java.lang.String) callbackArg_0));
                        synchronized(DialogAddressConfirmationBindingImpl.this) {
                            mDirtyFlags |= 0x200L;
                        }
                        requestRebind();
                    }
                }
            }
        }
    };

    /**
     * Collects the nine views of the inflated layout into an array by binding position, where 0 is
     * the root LinearLayout and 8 the button, and hands it to the private constructor.
     */
    public DialogAddressConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogAddressConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching the registrations made in executeBindings: slot 0 for
        // the sale and slot 1 for the shipping address.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // The views have already been collected into the array, so their binding tags are reset to
        // null.
        this.addressCity.setTag(null);
        this.addressName.setTag(null);
        this.addressPhone.setTag(null);
        this.addressState.setTag(null);
        this.addressStreet1.setTag(null);
        this.addressStreet2.setTag(null);
        this.addressZipCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills every input, attaches the text watchers
        // and sets the button state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x800 is part of every mask executeBindings
                // tests, so no other bit is needed to refresh everything.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter or inverse listener
            // whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones setPurchase and setListener pass to notifyPropertyChanged;
        // any other id is reported as not handled by returning false, and the value is ignored.
        if (119 == variableId) {
            setPurchase((com.galraro.sdk.model.PurchasedListing) variable);
        }
        else if (22 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchase(@Nullable com.galraro.sdk.model.PurchasedListing Purchase) {
        // The new purchase is stored before its bit is set so the scheduled pass reads it; bit 0x4
        // is in every model mask, so it alone makes executeBindings reread sale, address, each
        // field, the enabled states and the button check.
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        // Bit 0x8 only touches the click wiring: it lies outside 0xff7, so a new listener causes
        // no model reads.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Called for the observables registered in executeBindings; returning true tells the base
     * class a rebind is needed, while false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePurchaseSale((com.galraro.sdk.model.Sale) object, fieldId);
            case 1 :
                return onChangePurchaseSaleShippingAddress((com.galraro.sdk.model.Address) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with id 0 marks the sale dirty; any other property id of the sale
     * returns false and causes no rebind.
     */
    private boolean onChangePurchaseSale(com.galraro.sdk.model.Sale PurchaseSale, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each address property id to its own bit so only the matching input is rewritten; for
     * example id 12 sets 0x20, which updates street1 and, through mask 0xab7, the confirm button.
     * Unknown ids return false.
     */
    private boolean onChangePurchaseSaleShippingAddress(com.galraro.sdk.model.Address PurchaseSaleShippingAddress, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // name
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // street1
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // street2
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // city
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // state
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // postal
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // phone
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step; changes made while this pass runs set
        // fresh bits and get a pass of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep their null or false default when a step is skipped; each view below is
        // written only under a mask covered by the one that guarded the read of its value.
        java.lang.String purchaseSaleShippingAddressName = null;
        java.lang.String purchaseSaleShippingAddressPhone = null;
        boolean purchaseSaleNotRequireConfirmedAddress = false;
        com.galraro.sdk.model.PurchasedListing purchase = mPurchase;
        com.galraro.sdk.model.Address purchaseSaleShippingAddress = null;
        android.view.View.OnClickListener listener = mListener;
        java.lang.String purchaseSaleShippingAddressCity = null;
        java.lang.String purchaseSaleShippingAddressState = null;
        boolean postalNotEmpty = false;
        java.lang.String purchaseSaleShippingAddressStreet1 = null;
        boolean postalAndStreet1NotEmpty = false;
        boolean postalStreet1AndNameNotEmpty = false;
        boolean addressComplete = false;
        com.galraro.sdk.model.Sale purchaseSale = null;
        java.lang.String purchaseSaleShippingAddressPostal = null;
        android.view.View.OnClickListener ListenerAndroidViewViewOnClickListener = null;
        java.lang.String purchaseSaleShippingAddressStreet2 = null;

        // 0xff7 is every bit up to 0x800 except the listener's 0x8, so a listener-only change
        // skips the whole model walk.
        if ((dirtyFlags & 0xff7L) != 0) {



                if (purchase != null) {
                    // read purchase.sale
                    purchaseSale = purchase.getSale();
                }
            // Re-registering on each pass keeps slot 0 watching the current sale, so a whole-sale
            // change arrives as onFieldChange case 0 and sets bit 0x1; a null sale clears the
            // slot.
            updateRegistration(0, purchaseSale);

            // With no sale the inputs stay enabled; a sale whose requireConfirmedAddress is true
            // gives false, which disables the five address inputs written below.
            if ((dirtyFlags & 0x805L) != 0) {
                // read purchase.sale != null ? !purchase.sale.requireConfirmedAddress : true
                purchaseSaleNotRequireConfirmedAddress = purchaseSale != null ? !purchaseSale.isRequireConfirmedAddress() : true;
            }


                if (purchaseSale != null) {
                    // read purchase.sale.shippingAddress
                    purchaseSaleShippingAddress = purchaseSale.getShippingAddress();
                }
            // Slot 1 is left empty, so onChangePurchaseSaleShippingAddress receives no calls from
            // this registration, and address edits reach the dirty bits through the inverse
            // listeners.
            updateRegistration(1, (androidx.databinding.Observable) null); // the address is a plain model here: nothing to observe


                if (purchaseSaleShippingAddress != null) {
                    // Each field is read only when its own bit, one of the chain bits 0x1 to 0x4,
                    // or the full-rebind bit is set; a field whose bit is clear keeps null and its
                    // input is left alone.
                    if ((dirtyFlags & 0x847L) != 0) {
                        // read purchase.sale.shippingAddress.street2
                        purchaseSaleShippingAddressStreet2 = purchaseSaleShippingAddress.getStreet2();
                    }
                    if ((dirtyFlags & 0xc07L) != 0) {
                        // read purchase.sale.shippingAddress.phone
                        purchaseSaleShippingAddressPhone = purchaseSaleShippingAddress.getPhone();
                    }
                    if ((dirtyFlags & 0x907L) != 0) {
                        // read purchase.sale.shippingAddress.state
                        purchaseSaleShippingAddressState = purchaseSaleShippingAddress.getState();
                    }
                    if ((dirtyFlags & 0x827L) != 0) {
                        // read purchase.sale.shippingAddress.street1
                        purchaseSaleShippingAddressStreet1 = purchaseSaleShippingAddress.getStreet1();
                    }
                    if ((dirtyFlags & 0x817L) != 0) {
                        // read purchase.sale.shippingAddress.name
                        purchaseSaleShippingAddressName = purchaseSaleShippingAddress.getName();
                    }
                }
            // Postal is read under the wider button mask 0xab7 because it is the first test of the
            // completeness chain, needed whenever postal, street1, name or city changes; the
            // result picks branch bit 0x20000 for filled or 0x10000 for empty.
            if ((dirtyFlags & 0xab7L) != 0) {
                if (purchaseSaleShippingAddress != null) {
                    // read purchase.sale.shippingAddress.postal
                    purchaseSaleShippingAddressPostal = purchaseSaleShippingAddress.getPostal();
                }


                // read !android.text.TextUtils.isEmpty(purchase.sale.shippingAddress.postal)
                postalNotEmpty = !android.text.TextUtils.isEmpty(purchaseSaleShippingAddressPostal);
                if(postalNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // City is read here only when its own input must be rewritten; when just the
                // button needs it, the 0x2000 step below fetches it.
                if ((dirtyFlags & 0x887L) != 0 && purchaseSaleShippingAddress != null) {
                    // read purchase.sale.shippingAddress.city
                    purchaseSaleShippingAddressCity = purchaseSaleShippingAddress.getCity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x808L) != 0) {

                // One OnClickListenerImpl is created lazily and reused across passes, wrapping the
                // current listener; a null listener makes setValue return null, so the button gets
                // no click listener.
                if (listener != null) {
                    // read Listener::onClick
                    ListenerAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20000L) != 0) {

                // Street1 is fetched and tested only when postal was found filled; with postal
                // empty this step is skipped and the next one forces the result to false.
                if (purchaseSaleShippingAddress != null) {
                    // read purchase.sale.shippingAddress.street1
                    purchaseSaleShippingAddressStreet1 = purchaseSaleShippingAddress.getStreet1();
                }


                // read !android.text.TextUtils.isEmpty(purchase.sale.shippingAddress.street1)
                postalAndStreet1NotEmpty = !android.text.TextUtils.isEmpty(purchaseSaleShippingAddressStreet1);
        }
        // batch finished
        if ((dirtyFlags & 0xab7L) != 0) {

                // read !isEmpty(postal) && !isEmpty(street1)
                postalAndStreet1NotEmpty = postalNotEmpty ? postalAndStreet1NotEmpty : false;
            // For example, a filled postal and an empty street1: postalNotEmpty is true, the
            // street1 test gives false, so 0x4000 is set and the name and city steps below are
            // skipped.
            if(postalAndStreet1NotEmpty) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

                // Name is fetched only on the 0x8000 branch, that is when postal and street1 are
                // both filled.
                if (purchaseSaleShippingAddress != null) {
                    // read purchase.sale.shippingAddress.name
                    purchaseSaleShippingAddressName = purchaseSaleShippingAddress.getName();
                }


                // read !android.text.TextUtils.isEmpty(purchase.sale.shippingAddress.name)
                postalStreet1AndNameNotEmpty = !android.text.TextUtils.isEmpty(purchaseSaleShippingAddressName);
        }
        // batch finished
        if ((dirtyFlags & 0xab7L) != 0) {

                // read !isEmpty(postal) && !isEmpty(street1) && !isEmpty(name)
                postalStreet1AndNameNotEmpty = postalAndStreet1NotEmpty ? postalStreet1AndNameNotEmpty : false;
            if(postalStreet1AndNameNotEmpty) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {

                // City is checked last and only on branch 0x2000; its result becomes
                // addressComplete, which the combining step keeps only if the three earlier tests
                // passed.
                if (purchaseSaleShippingAddress != null) {
                    // read purchase.sale.shippingAddress.city
                    purchaseSaleShippingAddressCity = purchaseSaleShippingAddress.getCity();
                }


                // read !android.text.TextUtils.isEmpty(purchase.sale.shippingAddress.city)
                addressComplete = !android.text.TextUtils.isEmpty(purchaseSaleShippingAddressCity);
        }
        // batch finished
        if ((dirtyFlags & 0xab7L) != 0) {

                // confirm button needs postal, street1, name and city filled in
                addressComplete = postalStreet1AndNameNotEmpty ? addressComplete : false;
        }
        // batch finished
        if ((dirtyFlags & 0x887L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressCity, purchaseSaleShippingAddressCity);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // Name and phone are not in this list, so they stay editable whatever the sale
            // requires.
            this.addressCity.setEnabled(purchaseSaleNotRequireConfirmedAddress);
            this.addressState.setEnabled(purchaseSaleNotRequireConfirmedAddress);
            this.addressStreet1.setEnabled(purchaseSaleNotRequireConfirmedAddress);
            this.addressStreet2.setEnabled(purchaseSaleNotRequireConfirmedAddress);
            this.addressZipCode.setEnabled(purchaseSaleNotRequireConfirmedAddress);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Watchers are attached only on a full rebind, which the constructor's invalidateAll
            // supplies; each one forwards text changes from its input to the matching inverse
            // listener field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressStreet1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressStreet1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressStreet2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressStreet2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressZipCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressZipCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x817L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressName, purchaseSaleShippingAddressName);
        }
        if ((dirtyFlags & 0xc07L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressPhone, purchaseSaleShippingAddressPhone);
        }
        if ((dirtyFlags & 0x907L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressState, purchaseSaleShippingAddressState);
        }
        if ((dirtyFlags & 0x827L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStreet1, purchaseSaleShippingAddressStreet1);
        }
        if ((dirtyFlags & 0x847L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressStreet2, purchaseSaleShippingAddressStreet2);
        }
        if ((dirtyFlags & 0xa07L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressZipCode, purchaseSaleShippingAddressPostal);
        }
        if ((dirtyFlags & 0xab7L) != 0) {
            // For example, an address with postal, street1, name and city all filled gives true;
            // clearing any one of the four gives false on the next pass.
            this.mboundView8.setEnabled(addressComplete);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Runs on a listener change or a full rebind, so the button always carries the wrapper
            // built for the current listener, or null.
            this.mboundView8.setOnClickListener(ListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener this wrapper forwards to; replaced by setValue on each pass where bit 0x8
         * or 0x800 is set.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the wrapped listener; setValue is the only writer of value.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        0x1L: purchase.sale
        0x2L: purchase.sale.shippingAddress
        0x4L: purchase
        0x8L: listener
        0x10L: purchase.sale.shippingAddress.name
        0x20L: purchase.sale.shippingAddress.street1
        0x40L: purchase.sale.shippingAddress.street2
        0x80L: purchase.sale.shippingAddress.city
        0x100L: purchase.sale.shippingAddress.state
        0x200L: purchase.sale.shippingAddress.postal
        0x400L: purchase.sale.shippingAddress.phone
        0x800L: rebind everything
        0x1000L / 0x2000L: postal, street1 and name not all / all filled in
        0x4000L / 0x8000L: postal and street1 not both / both filled in
        0x10000L / 0x20000L: postal empty / filled in
    flag mapping end*/
}
