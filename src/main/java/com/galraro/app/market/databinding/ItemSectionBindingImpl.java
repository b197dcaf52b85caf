/*
 * Binds one browse model to a tile: its name into a TextView, its image url into an ImageView and
 * its background value onto a plain view. setBrowse stores the model, sets bit 0x1 and requests a
 * rebind. executeBindings reads the fields, checking each link for null, then hands them to
 * BindingUtils helpers and the standard setText adapter.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSectionBindingImpl extends ItemSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a new browse model and 0x2 a full rebind; the all-ones start value is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, the background view at 1, the image at 2 and the name at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2, so the first pass binds the still-null model and gives every helper
        // null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 matches the id notified by setBrowse; any other id returns false.
        if (9 == variableId) {
            setBrowse((com.galraro.sdk.model.Browse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrowse(@Nullable com.galraro.sdk.model.Browse Browse) {
        this.mBrowse = Browse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps any raised during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Browse browse = mBrowse;
        java.lang.String browseName = null;
        java.lang.String imageUrl = null;
        com.galraro.sdk.model.Image imageGetImage = null;
        java.lang.String browseBackground = null;

        // A null browse leaves name, background and url null; a browse with no image still leaves
        // the url null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (browse != null) {
                    // read browse.name
                    browseName = browse.getName();
                    // read browse.background
                    browseBackground = browse.getBackground();
                    // read browse.image
                    imageGetImage = browse.getImage();
                }


                if (imageGetImage != null) {
                    // read browse.image.url
                    imageUrl = imageGetImage.getUrl();
                }
        }
        // Same mask as above, so a model change or a full rebind rewrites all three views
        // together, nulls included.
        if ((dirtyFlags & 0x3L) != 0) {

            com.galraro.app.market.util.BindingUtils.loadGreenImage(this.image, imageUrl);
            com.galraro.app.market.util.BindingUtils.setBackgroundColor(this.mboundView1, browseBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, browseName);
        }
    }
}
