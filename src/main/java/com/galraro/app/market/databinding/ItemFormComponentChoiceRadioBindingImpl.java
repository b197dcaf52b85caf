/*
 * Two-way binding between one FormComponentChoice and a RadioButton. setChoice records bit 0x1 and
 * requests a rebind. The binding pass reads isChecked() and getText() from the choice and applies
 * them to the button. The inverse listener, attached when invalidation bit 0x2 is pending, pushes
 * the button's checked state back into the current choice whenever it changes.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.sdk.model.FormComponentChoice;

public class ItemFormComponentChoiceRadioBindingImpl extends ItemFormComponentChoiceRadioBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final RadioButton radioButton;
    // listeners
    private InverseBindingListener radioButtonCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChoice.checked
            //         is mChoice.setChecked((newValue))
            boolean newValue = radioButton.isChecked();
            FormComponentChoice component = mChoice;
            // component.setChecked
            if (component != null) {
                component.setChecked(newValue);
            }
        }
    };
    public ItemFormComponentChoiceRadioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot is mapped, and slot 0 is the root view, cast to RadioButton in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFormComponentChoiceRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.radioButton = (RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so mDirtyFlags drops from all ones to 0x2, which both
        // binds values and registers the listener on the first pass.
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
        // Variable id 18 is the only one handled; other ids return false, and a value that is not
        // a FormComponentChoice throws ClassCastException.
        if (18 == variableId) {
            setChoice((FormComponentChoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoice(FormComponentChoice Choice) {
        this.mChoice = Choice;
        // Guarded by the same monitor that executeBindings uses to snapshot and reset flags, so
        // this bit is not lost if a pass is running.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        boolean componentChecked = false;
        java.lang.String componentText = null;
        com.galraro.sdk.model.FormComponentChoice component = mChoice;

        // Mask 0x3 covers a new choice or a full invalidation; both reread the choice's values.
        if ((dirtyFlags & 0x3L) != 0) {



                // When no choice is set, the button is shown unchecked with null text.
                if (component != null) {
                    // read component.checked
                    componentChecked = component.isChecked();
                    // read component.text
                    componentText = component.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // On the first pass this precedes listener registration at the end of the method, so
            // applying the stored state does not call setChecked on the choice.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, componentChecked);
            TextViewBindingAdapter.setText(this.radioButton, componentText);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Registered only when 0x2 is pending, which happens in the constructor and on each
            // invalidateAll call.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioButtonCheckedAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choice
        flag 1 (0x2L): invalidateAll
	  */
}
