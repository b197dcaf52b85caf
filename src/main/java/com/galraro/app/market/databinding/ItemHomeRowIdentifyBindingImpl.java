/*
 * Wires a click on the device layout to a PassThroughListener. The constructor creates one
 * OnClickListener callback with source id 1, and executeBindings attaches it to device on a full
 * pass (bit 0x4). At click time the callback reads the current listener field, so changing the
 * listener needs no re-attach. Views with ids are found through sViewsWithIds and handed to the
 * base constructor.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ItemHomeRowIdentifyBindingImpl extends ItemHomeRowIdentifyBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids land at the given indexes of the mapped array; index 0 (the card
        // root) and index 1 (device) are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ItemHomeRowIdentifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5: the card root, device, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowIdentifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.device.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so the click listener is attached
                // only after invalidation, which the constructor performs.
                mDirtyFlags = 0x4L;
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
        // Ids 99 and 80 map to row and passThroughListener; other ids return false.
        if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else if (80 == variableId) {
            setPassThroughListener((com.galraro.app.market.sdk.ui.listener.PassThroughListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.galraro.sdk.model.TempRow Row) {
        this.mRow = Row;
    }
    public void setPassThroughListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            // This bit reaches no view update in executeBindings; the new listener takes effect
            // because the click callback reads the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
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
        if ((dirtyFlags & 0x4L) != 0) {

            // The same callback object is attached on each full pass.
            this.device.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once, so the null check and the call see the same listener.
        com.galraro.app.market.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;


        // With no listener set, a click does nothing; otherwise the listener receives the clicked
        // view's id, here the id of device.
        if (passThroughListener != null) {

            if (callbackArg_0 != null) {
                passThroughListener.onViewClicked(callbackArg_0.getId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): passThroughListener
        flag 2 (0x4L): null
    flag mapping end*/
}
