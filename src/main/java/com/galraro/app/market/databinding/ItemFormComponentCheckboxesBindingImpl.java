/*
 * Generated binding for a layout whose root view is a LinearLayout. It accepts the FormComponent
 * variable through setVariable or setComponent and stores it in mComponent. Its binding pass
 * writes no values to the view and only clears mDirtyFlags, so hasPendingBindings reports false
 * after each pass.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraro.sdk.model.FormComponent;

public class ItemFormComponentCheckboxesBindingImpl extends ItemFormComponentCheckboxesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout checkBoxes;
    public ItemFormComponentCheckboxesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view slot is mapped; slot 0 is the root, which the private constructor casts to
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFormComponentCheckboxesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.checkBoxes = (LinearLayout) bindings[0];
        this.checkBoxes.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false, and a non-FormComponent
        // value for id 27 throws ClassCastException.
        if (27 == variableId) {
            setComponent((FormComponent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComponent(FormComponent Component) {
        this.mComponent = Component;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock shared with invalidateAll means a pass always leaves no
            // pending bindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
	  */
}
