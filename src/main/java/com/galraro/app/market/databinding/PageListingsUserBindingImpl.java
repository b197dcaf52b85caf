/*
 * Binds a list of user listings and a selection listener into a FrameLayout that holds a
 * UserListingRecyclerView and an included progress layout. The listings go both to the recycler
 * view and to the included progress binding. That binding is treated as a child: invalidation,
 * pending-binding checks, the lifecycle owner and binding execution are all passed on to it.
 * Setters mark bits in mDirtyFlags, and executeBindings applies only the parts whose bits are set.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PageListingsUserBindingImpl extends PageListingsUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots. The include is declared on the root at index 0 and lands
        // in slot 2 as an IncludeProgressBinding, while slot 1 holds the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_progress"},
            new int[] {2},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.databinding.IncludeProgressBinding mboundView01;
    @NonNull
    private final com.galraro.app.market.user.UserListingRecyclerView mboundView1;

    public PageListingsUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PageListingsUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0 nothing is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[2];
        // Marks the included binding as contained in this one, linking the child to its parent.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.galraro.app.market.user.UserListingRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both apply masks, and the child is invalidated too so its own
                // bindings are recomputed.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings stay pending while either this binding or the included progress binding still
        // has dirty bits.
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
        if (54 == variableId) {
            setListings((java.util.List<com.galraro.sdk.model.UserListing>) variable);
        }
        else if (22 == variableId) {
            setListener((com.galraro.app.market.view.listener.OnListingSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListings(@Nullable java.util.List<com.galraro.sdk.model.UserListing> Listings) {
        this.mListings = Listings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galraro.app.market.view.listener.OnListingSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so setters called during the pass mark
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.galraro.sdk.model.UserListing> listings = mListings;
        com.galraro.app.market.view.listener.OnListingSelectedListener listener = mListener;

        // 0x5 is the listings bit plus 0x4. The same list, which may be null, goes to both the
        // progress include and the recycler view.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setList(listings);
            this.mboundView1.setListings(listings);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setListener(listener);
        }
        // Runs the child's pending bindings after this binding's own updates, so the setList call
        // above takes effect in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listings
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
