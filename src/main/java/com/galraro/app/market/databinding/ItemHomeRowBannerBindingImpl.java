/*
 * Loads the icon of a TempRow into the single ImageView that is the layout root. setRow stores the
 * row, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings loads when
 * either bit is set. A null row or a row with a null icon still triggers a load, with a null URL
 * and zero width and height.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHomeRowBannerBindingImpl extends ItemHomeRowBannerBinding {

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
    private final android.widget.ImageView mboundView0;

    public ItemHomeRowBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, at index 0, is mapped; it is both the root and the image target.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 matches mask 0x3 in executeBindings, so a load runs on the first pass
                // even before setRow is called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 99 is the id of the row variable; any other id returns false.
        if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.galraro.sdk.model.TempRow Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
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
            // Reading and clearing the flags together under the lock keeps a setRow that arrives
            // mid-pass from being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.TempRow row = mRow;

        java.lang.String iconUrl = null;
        int iconWidth = 0;
        int iconHeight = 0;
        com.galraro.sdk.model.Image icon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (row != null) {
                    // read row.icon
                    icon = row.getIcon();
                }
                // Checked separately from row, so a row without an icon leaves the URL null and
                // both sizes at 0.
                if (icon != null) {
                    // read icon.url
                    iconUrl = icon.getUrl();
                    // read icon.width
                    iconWidth = icon.getWidth();
                    // read icon.height
                    iconHeight = icon.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage takes height before width, in that order.
            com.galraro.app.market.sdk.ui.ImageBindingUtils.loadImage(this.mboundView0, iconUrl, iconHeight, iconWidth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): null
    flag mapping end*/
}
