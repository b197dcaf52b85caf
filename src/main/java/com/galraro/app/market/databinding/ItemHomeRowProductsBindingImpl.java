/*
 * Binds a TempRow into a horizontal product list and into an included title binding, and binds a
 * product-selection listener into the list. The setters record a dirty bit and request a rebind.
 * executeBindings copies and clears the bits, reads the row's products only when the row bit or
 * the full-refresh bit is set, and forwards just those changes. The included title binding is
 * invalidated, checked for pending work and executed along with this binding, so the title and the
 * list stay in step.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class ItemHomeRowProductsBindingImpl extends ItemHomeRowProductsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the three binding slots. Index 0, the root, includes the
        // merge_home_row_title layout, and that layout's binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"merge_home_row_title"},
            new int[] {2},
            new int[] {com.galraro.app.market.R.layout.merge_home_row_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView mboundView1;
    @NonNull
    private final com.galraro.app.market.databinding.MergeHomeRowTitleBinding mboundView0;

    public ItemHomeRowProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the horizontal list and 2 is the included
        // title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.galraro.app.market.databinding.MergeHomeRowTitleBinding) bindings[2];
        // Registers the title binding as a child of this binding, so that it can be driven from
        // this binding's rebinds.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh of this row also refreshes the
        // title.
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
        // Pending work in the title binding counts as pending for this row too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener) variable);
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
    public void setListener(@Nullable com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener Listener) {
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
        // The row is read only inside the masked block below. When that block is skipped, the null
        // value here is never used, because the block that consumes it has the same mask.
        com.galraro.sdk.model.TempRow _currentRow = null;
        com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener listener = mListener;
        List rowGetProducts = null;

        // 0x5 is the row bit 0x1 plus the full-refresh bit 0x4. A listener-only change, 0x2, skips
        // reading the row entirely.
        if ((dirtyFlags & 0x5L) != 0) {
            // read row
            _currentRow = mRow;
                if (_currentRow != null) {
                    // read row.products
                    rowGetProducts = _currentRow.getProducts();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The title receives the row even when it is null, so a cleared row also clears the
            // title's source.
            this.mboundView0.setRow(_currentRow);
            this.mboundView1.setData(rowGetProducts);
        }
        // 0x6 is the listener bit 0x2 plus the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setListener(listener);
        }
        // Runs the title binding's pending work in this same pass, after setRow, so the title
        // draws from the row that was just assigned.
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
