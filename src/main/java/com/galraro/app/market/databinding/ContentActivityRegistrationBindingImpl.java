/*
 * Binds the registration content layout: it finds fifteen views under the inflated root, keeps a
 * scroll listener and a text watcher as bound variables, and pushes them onto the views during a
 * binding pass. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the lock and reapplies only the parts
 * whose bits are set. The constructor sets the invalidate bit 0x4, so the first pass applies both
 * variables with their current values, which are null if they were never set.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class ContentActivityRegistrationBindingImpl extends ContentActivityRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps layout ids to slots 5 to 14 of the array that mapBindings fills. Slots 0 to 4 get
        // no entry here; they are the views this binding writes to, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.first_name_layout, 7);
        sViewsWithIds.put(R.id.last_name_layout, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.email_layout, 11);
        sViewsWithIds.put(R.id.password_layout, 12);
        sViewsWithIds.put(R.id.checkboxPromotions, 13);
        sViewsWithIds.put(R.id.linkify, 14);
    }
    // views
    @NonNull
    private final com.galraro.app.market.view.ScrollAwareScrollView mboundView0;

    public ContentActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest index 14 used here. The filled array
        // goes to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. None of the bound variables is an
        // observable, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.galraro.app.market.view.PaddedCheckBox) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared on every view this binding writes to, and setRootTag then attaches this
        // binding to the root view.
        this.emailEdittext.setTag(null);
        this.firstNameEdittext.setTag(null);
        this.lastNameEdittext.setTag(null);
        this.mboundView0 = (com.galraro.app.market.view.ScrollAwareScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdittext.setTag(null);
        setRootTag(root);
        // Runs last so that all view fields are assigned before the first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The bit 0x4 alone is enough because both masks in
                // executeBindings (0x6 and 0x5) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use when they
        // write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 104 routes to the scroll listener and id 113 to the text watcher. Any other id
        // returns false so the caller knows this layout has no such variable. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        }
        else if (113 == variableId) {
            setTextWatcher((android.text.TextWatcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScrollListener(@Nullable com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        // Only the dirty bit is written under the lock. The bit and the rebind request make the
        // next pass push the value to the scroll view.
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setTextWatcher(@Nullable android.text.TextWatcher TextWatcher) {
        this.mTextWatcher = TextWatcher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a fresh bit and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener = mScrollListener;
        android.text.TextWatcher textWatcher = mTextWatcher;
        // 0x6 is the text-watcher bit 0x2 or the invalidate bit 0x4. For example, after only
        // setScrollListener the flags are 0x1, 0x1 & 0x6 is 0, and the four edit texts are left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {

            com.galraro.app.market.util.BindingUtils.setTextWatcher(this.emailEdittext, textWatcher);
            com.galraro.app.market.util.BindingUtils.setTextWatcher(this.firstNameEdittext, textWatcher);
            com.galraro.app.market.util.BindingUtils.setTextWatcher(this.lastNameEdittext, textWatcher);
            com.galraro.app.market.util.BindingUtils.setTextWatcher(this.passwordEdittext, textWatcher);
        }
        // 0x5 is the scroll-listener bit 0x1 or the invalidate bit 0x4. After only setTextWatcher
        // the flags are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setScrollListener(ScrollListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scrollListener
        flag 1 (0x2L): textWatcher
        flag 2 (0x4L): null
    flag mapping end*/
}
