/*
 * Binds a single title string to the toolbar, showing "Browse" when the title is null. setTitle
 * sets bit 0 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then sets the toolbar title when the title bit or the initial-bind bit is present. The recycler
 * is located by id and receives no bound value.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentSectionProductsBindingImpl extends FragmentSectionProductsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler has no binding tag, so it is mapped by id to slot 2. The toolbar comes from
        // its tag in slot 1, and the array holds 3 slots.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // bit 0: title, bit 1: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSectionProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSectionProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.app.market.search.SectionProductRecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the initial-bind bit, so this one value selects the toolbar binding on
                // the first pass.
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
        // 116 is the title variable id, the same id setTitle notifies. Any other id returns false.
        if (116 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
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
        java.lang.String title = mTitle;
        java.lang.String browseTitle = null;
        boolean titleNull = false;

        // 0x3 means the title bit or the initial bit. For example, setTitle(null) leaves flags
        // 0x1, titleNull becomes true, and the toolbar gets "Browse".
        if ((dirtyFlags & 0x3L) != 0) {
                titleNull = (title) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // fall back to "Browse" when no title is set
                browseTitle = ((titleNull) ? ("Browse") : (title));
        }
        // The same mask as the block above, so browseTitle has always been computed before it is
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setTitle(browseTitle);
        }
    }
}
