/*
 * Binds user stats and a user name into an included merge_user_info layout through its
 * MergeUserInfoBinding. Setters set dirty bits (0x1 data, 0x2 user name, 0x4 full invalidate) and
 * request a rebind. executeBindings forwards only the changed values to the included binding, then
 * runs that binding's pending work in the same pass. Invalidation, pending checks and the
 * lifecycle owner are all passed on to the included binding so both stay in step.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class StubUserInfoBindingImpl extends StubUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // include
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The view at index 0 includes merge_user_info, and that layout's binding is placed in
        // slot 1 of the two slots mapBindings fills. Slot 0 holds the LinearLayout root.
        sIncludes.setIncludes(0, 
            new String[]{"merge_user_info"},
            new int[]{1},
            new int[]{com.galraro.app.market.R.layout.merge_user_info});
        // root tag
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final com.galraro.app.market.databinding.MergeUserInfoBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public StubUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StubUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.galraro.app.market.databinding.MergeUserInfoBinding) bindings[1];
        // Registers the included binding as a child of this one before any values are pushed into
        // it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its own views are rebound along with the values this
        // binding sets on it.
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
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 79 takes UserStats and id 123 takes the user name. Other ids return false, and a
        // value of the wrong type fails its cast.
        if (79 == variableId) {
            setData((com.galraro.sdk.model.UserStats) variable);
        }
        else if (123 == variableId) {
            setUserName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.galraro.sdk.model.UserStats Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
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
        com.galraro.sdk.model.StatsItem dataGalraro = null;
        com.galraro.sdk.model.UserStats data = mData;
        java.lang.String userName = mUserName;

        // The stats come from data.getGalraro() on data changes or a full invalidate. A null data
        // leaves them null, and that null is passed to setStats.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.galraro
                    dataGalraro = data.getGalraro();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The section title comes from a fixed string resource, so it is set only on a full
            // invalidate.
            this.mboundView0.setSection(getRoot().getResources().getString(com.galraro.app.market.R.string.galraro));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setStats(dataGalraro);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setUserName(userName);
        }
        // Runs the values just set on the child right away instead of waiting for the child's own
        // scheduled rebind.
        executeBindingsOn(mboundView0);
    }
}
