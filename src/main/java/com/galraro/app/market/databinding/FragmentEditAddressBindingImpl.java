/*
 * Binds a form and a click listener to a layout. The content container in slot 1 shows only when a
 * form is present, and the save button forwards clicks to whichever listener is current. The
 * setters mark bits 0x1 (listener) and 0x2 (form). invalidateAll marks 0x4, the only bit that
 * attaches the button callback. A click goes from the save button through a callback object with
 * source id 1 back to _internalCallbackOnClick.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentEditAddressBindingImpl extends FragmentEditAddressBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (root, container and save button) carry binding tags. The toolbar, scroll
        // view and form fields are found by id in slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.formFields, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public FragmentEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls in the form mask 0x6 and also triggers the
                // listener attachment.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 sets the listener and id 49 sets the form; any other id returns false.
        if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (49 == variableId) {
            setForm((com.galraro.sdk.model.Form) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the listener, but no block tests it. The button keeps the same callback, which
     * reads the new field on the next click.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the form, which controls the container's visibility.
     */
    public void setForm(@Nullable com.galraro.sdk.model.Form Form) {
        this.mForm = Form;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Form form = mForm;
        boolean formIsNull = false;
        int formVisibility = 0;

        // Example: a null form hides the container (GONE), and any non-null form shows it. The
        // 0x10 and 0x8 markers record which branch was taken.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read form == null
                    formIsNull = (form) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(formIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            formVisibility = formIsNull ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(formVisibility);
        }
        // Only a full refresh attaches the callback. The callback object never changes, so later
        // passes skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.save.setOnClickListener(mCallback21);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener listenerOnClick = mListener;
        if (listenerOnClick != null) {
            listenerOnClick.onClick(callbackArg_0);
        }
    }

    /**
     * No observable fields are registered, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
