/*
 * Fills the price binding. The component's value goes into an edit text, and the label with its
 * asterisk and the error go onto the price layout. Buyer and seller fee and total lines come from
 * BindingUtils, using the fee amount and the current value, and help text comes from the price
 * help list. Each setter raises its own dirty bit, and executeBindings refreshes only the view
 * groups whose inputs changed; typed text returns to the component through priceTextAttrChanged.
 * Views with no bound data are found by ID through sViewsWithIds, and the bound views are found by
 * position.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;

public class ItemFormComponentPriceBindingImpl extends ItemFormComponentPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts ten unbound views in slots 8 to 17, while slots 0 to 7 hold the bound views. The
        // super call depends on these slot numbers, for example slot 12 becomes buyerEqualsLabel
        // and slot 8 becomes guideline.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.feeBarrier, 9);
        sViewsWithIds.put(R.id.buyerOperationLabel, 10);
        sViewsWithIds.put(R.id.buyerFeeLabel, 11);
        sViewsWithIds.put(R.id.buyerEqualsLabel, 12);
        sViewsWithIds.put(R.id.buyerTotalLabel, 13);
        sViewsWithIds.put(R.id.sellerOperationLabel, 14);
        sViewsWithIds.put(R.id.sellerFeeLabel, 15);
        sViewsWithIds.put(R.id.sellerEqualsLabel, 16);
        sViewsWithIds.put(R.id.sellerTotalLabel, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2; the edit text carrying the two-way value binding.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText priceEditText;
    /**
     * Slot 7; its text comes from BindingUtils.setPriceHelp.
     */
    @NonNull
    private final android.widget.TextView priceHelpText;

    public ItemFormComponentPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover indices 0 to 17, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemFormComponentPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to parameters by position, for example slot 3 is buyerFee, slot 5 sellerFee,
        // slot 1 the price layout. The inherited view fields are set once super returns, which is
        // why the tag clearing below can use them.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            );
        this.buyerFee.setTag(null);
        this.buyerTotal.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceEditText = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.priceEditText.setTag(null);
        this.priceHelpText = (android.widget.TextView) bindings[7];
        this.priceHelpText.setTag(null);
        this.price.setTag(null);
        this.sellerFee.setTag(null);
        this.sellerTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings (0x15, 0x11,
                // 0x12, 0x10) contains it, so a full rebind refreshes every bound view and
                // reattaches the watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes IDs 27, 84, 47 and 63 to the component, price help, fees and listener setters;
        // any other ID returns false.
        boolean variableSet = true;
        if (27 == variableId) {
            setComponent((com.galraro.sdk.model.FormComponent) variable);
        }
        else if (84 == variableId) {
            setPriceHelp((java.util.List) variable);
        }
        else if (47 == variableId) {
            setFees((com.ionspin.kotlin.bignum.decimal.BigDecimal) variable);
        }
        else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of property 27 and requests a rebind; through masks 0x15
     * and 0x11 this bit refreshes both the fee lines and the price field.
     */
    public void setComponent(@Nullable com.galraro.sdk.model.FormComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the help text, through mask 0x12.
     */
    public void setPriceHelp(@Nullable java.util.List PriceHelp) {
        this.mPriceHelp = PriceHelp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only the four fee views, through mask 0x15. For example, setFees alone
     * leaves local flags at 0x4, so the value is read for the fee calls while the hint, error and
     * edit text stay untouched.
     */
    public void setFees(@Nullable com.ionspin.kotlin.bignum.decimal.BigDecimal Fees) {
        this.mFees = Fees;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; bits 0x20 and 0x40 are added only to the
        // local copy to mark the required branch.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component
        com.galraro.sdk.model.FormComponent Component = mComponent;
        // field priceHelp
        java.util.List priceHelp = mPriceHelp;
        // field fees
        com.ionspin.kotlin.bignum.decimal.BigDecimal Fees = mFees;
        // variable component.value
        java.lang.String componentValue = null;
        // variable component.label + (component.required ? "*" : "")
        java.lang.String componentLabelJavaLangStringStar = null;
        // variable component.error
        java.lang.String componentError = null;
        // variable component.label
        java.lang.String componentLabel = null;
        // variable component.required
        boolean componentRequired = false;

        // The value is read under the wider mask because both the fee lines (component or fees
        // changed) and the edit text need it. Label, error and required are read only under the
        // narrower component-or-full mask.
        if ((dirtyFlags & 0x15L) != 0) {
            if (Component != null) {
                // read component.value
                componentValue = Component.getValue();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (Component != null) {
                    // read component.error
                    componentError = Component.getError();
                    // read component.label
                    componentLabel = Component.getLabel();
                    // read component.required
                    componentRequired = Component.isRequired();
                }
                // Marks 0x40 when required and 0x20 otherwise; the hint becomes the label plus "*"
                // or the label alone, for example "Price*".
                if((dirtyFlags & 0x11L) != 0) {
                    if(componentRequired) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read component.required ? "*" : ""
                    componentLabelJavaLangStringStar = ((componentRequired) ? ("*") : (""));


                    // read component.label + (component.required ? "*" : "")
                    componentLabelJavaLangStringStar = componentLabel + (componentLabelJavaLangStringStar);
            }
        }

        // Buyer and seller lines use the same helpers, and setFeeTotalText gets true for the buyer
        // total and false for the seller total. Null fees or a null value are passed as they are.
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.galraro.app.market.util.BindingUtils.setFeeText(this.buyerFee, Fees, componentValue);
            com.galraro.app.market.util.BindingUtils.setFeeTotalText(this.buyerTotal, Fees, true, componentValue);
            com.galraro.app.market.util.BindingUtils.setFeeText(this.sellerFee, Fees, componentValue);
            com.galraro.app.market.util.BindingUtils.setFeeTotalText(this.sellerTotal, Fees, false, componentValue);
        }
        // Value, hint and error are refreshed only on a component change or a full rebind, so a
        // fee change does not rewrite the edit text.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.priceEditText, componentValue);
            this.price.setHint(componentLabelJavaLangStringStar);
            this.price.setError(componentError);
        }
        // The watcher is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.priceEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceTextAttrChanged);
        }
        // The help text follows only price help changes or a full rebind; a component change does
        // not touch it.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.galraro.app.market.util.BindingUtils.setPriceHelp(this.priceHelpText, priceHelp);
        }
    }

    /**
     * Writes the typed text into whichever component is bound, and drops it when none is. Nothing
     * here sets a dirty bit, so the fee lines refresh only after a later setter call or a full
     * rebind.
     */
    @NonNull
    private InverseBindingListener priceTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of component.value
            //         is component.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(priceEditText);
            // localize variables for thread safety
            // component
            com.galraro.sdk.model.FormComponent Component = null;
            // component != null
            boolean componentJavaLangObjectNull = false;



            // Reads mComponent into a local once so the null check and setValue see the same
            // reference.
            Component = mComponent;
            componentJavaLangObjectNull = (Component) != (null);
            if (componentJavaLangObjectNull) {

                Component.setValue(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
