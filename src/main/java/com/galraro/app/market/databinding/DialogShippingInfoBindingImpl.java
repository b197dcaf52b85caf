/*
 * Binds a shipping-info dialog two ways to a Sale. The sale's tracking number and carrier fill a
 * text field and a FormSpinner, and two inverse listeners write edits in either view straight back
 * into the sale. Setters and field-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later swaps the flags to zero under the lock and pushes only the values
 * whose bits were set. A FormComponent supplies the spinner's choices, and the write-back
 * listeners are attached only on a pass where the initial-binding bit 0x10 is set.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.FormComponent;
import com.galraro.sdk.model.Sale;

import java.util.List;

public class DialogShippingInfoBindingImpl extends DialogShippingInfoBinding {

    /**
     * Both null: the layout maps no included layouts and no views by id alone, so mapBindings
     * fills its three slots from tagged views only.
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
    // Inverse Binding Event Handlers
    private InverseBindingListener shippingInfoCarriervalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the chosen carrier back to sale.carrier
            java.lang.String carrier = BindingUtils.getValue(shippingInfoCarrier);
            // mSale is read when the change fires, so the edit goes to whichever sale is bound at
            // that moment; with no sale bound the chosen value is dropped.
            com.galraro.sdk.model.Sale sale = mSale;
            if (sale != null) {
                sale.setCarrier(carrier);
            }
        }
    };
    private InverseBindingListener shippingInfoNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the entered text back to sale.trackingNumber
            java.lang.String trackingNumber = TextViewBindingAdapter.getTextString(shippingInfoNumber);
            // As with the carrier, a text change with no sale bound is not stored anywhere.
            com.galraro.sdk.model.Sale sale = mSale;
            if (sale != null) {
                sale.setTrackingNumber(trackingNumber);
            }
        }
    };

    public DialogShippingInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a three-slot array that the private constructor unpacks by index: 0
        // is the root LinearLayout, 1 the text field, 2 the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogShippingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 holds the sale and slot 1 the component,
        // matching the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.galraro.app.market.view.FormSpinner) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.shippingInfoCarrier.setTag(null);
        this.shippingInfoNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only 0x10 is enough to rebind everything, because every mask tested in
                // executeBindings (0x1d, 0x15, 0x19, 0x12, 0x10) contains 0x10.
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
        boolean variableSet = true;
        // Ids 68 and 69 are routed to the typed setters, and a wrong object type there throws
        // ClassCastException; any other id returns false.
        if (68 == variableId) {
            setSale((Sale) variable);
        }
        else if (69 == variableId) {
            setComponent((FormComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSale(@Nullable Sale Sale) {
        // The sale goes into observed slot 0, so its property notifications arrive at
        // onFieldChange; setting a new sale moves the registration to it.
        updateRegistration(0, Sale);
        this.mSale = Sale;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setComponent(@Nullable FormComponent Component) {
        updateRegistration(1, (androidx.databinding.Observable) null); // the component is a plain model here: nothing to observe
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 is the sale and 1 the component. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSale((Sale) object, fieldId);
            case 1 :
                return onChangeComponent((FormComponent) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, which sets the sale bit and refreshes both
     * fields. The ids Sale notifies with, BR.trackingNumber and BR.carrier, set only the
     * trackingNumber bit (0x4) or the carrier bit (0x8), so only the matching view rebinds.
     */
    private boolean onChangeSale(Sale Sale, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galraro.sdk.BR.trackingNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galraro.sdk.BR.carrier) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (id 0) marks the component bit; any other property id
     * returns false and triggers no rebind.
     */
    private boolean onChangeComponent(FormComponent Component, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String saleCarrier = null;
        com.galraro.sdk.model.Sale sale = mSale;
        List componentChoices = null;
        com.galraro.sdk.model.FormComponent component = mComponent;
        java.lang.String saleTrackingNumber = null;

        // 0x1d is sale, trackingNumber, carrier or initial binding (0x1|0x4|0x8|0x10), and each
        // getter inside runs only for its own bits. For example, a carrier change sets 0x8: 0x8 &
        // 0x15 is 0, so only getCarrier is called.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (((dirtyFlags & 0x15L) != 0) && (sale != null)) {
                    // read sale.trackingNumber
                    saleTrackingNumber = sale.getTrackingNumber();
                }


                if (((dirtyFlags & 0x19L) != 0) && (sale != null)) {
                    // read sale.carrier
                    saleCarrier = sale.getCarrier();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // With no component, componentChoices stays null and null is handed to setChoices.
                if (component != null) {
                    // read component.choices
                    componentChoices = component.getChoices();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.shippingInfoCarrier.setChoices(componentChoices);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the sale is null, saleCarrier stays null, so the spinner's value is set to null
            // rather than left at its old choice.
            this.shippingInfoCarrier.setValue(saleCarrier);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners read mSale each time they fire, so attaching them once is enough even
            // when the sale is swapped later.
            com.galraro.app.market.util.BindingUtils.setValueChangedListener(this.shippingInfoCarrier, shippingInfoCarriervalueAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shippingInfoNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, shippingInfoNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // When the text already matches, the adapter leaves the field unchanged, so a value
            // that came from the user's own typing is not written back into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shippingInfoNumber, saleTrackingNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sale
        flag 1 (0x2L): component
        flag 2 (0x4L): sale.trackingNumber
        flag 3 (0x8L): sale.carrier
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
