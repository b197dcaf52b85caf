/*
 * Binds a device-info row: a text string and an integer string-resource id are written into the
 * two text views inside a root frame layout. Each setter stores its value, sets its own bit in
 * mDirtyFlags under the object lock, raises a property change and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them and updates only the views
 * whose bits are set. Bit 0x1 marks the info text, 0x2 the title, and 0x4 is the full-refresh bit
 * that invalidateAll sets and that both view checks include.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemDeviceInfoBindingImpl extends ItemDeviceInfoBinding  {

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
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the three views in slots 0 to 2 from the inflated root; no ids or included
        // layouts are looked up because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tag on each bound view is cleared once the view has been resolved into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so both text views are filled from the initial field
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough, because the info
                // check uses mask 0x5 and the title check uses 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken; a null
        // passed for id 104 throws a NullPointerException when it is unboxed to int.
        if (87 == variableId) {
            setInfo((String) variable);
        }
        else if (104 == variableId) {
            setTitle((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable String Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setTitle(int Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String info = mInfo;
        int title = mTitle;
        boolean titleZero = false;
        String titleString = null;
        String titleValue = null;

        // Mask 0x6 means the title or a full refresh changed. Example: setTitle(0) makes titleZero
        // true, so bit 0x10 is added, no resource lookup runs and the second text view is set to
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
            // a title of 0 means there is no string resource to show
            titleZero = title == 0;
            if ((dirtyFlags & 0x6L) != 0) {
                if (titleZero) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Only reached for a non-zero title; the id is resolved with the root view's context,
            // and getString throws if the id names no string resource.
            titleString = getRoot().getContext().getString(title);
        }
        if ((dirtyFlags & 0x6L) != 0 && !titleZero) {
            titleValue = titleString;
        }
        // 0x5 is the info bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, info);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, titleValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
