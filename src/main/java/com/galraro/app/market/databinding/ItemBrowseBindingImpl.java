/*
 * Keeps a TempBrowse value on the binding, stored in the inherited mBrowse with a property-change
 * notice. Its FrameLayout root is the only mapped view, and no pass writes to any view.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galraro.sdk.model.TempBrowse;

/**
 * Binding for item_browse: holds the browse variable; the layout binds no view to it.
 */
public class ItemBrowseBindingImpl extends ItemBrowseBinding {
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemBrowseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept, so nothing is ever reported pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value that is not a TempBrowse throws ClassCastException; other ids return false and
        // store nothing.
        if (com.galraro.app.market.BR.browse == variableId) {
            setBrowse((TempBrowse) variable);
            return true;
        }
        return false;
    }

    /**
     * Notifies property listeners on the binding but sets no flag and schedules no pass.
     */
    public void setBrowse(@Nullable TempBrowse browse) {
        this.mBrowse = browse;
        notifyPropertyChanged(com.galraro.app.market.BR.browse);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
