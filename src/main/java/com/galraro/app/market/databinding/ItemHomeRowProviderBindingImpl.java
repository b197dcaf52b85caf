/*
 * Binds a TempRow into a horizontal product list and into the included title binding rowText. This
 * binding observes rowText as local field 0, so a change reported by the title sets bit 0x1
 * through onFieldChange. setRow sets bit 0x2 and invalidateAll sets 0x4. executeBindings pushes
 * the products and the row when either of those two bits is set, then runs the title's pending
 * bindings.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class ItemHomeRowProviderBindingImpl extends ItemHomeRowProviderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the bindings array receives the merge_home_row_title binding included in the
        // root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"merge_home_row_title"},
            new int[] {2},
            new int[] {com.galraro.app.market.R.layout.merge_home_row_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView mboundView1;

    public ItemHomeRowProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, which is rowText. bindings[0] is the
        // ConstraintLayout root and bindings[2] is the title binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galraro.app.market.databinding.MergeHomeRowTitleBinding) bindings[2]
            );
        this.constraintLayout.setTag(null);
        this.mboundView1 = (com.galraro.app.market.sdk.ui.list.product.HorizontalProductRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        // Links rowText to this binding as its parent, which is what lets this binding observe it
        // as local field 0.
        setContainedBinding(this.rowText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full refresh of this row also marks the title binding for a complete rebind.
        rowText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // The row is bit 0x2 here, because bit 0x1 is taken by rowText in this binding's flag
            // layout.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is rowText. Any other id reports no change and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRowText((com.galraro.app.market.databinding.MergeHomeRowTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowText(com.galraro.app.market.databinding.MergeHomeRowTitleBinding RowText, int fieldId) {
        // Returning true tells the binding framework the change matters and a rebind should be
        // scheduled. Any other fieldId returns false.
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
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
        List rowGetProducts = null;

        // 0x6 is the row bit 0x2 plus the full-refresh bit 0x4. The rowText bit 0x1 falls outside
        // this mask, so a title-only change is handled by executeBindingsOn at the end, not by
        // this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // read row != null
            boolean rowJavaLangObjectNull = false;



            // The null test guards getProducts. With a null row, rowGetProducts stays null and the
            // list is given null.
            rowJavaLangObjectNull = (row) != (null);
            if (rowJavaLangObjectNull) {




                // read row.products
                rowGetProducts = row.getProducts();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setData(rowGetProducts);
            // The title gets the same row reference as the list, including null.
            this.rowText.setRow(row);
        }
        // Runs the title's own pending work after setRow above, so it renders the row just
        // assigned.
        executeBindingsOn(rowText);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowText
        flag 1 (0x2L): row
        flag 2 (0x4L): null
    flag mapping end*/
}
