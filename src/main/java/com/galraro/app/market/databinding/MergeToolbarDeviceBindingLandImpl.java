/*
 * Landscape variant that shows the product's name as the toolbar title instead of loading an
 * image. It accepts only the product variable and records its change in bit 0x1 of the dirty mask.
 * executeBindings clears the mask under the lock and writes the title when bit 0x1 or the 0x2
 * invalidation bit is set. The constructor's invalidateAll makes the first pass run even when no
 * product has been set.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MergeToolbarDeviceBindingLandImpl extends MergeToolbarDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public MergeToolbarDeviceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, both found by tag since no ids are mapped: 0 is the collapsing toolbar and 1
        // the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MergeToolbarDeviceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has no device image, so that inherited field stays null for this variant.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , null
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.collapsingToolbar.setTag(null);
        this.iconToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, including the device variable that the portrait layout
        // accepts.
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Product product = mProduct;
        java.lang.String productName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves the name null, so the title is cleared rather than kept.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The inherited field named iconToolbar holds the MaterialToolbar from slot 1.
            this.iconToolbar.setTitle(productName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
