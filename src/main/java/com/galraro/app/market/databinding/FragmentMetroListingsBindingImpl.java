/*
 * Binds a listings screen made of a coordinator root, a ListingRecyclerView, an
 * EmptyStateTextView, a toolbar and an included progress layout. Each of the three values
 * (loading, listener, error message) has its own setter, which stores the value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the changed values into the views. The loading value drives both the empty
 * view and the progress include, which receives the opposite value as its loaded state. The
 * included progress binding is a child, so this binding forwards invalidation, the
 * pending-bindings check and execution to it.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class FragmentMetroListingsBindingImpl extends FragmentMetroListingsBinding {

    /**
     * Describes the single included layout: inside the root at slot 0, the include tagged
     * include_progress is inflated from R.layout.include_progress, and its binding goes into slot
     * 3 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {3},
            new int[] {R.layout.include_progress});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by its id and placed in slot 4.
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;

    public FragmentMetroListingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a five-slot array: 0 is the root, 1 the
        // recycler, 2 the empty view, 3 the progress include's binding and 4 the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMetroListingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.app.market.view.EmptyStateTextView) bindings[2]
            , (com.galraro.app.market.view.ListingRecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view, so the tag does not leak into
        // later lookups.
        this.empty.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[3];
        // Registers the include as a child binding, so its lifecycle is tied to this binding.
        setContainedBinding(this.mboundView01);
        this.rv.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; invalidateAll narrows the flags to
        // the full-rebind bit 0x8 and schedules the first pass, which writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Each mask tested in executeBindings contains 0x8, so setting only this bit
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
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
        // Bindings still pending in the child count as pending here too, so a caller that waits on
        // this method also waits for the progress layout.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false without a cast. A null value for id 67 throws a NullPointerException when
        // it is unboxed to boolean.
        if (67 == variableId) {
            setLoading((boolean) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.view.listener.OnListingSelectedListener) variable);
        }
        else if (41 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x1 marks loading as changed. The bit is set under the lock, because
            // executeBindings reads and resets the flags while holding the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            // Bit 0x4 marks the error message as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was created with zero local fields, so there are no observables to react to
        // and every change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock in one step. A setter that runs during
            // this pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Loading = mLoading;
        com.galraro.app.market.view.listener.OnListingSelectedListener Listener = mListener;
        java.lang.String ErrorMessage = mErrorMessage;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingBooleanTrueBooleanFalse = false;

        // Mask 0x9 is the loading bit or the full-rebind bit. safeUnbox on a primitive boolean
        // returns it unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
                // read Loading
                androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(Loading);

                // read !Loading
                androidxDatabindingViewDataBindingSafeUnboxLoadingBooleanTrueBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxLoading;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.empty.setLoading(Loading);
            this.mboundView01.setLoaded(androidxDatabindingViewDataBindingSafeUnboxLoadingBooleanTrueBooleanFalse);
        }
        // Example: after setErrorMessage alone the flags are 0x4. Then 0x4 & 0xc is nonzero, so
        // the message is applied, while 0x4 & 0x9 and 0x4 & 0xa are zero, so neither loading nor
        // the listener is touched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.empty.setErrorMessage(ErrorMessage);
        }
        // Mask 0xa is the listener bit or the full-rebind bit. BindingUtils.setListener receives
        // the listener even when it is null.
        if ((dirtyFlags & 0xaL) != 0) {
            com.galraro.app.market.util.BindingUtils.setListener(this.rv, Listener);
        }
        // The value is a constant, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rv.setShowProduct(true);
        }
        // Runs the include's pending bindings right after setLoaded, so the progress view reflects
        // the new loading state in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
