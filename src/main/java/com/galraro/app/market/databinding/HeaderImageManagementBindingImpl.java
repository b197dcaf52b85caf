/*
 * Chooses the header's instruction text from two boolean modes. Each setter records its mode, sets
 * a dirty bit and schedules a rebind. executeBindings later snapshots and clears the bits, picks
 * one of three string resources and writes it into the single text view, which is also the layout
 * root. Bit 0x1 marks reorderMode, 0x2 marks deleteMode and 0x4 marks a full refresh, while higher
 * bits record which branch of each condition was taken.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;

public class HeaderImageManagementBindingImpl extends HeaderImageManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderImageManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, because the root TextView is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private HeaderImageManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.instructions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls inside the 0x7 mask, so every branch of
                // executeBindings runs on the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // reorderMode
        if (96 == variableId) {
            // The cast unboxes to boolean, so a null or non-Boolean value throws instead of being
            // ignored.
            setReorderMode((boolean) variable);
        }
        // deleteMode
        else if (33 == variableId) {
            setDeleteMode((boolean) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setReorderMode(boolean ReorderMode) {
        this.mReorderMode = ReorderMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable dispatches here. It then schedules
        // executeBindings rather than touching the view now.
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setDeleteMode(boolean DeleteMode) {
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setter running during the rebind sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean reorderMode = mReorderMode;
        boolean deleteMode = mDeleteMode;
        java.lang.String instructionsText = null;
        java.lang.String deleteModeText = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Bits 0x40 and 0x20 record reorderMode true and false. The delete-mode text is
                // only computed on the false branch.
                if (reorderMode) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Example: reorderMode false and deleteMode true sets 0x20 then 0x10 and yields
        // manage_photos_mode_delete. With reorderMode true this block is skipped and
        // deleteModeText stays null.
        if ((dirtyFlags & 0x20L) != 0) {

                if ((dirtyFlags & 0x20L) != 0) {
                    if (deleteMode) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read deleteMode ? manage_photos_mode_delete : manage_photos_select_mode
                deleteModeText = deleteMode ? instructions.getResources().getString(R.string.manage_photos_mode_delete) : instructions.getResources().getString(R.string.manage_photos_select_mode);
        }
        // Reorder mode takes precedence: with both modes true, the reorder string is shown.
        if ((dirtyFlags & 0x7L) != 0) {

                // read reorderMode ? manage_photos_mode_reorder : deleteModeText
                instructionsText = reorderMode ? instructions.getResources().getString(R.string.manage_photos_mode_reorder) : deleteModeText;
        }
        // The text is rewritten whenever any input bit is set, even if the resulting string is
        // unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.instructions, instructionsText);
        }
    }
}
