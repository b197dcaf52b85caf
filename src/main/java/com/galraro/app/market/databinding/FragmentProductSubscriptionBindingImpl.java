/*
 * Binds the product subscription screen. The form variable controls whether the content area shows
 * and is handed to the progress include, the subscribed flag shows or hides the unsubscribe
 * button, and both buttons send clicks to one listener variable. Each setter sets its own bit (0x2
 * listener, 0x4 form, 0x8 subscribed) under the lock and requests a rebind. executeBindings takes
 * and clears the bits and updates only the views whose bit or the full-refresh bit 0x10 is set,
 * then runs the progress include's bindings.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as the target of its two click callbacks; _internalCallbackOnClick dispatches on their
 * ids.
 */
public class FragmentProductSubscriptionBindingImpl extends FragmentProductSubscriptionBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots; the root in slot 0 holds the include_progress layout, whose
        // binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_progress"},
            new int[] {4},
            new int[] {com.galraro.app.market.R.layout.include_progress});
        // The toolbar, form host and description are reached by id only, in slots 5 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galraro.app.market.R.id.toolbar, 5);
        sViewsWithIds.put(com.galraro.app.market.R.id.formFields, 6);
        sViewsWithIds.put(com.galraro.app.market.R.id.description, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentProductSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProductSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the progress include, which onFieldChange handles as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (com.galraro.app.market.databinding.IncludeProgressBinding) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        this.content.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the progress binding as a child; executeBindingsOn runs its pending work at the
        // end of each pass.
        setContainedBinding(this.progress);
        this.subscribe.setTag(null);
        this.unsubscribe.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        // Starts with only the full-refresh bit set, so the first pass wires the listeners and
        // applies every variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask in executeBindings, so setting just this bit
                // refreshes all views; the progress include is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the progress include also counts as pending for this screen.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 63, 49 and 111 are recognized; any other id returns false without changes.
        if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setForm((com.galraro.sdk.model.Form) variable);
        }
        else if (111 == variableId) {
            // A null Boolean is accepted here and later unboxed as false.
            setSubscribed((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings contains bit 0x2; the callbacks read mListener at click time, so
     * a new listener takes effect on the next click.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setForm(@Nullable com.galraro.sdk.model.Form Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setSubscribed(@Nullable java.lang.Boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.galraro.app.market.databinding.IncludeProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.galraro.app.market.databinding.IncludeProgressBinding Progress, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets setters that run during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Form form = mForm;
        boolean formJavaLangObjectNull = false;
        int contentVISIBLEGONE = 0;
        java.lang.Boolean subscribed = mSubscribed;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubscribed = false;
        int subscribedVISIBLEGONE1 = 0;

        // Runs for a form change (0x4) or a full refresh. For example, a null form gives 8
        // (View.GONE) for the content, while any non-null form gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x14L) != 0) {
            // read form == null
            formJavaLangObjectNull = (form) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(formJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read form == null ? View.GONE : View.VISIBLE
                contentVISIBLEGONE = ((formJavaLangObjectNull) ? (8) : (0));
        }
        // safeUnbox turns a null subscribed into false. For example, true gives 0 and shows the
        // unsubscribe button, while false or null gives 8 and hides it.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(subscribed)
                androidxDatabindingViewDataBindingSafeUnboxSubscribed = androidx.databinding.ViewDataBinding.safeUnbox(subscribed);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSubscribed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(subscribed) ? View.VISIBLE : View.GONE
            subscribedVISIBLEGONE1 = ((androidxDatabindingViewDataBindingSafeUnboxSubscribed) ? (0) : (8));
        }
        // Click wiring happens only on a full refresh; the callbacks themselves look up the
        // listener on each click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.subscribe.setOnClickListener(mCallback40);
            this.unsubscribe.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.content.setVisibility(contentVISIBLEGONE);
            // The same form object is passed to the progress include through its setObject
            // variable.
            this.progress.setObject(form);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.unsubscribe.setVisibility(subscribedVISIBLEGONE1);
        }
        // Runs even when no bit was set here, so the include's own pending changes are applied
        // too.
        executeBindingsOn(progress);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 is the subscribe button and case 2 the unsubscribe button; both forward the
        // clicked view to the same listener, and a click is ignored while the listener is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the unsubscribe button.
            case 2: {
                // localize variables for thread safety
                // listener
                android.view.View.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): listener
        flag 2 (0x4L): form
        flag 3 (0x8L): subscribed
        flag 4 (0x10L): null
        flag 5 (0x20L): subscribed ? View.VISIBLE : View.GONE
        flag 6 (0x40L): subscribed ? View.VISIBLE : View.GONE
        flag 7 (0x80L): form == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): form == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
