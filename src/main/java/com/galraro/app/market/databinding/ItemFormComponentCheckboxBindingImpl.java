/*
 * Binds one FormComponent to a single CheckBox in both directions. Setters record what changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the label, the required flag and the boolean value, and writes the text and checked state
 * to the view. In the other direction, the inverse listener copies each user toggle into whichever
 * component mComponent holds at that moment. Flag 0x2, set by invalidateAll, is the only trigger
 * for attaching that listener.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.sdk.model.FormComponent;

public class ItemFormComponentCheckboxBindingImpl extends ItemFormComponentCheckboxBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final CheckBox checkBox;
    // listeners
    private InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mComponent.booleanValue
            //         is mComponent.setBooleanValue((newValue))
            boolean newValue = checkBox.isChecked();
            FormComponent component = mComponent;
            // component.setBooleanValue
            if (component != null) {
                component.setBooleanValue(newValue);
            }
        }
    };
    public ItemFormComponentCheckboxBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one view slot; with no includes or ID map, slot 0 is the root
        // itself, which the private constructor casts to CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFormComponentCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones initial value of mDirtyFlags is
        // replaced by 0x2. The first pass then both binds values and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, but 0x2 alone still
                // passes the 0x3 masks, so the component is still bound.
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
        // Only variable id 27 is recognised; any other id returns false and leaves the binding
        // untouched, and a value of the wrong type for id 27 throws ClassCastException at the
        // cast.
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
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear
            // flags, so a change arriving during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing in one locked step means each pending bit is consumed by a
        // single pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String componentLabelJavaLangStringStar = null;
        java.lang.String componentLabelJavaLangString0 = null;
        java.lang.Boolean componentBooleanValue = null;
        java.lang.String componentLabelJavaLangString = null;
        boolean androidxDatabindingUtilViewDataBindingSafeUnboxComponentBooleanValue = false;
        java.lang.String javaLangStringStarComponentLabel = null;
        com.galraro.sdk.model.FormComponent component = mComponent;
        boolean componentIsRequired = false;

        // Either a new component (0x1) or a full invalidation (0x2) recomputes the label, the
        // required flag and the boolean value together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null component leaves required false and booleanValue null, so the box ends up
                // unchecked.
                if (component != null) {
                    // read component.label
                    componentLabelJavaLangStringStar = component.getLabel();
                    // read component.booleanValue
                    componentBooleanValue = component.getBooleanValue();
                    // read component.isRequired()
                    componentIsRequired = component.isRequired();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(componentIsRequired) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read component.required ? "*" : ""
            javaLangStringStarComponentLabel = componentIsRequired ? "*" : "";
            // read component.label
            componentLabelJavaLangString0 = componentLabelJavaLangStringStar;
            // read component.booleanValue unboxed
            androidxDatabindingUtilViewDataBindingSafeUnboxComponentBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(componentBooleanValue);
            // read component.label + (!component.required ? "" : "*")
            componentLabelJavaLangString = (componentLabelJavaLangString0) + javaLangStringStarComponentLabel;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.checkBox, componentLabelJavaLangString);
            // On the first pass this runs before the inverse listener is attached below, so
            // showing the stored value cannot write back into the component.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxDatabindingUtilViewDataBindingSafeUnboxComponentBooleanValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Registration is needed only once per invalidation, because the listener looks up
            // mComponent itself. The null argument means no separate checked-change listener is
            // installed alongside it.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): component
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): !component.required
        flag 3 (0x8L): component.required
	  */
}
