/*
 * Binds a title and a list of rows to the toolbar, the home recycler and the included progress
 * layout. Setters set bits in mDirtyFlags and request a rebind. executeBindings shows "Browse"
 * when the title is null, gives the same rows list to both the progress binding and the recycler,
 * and then runs the progress binding's own pending work. invalidateAll and hasPendingBindings also
 * reach the progress binding, so the parent and the included layout refresh and report as one
 * unit.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSectionHomeBindingImpl extends FragmentSectionHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 4 slots to match the binding array. The entry for the root (index
        // 0) says the include_progress layout fills slot 3, which the constructor casts to
        // IncludeProgressBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {3},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // bit 0: progress, bit 1: title, bit 2: rows, bit 3: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSectionHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSectionHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the progress binding. Its changes arrive
        // through onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[3]
            , (com.galraro.app.market.home.HomeRecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are tied to this
        // binding's lifecycle.
        setContainedBinding(this.progress);
        this.rv.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the initial-bind bit. Bits 0 to 2 are progress, title and rows.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so that on the first pass both this layout and
        // the progress layout bind all their values.
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (100 == variableId) {
            setRows((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setRows(@Nullable java.util.List Rows) {
        this.mRows = Rows;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progress binding reserved by the constructor's field count
                // of 1.
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(IncludeProgressBinding Progress, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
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
        String title = mTitle;
        java.util.List rows = mRows;
        boolean titleNull = false;
        java.lang.String browseTitle = null;

        // 0xa is the title bit (0x2) or the initial bit (0x8). A rows-only change (flags 0x4)
        // skips this block, so browseTitle stays null and the toolbar is not touched below.
        if ((dirtyFlags & 0xaL) != 0) {
                titleNull = (title) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(titleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // fall back to "Browse" when no title is set
                    browseTitle = ((titleNull) ? ("Browse") : (title));
        }
        // 0xc is the rows bit or the initial bit. The same list object, which may be null, goes to
        // both the progress binding and the recycler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progress.setList(rows);
            this.rv.setData(rows);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(browseTitle);
        }
        // Runs after setList so the progress layout reflects the new rows in this same pass rather
        // than in a later frame.
        executeBindingsOn(progress);
    }
}
