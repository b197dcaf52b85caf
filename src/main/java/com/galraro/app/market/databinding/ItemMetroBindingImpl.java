/*
 * Binds a Metro object onto a three-view layout: a root ConstraintLayout, an ImageView that gets
 * the metro's image URL and a TextView that gets its name. setMetro, or setVariable with id 72,
 * stores the metro, sets bit 0x1 in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object's lock. If the metro bit or the invalidate bit 0x2 was
 * set, it reads the metro and pushes its values into the two views. A null metro, or one with a
 * null image, gives the views null values rather than throwing.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.sdk.ui.ImageBindingUtils;

@SuppressWarnings("unchecked")
public class ItemMetroBindingImpl extends ItemMetroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the two bound views are kept from the bindings array, so executeBindings writes
     * to them without looking them up again.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMetroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 slots, one per bound view. Both static tables are null
        // because this layout has no included layouts and no extra id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMetroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is the root layout, slot 1 the image and slot 2 the name text; each view's tag is
        // set to null once it is captured.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x2 is the invalidate bit, and executeBindings treats
                // it exactly like a metro change.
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
        // 72 is the same id that setMetro passes to notifyPropertyChanged; any other id returns
        // false so the caller knows it was not handled.
        if (72 == variableId) {
            setMetro((com.galraro.sdk.model.Metro) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the metro before setting bit 0x1 under the lock, so a bind that sees the bit always
     * reads the new value; it then notifies observers and schedules the rebind.
     */
    public void setMetro(@Nullable com.galraro.sdk.model.Metro Metro) {
        this.mMetro = Metro;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a field count of 0, so no observable fields are
        // registered and there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one locked step, so a setter that runs during
            // the bind leaves its bit in mDirtyFlags for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Metro metro = mMetro;
        java.lang.String metroImageUrl = null;
        java.lang.String metroName = null;
        com.galraro.sdk.model.Image metroImage = null;

        // 0x3 covers both the metro bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (metro != null) {
                    // read metro.name
                    metroName = metro.getName();
                    // read metro.image
                    metroImage = metro.getImage();
                }
                // Checked separately because metroImage stays null both for a null metro and for a
                // metro without an image.
                if (metroImage != null) {
                    // read metro.image.url
                    metroImageUrl = metroImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every bind that passes the mask, with null values when the
            // metro or its image is missing.
            ImageBindingUtils.loadImage(this.mboundView1, metroImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, metroName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): metro
        flag 1 (0x2L): null
    flag mapping end*/
}
