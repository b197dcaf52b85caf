/*
 * Binds the home screen layout to two variables, a loading state and a list of rows, and to an
 * included progress layout. Each setter stores its value, sets one bit in a shared dirty mask and
 * requests a rebind. executeBindings then reads and clears that mask under the lock and pushes
 * only the affected values into the empty-state view, the progress binding and the recycler view.
 * Bit 0x2 marks the loading state, 0x4 the rows, 0x8 a full refresh and 0x1 a change reported by
 * the progress binding. Bits 0x10 and 0x20 are set only inside executeBindings.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has five bound slots; slot 0, the root, includes the progress layout, whose
        // binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {3},
            new int[] {R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by its id rather than by a binding tag and is stored in slot 4.
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included progress binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.galraro.app.market.view.EmptyStateTextView) bindings[2]
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[3]
            , (com.galraro.app.market.home.HomeRecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.empty.setTag(null);
        // Links the included progress binding to this one; its own bindings run at the end of each
        // executeBindings pass.
        setContainedBinding(this.progress);
        this.recyclerview.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first bind pushes every value, even ones never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is in every mask that executeBindings tests, so
                // other bits would add nothing, and this also replaces the initial all-ones value.
                mDirtyFlags = 0x8L;
        }
        // Refreshes the included progress binding too, since this mask does not cover its state.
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
        // Pending work in the included progress binding counts as pending here.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 68 and 100 are the same ids the matching setters pass to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable is not for this layout. A value
        // of the wrong type throws ClassCastException.
        if (68 == variableId) {
            setLoadingState((com.galraro.sdk.network.error.LoadingState) variable);
        }
        else if (100 == variableId) {
            setRows((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable com.galraro.sdk.network.error.LoadingState LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears the
            // mask under the same lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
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
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding Progress, int fieldId) {
        switch (fieldId) {
            // Marks the progress binding as changed; returning true tells the caller the change
            // was taken.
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
            // Copying and then zeroing the mask in one locked step means a setter that runs during
            // binding leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.network.error.LoadingState loadingState = mLoadingState;
        java.util.List rows = mRows;
        boolean loadingStateLoadingOrStart = false;
        boolean loadingStateLoading = false;
        boolean loaded = false;
        boolean loadingStateStart = false;

        // 0xa is loading state (0x2) or full refresh (0x8). For example, setLoadingState alone
        // never reaches the rows branch guarded by 0xc.
        if ((dirtyFlags & 0xaL) != 0) {

                    loadingStateLoading = (loadingState) instanceof com.galraro.sdk.network.error.LoadingState.Loading;
            if((dirtyFlags & 0xaL) != 0) {
                if(loadingStateLoading) {
                        // 0x20 records a Loading state and 0x10 any other state, including null,
                        // since instanceof is false for null.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // the Start check is only needed when the state is not Loading
        if ((dirtyFlags & 0x10L) != 0) {

                    loadingStateStart = (loadingState) instanceof com.galraro.sdk.network.error.LoadingState.Start;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            if(loadingStateLoading) {
                        // Loading and Start both count as not loaded, so either one gives
                        // progress.setLoaded(false); any other state, or null, gives loaded true.
                        loadingStateLoadingOrStart = true;
            }
            else {
                        loadingStateLoadingOrStart = loadingStateStart;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                loaded = !loadingStateLoadingOrStart;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.empty.setLoadingState(loadingState);
            this.progress.setLoaded(loaded);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The error text is fixed, so it is pushed only on a full refresh.
            this.empty.setErrorMessage("Error retrieving data");
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The same rows list goes to all three views; a null list is passed on as is.
            this.empty.setLoadedObject(rows);
            this.progress.setList(rows);
            this.recyclerview.setData(rows);
        }
        // Runs the included progress binding's pending bindings after its loaded flag and list
        // were set above.
        executeBindingsOn(progress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
