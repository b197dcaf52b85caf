/*
 * Binds one form group card: the group's title goes into a TextView, and its fields, errors, click
 * listener and lifecycle are handed to a FormGroupRecyclerView. Each setter stores its value, ORs
 * one bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes only the values whose bits are set. The constructor calls
 * invalidateAll, which sets bit 0x10, so the first pass applies every value, including nulls.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

public class ItemFormGroupBindingImpl extends ItemFormGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.galraro.app.market.sell.FormGroupRecyclerView mboundView2;

    public ItemFormGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three views of the layout, indexes 0 to 2, into an array, which the private
        // constructor casts to the card, the title text and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFormGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that marked this view for mapping; the root tag set just after ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.galraro.app.market.sell.FormGroupRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and bit 0x10 alone matches every mask in
                // executeBindings (0x14, 0x18, 0x11, 0x12), so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 63, 61, 51 and 42 select listener, lifecycle, group and errors. Any other id returns
        // false, so the caller knows the value was not taken. A wrong object type for a matched id
        // throws ClassCastException.
        if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setLifecycle((Lifecycle) variable);
        }
        else if (51 == variableId) {
            setGroup((com.galraro.sdk.model.FormGroup) variable);
        }
        else if (42 == variableId) {
            setErrors((com.galraro.sdk.model.FormErrors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 selects only the listener push in executeBindings; the setters below use
            // 0x2, 0x4 and 0x8 the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setLifecycle(@Nullable Lifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setGroup(@Nullable com.galraro.sdk.model.FormGroup Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setErrors(@Nullable com.galraro.sdk.model.FormErrors Errors) {
        this.mErrors = Errors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets fresh bits, and the next rebind picks them up instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        Lifecycle lifecycle = mLifecycle;
        com.galraro.sdk.model.FormGroup group = mGroup;
        java.lang.String groupTitle = null;
        java.util.List<com.galraro.sdk.model.FormComponent> groupFields = null;
        com.galraro.sdk.model.FormErrors errors = mErrors;

        // Mask 0x14 means the group changed (0x4) or a full pass (0x10). With a null group, title
        // and fields stay null and are still pushed, which clears the views.
        if ((dirtyFlags & 0x14L) != 0) {



                if (group != null) {
                    // read group.title
                    groupTitle = group.getTitle();
                    // read group.fields
                    groupFields = group.getFields();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, groupTitle);
            this.mboundView2.setFormComponents(groupFields);
        }
        // Mask 0x18 means the errors changed or a full pass. For example, after setErrors alone
        // dirtyFlags is 0x8, so this block runs while the title and field block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView2.setFormErrors(errors);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setListener(listener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView2.setLifecycle(lifecycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): lifecycle
        flag 2 (0x4L): group
        flag 3 (0x8L): errors
        flag 4 (0x10L): null
    flag mapping end*/
}
