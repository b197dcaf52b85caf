/*
 * Shows a ListingDeprecated's condition: a ValidItemTextView marked valid only when the listing is
 * neither rooted nor unlocked, two views shown for a refurbished listing, and a damage description
 * with a companion view hidden when empty. setData and invalidateAll set a bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits, reads the listing once, and
 * writes all five child views in one block.
 */
package com.galraro.app.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.view.ValidItemTextView;
import com.galraro.sdk.model.ListingDeprecated;

public class StubListingConditionBindingImpl extends StubListingConditionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is mapped by id alone; every slot holds the root or a view with a bound value.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final ValidItemTextView mboundView1;
    private final View mboundView2;
    private final TextView mboundView3;
    private final View mboundView4;
    private final TextView mboundView5;
    // dirty flag
    private long mDirtyFlags = -1;

    public StubListingConditionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StubListingConditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the listing is never registered for change notifications, so a change
        // inside the same object shows only after another setData or invalidateAll.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ValidItemTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 from setData and 0x2 from invalidateAll are the only ones stored in
            // mDirtyFlags, and both fall in the single mask 0x3, so either causes a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 79 is the data variable; any other id returns false.
        if (79 == variableId) {
            setData((ListingDeprecated) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(ListingDeprecated Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setData during this pass schedules
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataRooted = false;
        int dataRefurbishedViewGONEViewVISIBLE = 0;
        boolean dataRefurbished = false;
        boolean dataUnlocked = false;
        boolean dataDescriptionDamageIsEmpty = false;
        boolean dataRootedFalseNotDataUnlocked = false;
        int dataDescriptionDamageIsEmptyViewGONEViewVISIBLE = 0;
        ListingDeprecated data = mData;
        java.lang.String dataDescriptionDamage = null;


        // With a null listing every flag stays false and the damage text stays null, so the
        // refurbished and damage views are GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.refurbished
                dataRefurbished = data.isRefurbished();
                // read data.rooted
                dataRooted = data.isRooted();
                // read data.descriptionDamage
                dataDescriptionDamage = data.getDescriptionDamage();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataRefurbished) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x4 on the local copy records that the listing is not rooted; only then is
                // unlocked read below, so a rooted listing never has that property read.
                if (dataRooted) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read data.refurbished ? View.VISIBLE : View.GONE
            dataRefurbishedViewGONEViewVISIBLE = ((dataRefurbished) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read TextUtils.isEmpty(data.descriptionDamage)
            dataDescriptionDamageIsEmpty = TextUtils.isEmpty(dataDescriptionDamage);
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDescriptionDamageIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(data.descriptionDamage) ? View.GONE : View.VISIBLE
            dataDescriptionDamageIsEmptyViewGONEViewVISIBLE = ((dataDescriptionDamageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x4L) != 0) {


            if (data != null) {
                // read data.unlocked
                dataUnlocked = data.isUnlocked();
            }
        }

        // Rooted gives false; not rooted and unlocked gives false; not rooted and not unlocked
        // gives true. A null listing leaves both flags false, takes the last path and is shown as
        // valid.
        if ((dirtyFlags & 0x3L) != 0) {


            // read data.rooted ? false : !data.unlocked
            dataRootedFalseNotDataUnlocked = dataRooted ? false : !dataUnlocked;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setValid(dataRootedFalseNotDataUnlocked);
            // mboundView2 and mboundView3 share the refurbished visibility, so both appear or
            // vanish together.
            this.mboundView2.setVisibility(dataRefurbishedViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(dataRefurbishedViewGONEViewVISIBLE);
            // The damage text and its companion view share one visibility, so a null or empty
            // damage string hides both.
            this.mboundView4.setVisibility(dataDescriptionDamageIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView5, dataDescriptionDamage);
            this.mboundView5.setVisibility(dataDescriptionDamageIsEmptyViewGONEViewVISIBLE);
        }
    }
}
