/*
 * Shows a label built from the query and the section label, and hands the section label to the
 * section product recycler. Setters set bits in mDirtyFlags and request a rebind. executeBindings
 * recomputes the label when either string or the initial bit is dirty, and updates the recycler
 * only when the section label or the initial bit is dirty. The toolbar and the clear button are
 * found by id alone and receive no bound values.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentSearchSectionBindingImpl extends FragmentSearchSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding tags are mapped by id: the toolbar to slot 3 and clear to slot 4,
        // the indexes the constructor casts. An array size of 5 covers slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.clear, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: sectionLabel, bit 1: query, bit 2: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSearchSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.galraro.app.market.search.SectionProductRecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Only the tagged views (label, root and recycler) have their tags cleared. The toolbar
        // and the clear button were found by id and carry no binding tag.
        this.labelQuery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the initial-bind bit, and it is included in every mask used in
                // executeBindings.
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
        // 105 selects the section label and 92 the query, the same ids the setters notify. Any
        // other id returns false.
        if (105 == variableId) {
            setSectionLabel((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionLabel(@Nullable String SectionLabel) {
        this.mSectionLabel = SectionLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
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
        java.lang.String sectionLabel = mSectionLabel;
        java.lang.String query = mQuery;
        java.lang.String labelQueryQueryInSectionLabel = null;
        java.lang.String queryInSectionLabel = null;

        // 0x7 matches any of the three bits, so a change to either string rebuilds the whole
        // label. Java concatenation writes a null operand as "null": query "shoes" with a null
        // section label gives "shoes in null".
        if ((dirtyFlags & 0x7L) != 0) {
            queryInSectionLabel = query + " in ";
            labelQueryQueryInSectionLabel = queryInSectionLabel + sectionLabel;
        }
        // This uses the same mask as the computation above, so the label is set only when a new
        // string was built. Otherwise labelQueryQueryInSectionLabel would still be null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelQuery, labelQueryQueryInSectionLabel);
        }
        // 0x5 means the section label bit or the initial bit. A query-only change (flags 0x2)
        // updates the label but leaves the recycler untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rv.setSectionLabel(sectionLabel);
        }
    }
}
