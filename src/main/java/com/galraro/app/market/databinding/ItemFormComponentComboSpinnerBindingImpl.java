/*
 * One-way binding that forwards two variables, a FormComponent and a Lifecycle, to a
 * FormComboSpinner. Each setter marks its own dirty bit and requests a rebind. executeBindings
 * then calls only the spinner setters whose input changed, while the 0x4 invalidation bit makes
 * both run.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.galraro.app.market.view.FormComboSpinner;
import com.galraro.sdk.model.FormComponent;

public class ItemFormComponentComboSpinnerBindingImpl extends ItemFormComponentComboSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FormComboSpinner spinner;
    public ItemFormComponentComboSpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFormComponentComboSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.spinner = (FormComboSpinner) bindings[0];
        this.spinner.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass hands both current
        // values to the spinner, each null if not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        // Id 27 selects the component and id 61 the lifecycle; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setComponent((FormComponent) variable);
        }
        else if (61 == variableId) {
            setLifecycle((Lifecycle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(FormComponent Component) {
        this.mComponent = Component;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setLifecycle(Lifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // A separate bit lets a lifecycle change rebind without sending the component to the
            // spinner again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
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
        com.galraro.sdk.model.FormComponent component = mComponent;
        androidx.lifecycle.Lifecycle lifecycle = mLifecycle;

        // Mask 0x5 means component or invalidation. Example: after only setLifecycle the flags are
        // 0x2, and 0x2 & 0x5 is 0, so this block is skipped and only the lifecycle block runs.
        if ((dirtyFlags & 0x5L) != 0) {

            this.spinner.setComponent(component);
        }
        // Mask 0x6 means lifecycle or invalidation; after only setComponent the flags are 0x1, and
        // 0x1 & 0x6 is 0, so the spinner's lifecycle is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.spinner.setLifecycle(lifecycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): lifecycle
        flag 2 (0x4L): invalidateAll
	  */
}
