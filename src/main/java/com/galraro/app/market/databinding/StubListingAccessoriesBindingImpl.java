/*
 * Shows which accessories an Accessories value reports, using seven ValidItemTextView rows that
 * are each visible and marked valid only when their flag is true. A description TextView and a
 * plain View at slot 8 are hidden together when the description is null or empty. setData stores
 * the value, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes the bits under the lock, and if either bit is set it recomputes and applies every row at
 * once, because all outputs share the 0x3 mask.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StubListingAccessoriesBindingImpl extends StubListingAccessoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView1;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView2;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView3;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView4;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView5;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView6;
    @NonNull
    private final com.galraro.app.market.view.ValidItemTextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public StubListingAccessoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: 0 is the LinearLayout root, 1 to 7 are the accessory rows, 8 is a
        // plain View and 9 is the description TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StubListingAccessoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 the Accessories value is not observed, so changes inside
        // it appear only after setData or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galraro.app.market.view.ValidItemTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galraro.app.market.view.ValidItemTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galraro.app.market.view.ValidItemTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galraro.app.market.view.ValidItemTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galraro.app.market.view.ValidItemTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.galraro.app.market.view.ValidItemTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galraro.app.market.view.ValidItemTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass applies
        // every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the single apply block tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from setData or invalidateAll until executeBindings clears the bits.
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
        if (79 == variableId) {
            setData((com.galraro.sdk.model.Accessories) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same object again still marks bit 0x1 and re-applies every row.
     */
    public void setData(@Nullable com.galraro.sdk.model.Accessories Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps a setData made during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Accessories data = mData;
        boolean dataUsbCable = false;
        int mboundView9AndroidVisibleDataDescriptionIsEmptyDataDescriptionViewGONEDataDescriptionViewVISIBLE = 0;
        boolean dataAcAdapter = false;
        boolean dataCarCharger = false;
        boolean dataMicroSd = false;
        boolean dataMoreAccessories = false;
        boolean dataOriginalBox = false;
        boolean dataDescriptionIsEmpty = false;
        java.lang.String dataDescription = null;
        boolean dataHeadphones = false;
        int mboundView1AndroidVisibleDataOriginalBoxViewGONEViewVISIBLE = 0;
        int mboundView3AndroidVisibleDataAcAdapterViewGONEViewVISIBLE = 0;
        int mboundView5AndroidVisibleDataMicroSdViewGONEViewVISIBLE = 0;
        int mboundView2AndroidVisibleDataUsbCableViewGONEViewVISIBLE = 0;
        int mboundView4AndroidVisibleDataCarChargerViewGONEViewVISIBLE = 0;
        int mboundView6AndroidVisibleDataHeadphonesViewGONEViewVISIBLE = 0;
        int mboundView7AndroidVisibleDataMoreAccessoriesViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With data null every flag stays false and the description stays null, so all seven
            // rows become View.GONE and the slot 8 and slot 9 views are hidden.
            if (data != null) {
                // read data.usbCable
                dataUsbCable = data.getUsbCable();
                // read data.acAdapter
                dataAcAdapter = data.getAcAdapter();
                // read data.microSd
                dataMicroSd = data.getMicroSd();
                // read data.carCharger
                dataCarCharger = data.getCarCharger();
                // read data.moreAccessories
                dataMoreAccessories = data.getMoreAccessories();
                // read data.originalBox
                dataOriginalBox = data.getOriginalBox();
                // read data.description
                dataDescription = data.getDescription();
                // read data.headphones
                dataHeadphones = data.getHeadphones();
            }
            // These checks only set branch bits in the local copy, one pair per flag, and they
            // never reach mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUsbCable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAcAdapter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMicroSd) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCarCharger) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataMoreAccessories) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataOriginalBox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHeadphones) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read data.usbCable ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibleDataUsbCableViewGONEViewVISIBLE = ((dataUsbCable) ? (View.VISIBLE) : (View.GONE));
                // read data.acAdapter ? View.VISIBLE : View.GONE
                mboundView3AndroidVisibleDataAcAdapterViewGONEViewVISIBLE = ((dataAcAdapter) ? (View.VISIBLE) : (View.GONE));
                // read data.microSd ? View.VISIBLE : View.GONE
                mboundView5AndroidVisibleDataMicroSdViewGONEViewVISIBLE = ((dataMicroSd) ? (View.VISIBLE) : (View.GONE));
                // read data.carCharger ? View.VISIBLE : View.GONE
                mboundView4AndroidVisibleDataCarChargerViewGONEViewVISIBLE = ((dataCarCharger) ? (View.VISIBLE) : (View.GONE));
                // read data.moreAccessories ? View.VISIBLE : View.GONE
                mboundView7AndroidVisibleDataMoreAccessoriesViewGONEViewVISIBLE = ((dataMoreAccessories) ? (View.VISIBLE) : (View.GONE));
                // read data.originalBox ? View.VISIBLE : View.GONE
                mboundView1AndroidVisibleDataOriginalBoxViewGONEViewVISIBLE = ((dataOriginalBox) ? (View.VISIBLE) : (View.GONE));


                // read data.description == null || data.description.isEmpty()
                dataDescriptionIsEmpty = (dataDescription) == (null) || dataDescription.isEmpty();


                // read data.headphones ? View.VISIBLE : View.GONE
                mboundView6AndroidVisibleDataHeadphonesViewGONEViewVISIBLE = ((dataHeadphones) ? (View.VISIBLE) : (View.GONE));
            // A null or empty description hides slots 8 and 9, while any non-empty text such as
            // "Includes manual" shows both.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDescriptionIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read data.description == null || data.description.isEmpty() ? View.GONE : View.VISIBLE
                mboundView9AndroidVisibleDataDescriptionIsEmptyDataDescriptionViewGONEDataDescriptionViewVISIBLE = ((dataDescriptionIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Rows are applied in this order: 1 originalBox, 2 usbCable, 3 acAdapter, 4 carCharger, 5
        // microSd, 6 headphones, 7 moreAccessories.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1AndroidVisibleDataOriginalBoxViewGONEViewVISIBLE);
            // setValid receives the same boolean that sets the row's visibility, so a shown row is
            // passed true and a hidden one false.
            this.mboundView1.setValid(dataOriginalBox);
            this.mboundView2.setVisibility(mboundView2AndroidVisibleDataUsbCableViewGONEViewVISIBLE);
            this.mboundView2.setValid(dataUsbCable);
            this.mboundView3.setVisibility(mboundView3AndroidVisibleDataAcAdapterViewGONEViewVISIBLE);
            this.mboundView3.setValid(dataAcAdapter);
            this.mboundView4.setVisibility(mboundView4AndroidVisibleDataCarChargerViewGONEViewVISIBLE);
            this.mboundView4.setValid(dataCarCharger);
            this.mboundView5.setVisibility(mboundView5AndroidVisibleDataMicroSdViewGONEViewVISIBLE);
            this.mboundView5.setValid(dataMicroSd);
            this.mboundView6.setVisibility(mboundView6AndroidVisibleDataHeadphonesViewGONEViewVISIBLE);
            this.mboundView6.setValid(dataHeadphones);
            this.mboundView7.setVisibility(mboundView7AndroidVisibleDataMoreAccessoriesViewGONEViewVISIBLE);
            this.mboundView7.setValid(dataMoreAccessories);
            // The slot 8 view reuses the description's visibility value, so it appears and
            // disappears together with the description text.
            this.mboundView8.setVisibility(mboundView9AndroidVisibleDataDescriptionIsEmptyDataDescriptionViewGONEDataDescriptionViewVISIBLE);
            this.mboundView9.setVisibility(mboundView9AndroidVisibleDataDescriptionIsEmptyDataDescriptionViewGONEDataDescriptionViewVISIBLE);
            // The text is set even when the view is hidden, and a null description is handed to
            // the adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !data.acAdapter
        flag 3 (0x8L): data.acAdapter
        flag 4 (0x10L): !data.microSd
        flag 5 (0x20L): data.microSd
        flag 6 (0x40L): !data.usbCable
        flag 7 (0x80L): data.usbCable
        flag 8 (0x100L): !data.moreAccessories
        flag 9 (0x200L): data.moreAccessories
        flag 10 (0x400L): !data.originalBox
        flag 11 (0x800L): data.originalBox
        flag 12 (0x1000L): data.description not empty
        flag 13 (0x2000L): data.description empty
        flag 14 (0x4000L): !data.carCharger
        flag 15 (0x8000L): data.carCharger
        flag 16 (0x10000L): !data.headphones
        flag 17 (0x20000L): data.headphones
    flag mapping end*/
}
