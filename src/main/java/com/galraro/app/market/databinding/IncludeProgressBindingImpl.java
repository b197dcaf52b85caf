/*
 * Decides from a list, an object and a loaded flag whether the progress bar and the empty text are
 * shown. The setters store a value, set dirty bit 0x1, 0x2 or 0x4 and schedule a rebind, while
 * invalidateAll sets 0x8. executeBindings snapshots the bits, derives the conditions and records
 * each branch in higher bits. It then updates only the views whose inputs changed: progress on any
 * bit in 0xf, and empty only on a list change or full refresh (0xc).
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeProgressBindingImpl extends IncludeProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The layout has two top-level views, so mapping starts from an array of roots. Progress takes
     * slot 0, empty takes slot 1, and roots[0] becomes the base root.
     */
    public IncludeProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private IncludeProgressBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[0]
            );
        this.empty.setTag(null);
        this.progress.setTag(null);
        // Tags every root so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // loaded
        if (66 == variableId) {
            // The unboxing cast throws on a null or non-Boolean argument.
            setLoaded((boolean) variable);
        }
        // object
        else if (76 == variableId) {
            setObject((java.lang.Object) variable);
        }
        // list
        else if (62 == variableId) {
            setList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoaded(boolean Loaded) {
        this.mLoaded = Loaded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setObject(@Nullable Object Object) {
        this.mObject = Object;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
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
        boolean loaded = mLoaded;
        java.lang.Object object = mObject;
        java.util.List list = mList;
        boolean listNull = false;
        boolean listNullObjectNull = false;
        boolean listEmpty = false;
        int emptyVisibility = View.VISIBLE;
        boolean progressShown = false;
        int progressVisibility = View.VISIBLE;

        // On a full refresh or any input change, listNull is computed once and its branch
        // recorded. Bits 0x200/0x100 feed the progress decision and 0x800/0x400 feed the
        // empty-text decision.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read list == null
                    listNull = (list) == (null);
            if ((dirtyFlags & 0xfL) != 0) {
                if (listNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (listNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Object nullness matters only when the list is null, since the progress bar needs both to
        // be missing.
        if ((dirtyFlags & 0x200L) != 0) {

                // read object == null
                listNullObjectNull = (object) == (null);
        }
        // Example: an empty list gives listEmpty true, bit 0x2000 and emptyVisibility VISIBLE. A
        // list of three items gives GONE.
        if ((dirtyFlags & 0x400L) != 0) {

                // read list.size() == 0
                listEmpty = ((list != null) ? list.size() : 0) == 0;
            if ((dirtyFlags & 0x400L) != 0) {
                if (listEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                emptyVisibility = (listEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // progress is only shown while both list and object are missing
                if (!listNull) {
                        listNullObjectNull = false;
                }
            if ((dirtyFlags & 0xfL) != 0) {
                if (listNullObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
                listNullObjectNull = false;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null list hides the empty text, so only a non-null list of size 0 shows it.
                if (listNull) {
                        emptyVisibility = View.GONE;
                }
        }
        else {
                emptyVisibility = View.VISIBLE;
        }
        // Example: list null, object null and loaded false set 0x200 and 0x80, giving
        // progressShown true and a visible progress bar. With loaded true the bar is hidden.
        if ((dirtyFlags & 0x80L) != 0) {

                // read loaded == false
                progressShown = !loaded;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Any case other than list and object both null forces the progress bar hidden,
                // whatever loaded says.
                if (!listNullObjectNull) {
                        progressShown = false;
                }
            if ((dirtyFlags & 0xfL) != 0) {
                if (progressShown) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (!progressShown) {
                        progressVisibility = View.GONE;
                }
        }
        // Setting only the object or the loaded flag leaves the empty view untouched, since its
        // visibility depends on the list alone.
        if ((dirtyFlags & 0xcL) != 0) {
            this.empty.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.progress.setVisibility(progressVisibility);
        }
    }
}
