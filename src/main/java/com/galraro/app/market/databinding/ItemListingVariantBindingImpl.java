/*
 * Shows one Property as a small variant item: a type-name text, a name text and a color swatch
 * inside a FrameLayout. setProperty and invalidateAll set dirty bits and request a rebind, and
 * executeBindings reads the property into locals and writes all four views. The swatch is visible
 * only when colorHex is non-null; in that case the name text gets an end margin equal to the dp36
 * dimension, otherwise the margin is 0 and the swatch is GONE.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ItemListingVariantBindingImpl extends ItemListingVariantBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are located by id; mapBindings fills all four slots from tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    /**
     * Color swatch; it receives the colorHex string exactly as the property returns it.
     */
    private final com.galraro.app.market.view.ColorView mboundView3;

    public ItemListingVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListingVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.galraro.app.market.view.ColorView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2, which executeBindings treats the same as a property
     * change.
     */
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

    /**
     * Only variable id 91 is handled, cast to Property; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setProperty((com.galraro.sdk.model.Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the property, sets 0x1 under the lock, notifies observers of id 91 and requests a
     * rebind; null is allowed.
     */
    public void setProperty(com.galraro.sdk.model.Property Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared atomically so a change arriving during the bind triggers
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.galraro.sdk.model.Property property = mProperty;

            java.lang.String propertyTypeName = null;
            java.lang.String propertyName = null;
            java.lang.String propertyColorHex = null;
            boolean propertyColorHexJavaLangObjectNull = false;
            int propertyColorHexEmpty = 0;
            float mboundView2AndroidDimenDp36 = 0f;


        // With a null property, all three strings stay null, so the texts are empty, the swatch is
        // hidden and the margin is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (property != null) {
                // read property.type.name
                propertyTypeName = property.getTypeName();
                // read property.colorHex
                propertyColorHex = property.getColorHex();
                // read property.name
                propertyName = property.getName();
            }


            // read property.colorHex == null
            propertyColorHexJavaLangObjectNull = (propertyColorHex == null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (propertyColorHexJavaLangObjectNull) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            // read property.colorHex == null ? View.GONE : View.VISIBLE
            propertyColorHexEmpty = (propertyColorHexJavaLangObjectNull) ? View.GONE : View.VISIBLE;
            // read property.colorHex == null ? 0 : @dimen/dp36
            mboundView2AndroidDimenDp36 = (propertyColorHexJavaLangObjectNull) ? 0f : this.mboundView2.getResources().getDimension(R.dimen.dp36);
        }
        // The margin is applied to the name text before its text is set; both come from the same
        // null check on colorHex.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, propertyTypeName);
            com.galraro.app.market.util.BindingUtils.setMarginEnd(this.mboundView2, mboundView2AndroidDimenDp36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, propertyName);
            this.mboundView3.setVisibility(propertyColorHexEmpty);
            // setColor is called even when colorHex is null and the swatch is GONE.
            this.mboundView3.setColor(propertyColorHex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
