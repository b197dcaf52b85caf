/*
 * Writes one attribute string onto the root TextView. setAttribute stores the string and sets bit
 * 0x1, invalidateAll sets 0x2, and both schedule a pass. executeBindings swaps the bits out under
 * the lock and writes the text when either bit is set.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the item_condition_detail layout: the attribute's text on the root TextView.
 */
public class ItemConditionDetailBindingImpl extends ItemConditionDetailBinding {
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemConditionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root is itself the bound TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemConditionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright; 0x2 & 0x3 is nonzero, so the next pass writes the text
            // whatever else was pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first pass, because the constructor's
            // invalidateAll leaves 0x2 set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.galraro.app.market.BR.attribute == variableId) {
            setAttribute((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttribute(@Nullable String Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galraro.app.market.BR.attribute);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so an attribute set after this keeps
            // its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null attribute is passed on as null text.
            TextViewBindingAdapter.setText(this.mboundView0, mAttribute);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attribute
        flag 1 (0x2L): invalidateAll
    */
}
