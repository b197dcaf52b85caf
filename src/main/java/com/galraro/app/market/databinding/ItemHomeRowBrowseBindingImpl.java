/*
 * Binds a browse row: a LinearLayout root that includes the merge_home_row_title layout and holds
 * a HomeBrowseRecyclerView. The row goes both to the included title binding and, as its browse
 * items, to the recycler view; the listener goes only to the recycler view. Invalidation and
 * pending checks reach into the included binding. executeBindings ends by running that binding's
 * own pending work, so the title updates in the same pass.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener;
import com.galraro.sdk.model.TempRow;

public class ItemHomeRowBrowseBindingImpl extends ItemHomeRowBrowseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Registers merge_home_row_title as included inside view 0, with its binding stored at
        // slot 2 of the three mapped slots.
        sIncludes.setIncludes(0, 
            new String[] {"merge_home_row_title"},
            new int[] {2},
            new int[] {R.layout.merge_home_row_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.galraro.app.market.view.HomeBrowseRecyclerView mboundView1;
    @Nullable
    private final com.galraro.app.market.databinding.MergeHomeRowTitleBinding mboundView0;

    public ItemHomeRowBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // setContainedBinding ties the included binding to this one, so its rebind requests are
        // routed through this binding.
        this.mboundView0 = (com.galraro.app.market.databinding.MergeHomeRowTitleBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.galraro.app.market.view.HomeBrowseRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full pass refreshes the title even if its
        // own variables have not changed.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 99 and 63 map to row and listener; other ids return false.
            if (99 == variableId) {
                setRow((com.galraro.sdk.model.TempRow) variable);
            }
            else if (63 == variableId) {
                setListener((com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setRow(@Nullable TempRow Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setListener(@Nullable OnBrowseItemSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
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
        com.galraro.sdk.model.TempRow row = mRow;
        com.galraro.app.market.sdk.ui.listener.OnBrowseItemSelectedListener listener = mListener;
        java.util.List rowBrowseItems = null;

        // Mask 0x5 means the row changed or a full pass; a null row leaves the browse items null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (row != null) {
                    // read row.browseItems
                    rowBrowseItems = row.getBrowseItems();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The included binding gets the whole row; the recycler view gets only its browse
            // items.
            this.mboundView0.setRow(row);
            this.mboundView1.setItems(rowBrowseItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Runs after setRow above, so the title binding applies the row it just received within
        // this same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
