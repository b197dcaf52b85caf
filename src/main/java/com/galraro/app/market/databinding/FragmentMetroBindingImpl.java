/*
 * Binds the metro list screen to a loading flag, an error message and a metro list, plus an
 * included progress layout held privately. Each setter sets one dirty bit and requests a rebind:
 * 0x1 is loading, 0x2 error message, 0x4 metros and 0x8 full refresh. executeBindings reads and
 * clears the mask under the lock and pushes the loading flag to the empty view and progress
 * layout. It sends the message to the empty view and the list to the empty view, recycler view and
 * progress layout, then runs the progress binding.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentMetroBindingImpl extends FragmentMetroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // As on the home screen, the root in slot 0 includes the progress layout into slot 3, and
        // the toolbar is found by id into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {3},
            new int[] {R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;

    public FragmentMetroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMetroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (com.galraro.app.market.view.EmptyStateTextView) bindings[2]
            , (com.galraro.app.market.local.MetroRecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        this.empty.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progress binding is kept private here rather than exposed on FragmentMetroBinding.
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[3];
        setContainedBinding(this.mboundView01);
        this.rv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Refreshes the included progress binding too, since this mask does not cover it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            // Unknown ids return false; a value of the wrong type for id 67, 41 or 73 throws
            // ClassCastException.
            setLoading((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (73 == variableId) {
            setMetros((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setMetros(@Nullable java.util.List Metros) {
        this.mMetros = Metros;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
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
        java.lang.Boolean loading = mLoading;
        java.lang.String errorMessage = mErrorMessage;
        java.util.List metros = mMetros;
        boolean isLoading = false;
        boolean loadedIncludeProgressListboolean = false;
        java.util.List includeProgressListmetros = null;

        if ((dirtyFlags & 0x9L) != 0) {

            // safeUnbox turns a null Boolean into false. For example, a loading flag never set
            // gives isLoading false and so setLoaded(true).
            isLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            loadedIncludeProgressListboolean = androidx.databinding.ViewDataBinding.safeUnbox(!isLoading);
        }
        // 0xc is metros or full refresh; a null list leaves the progress list null as well.
        if ((dirtyFlags & 0xcL) != 0) {

            if (metros != null) {
                // read metros
                includeProgressListmetros = metros;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.empty.setLoading(isLoading);
            this.mboundView01.setLoaded(loadedIncludeProgressListboolean);
        }
        // Only an error message change (0x2) or a full refresh (0x8) pushes the message, so a new
        // loading value leaves the text alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.empty.setErrorMessage(errorMessage);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.empty.setLoadedObject(metros);
            this.rv.setList(metros);
            this.mboundView01.setList(includeProgressListmetros);
            this.rv.setList(metros);
        }
        // Runs the progress binding after setLoaded and setList above, so it binds the new values
        // in the same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
