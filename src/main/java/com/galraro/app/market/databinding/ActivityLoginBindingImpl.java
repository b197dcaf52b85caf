/*
 * Binds the login screen. A progress flag switches googleButton's enabled state, a progress bar's
 * visibility and galraroButton's visibility. An editor-action listener and a scroll listener are
 * passed to passwordText and scrollView. Clicks on googleButton, galraroButton and resetPassword
 * go through three callback objects made once in the constructor, which call back into
 * _internalCallbackOnClick with ids 1, 2 and 3. Setters mark bits in mDirtyFlags and request a
 * rebind; executeBindings takes the bits under the lock and updates only the matching views, and
 * the 0x10 bit from invalidateAll selects every branch.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. The five ids below name views that are looked up but
        // never bound, placed in slots 6 to 10.
        sIncludes = null;
        sViewsWithIds =
                new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.email_edittext, 8);
        sViewsWithIds.put(R.id.emailText, 9);
        sViewsWithIds.put(R.id.password_edittext, 10);
    }
    private final android.widget.ProgressBar mboundView4;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback68;
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 to 5 hold the tagged bound views and 6 to 10 hold the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, hence the count of 0 and an onFieldChange that always returns
        // false. The ProgressBar at slot 4 has no public field, so it is kept here as mboundView4.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (android.widget.Button) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (android.widget.Button) bindings[5]
                , (com.galraro.app.market.view.ScrollAwareScrollView) bindings[0]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[6]);
        this.googleButton.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordText.setTag(null);
        this.resetPassword.setTag(null);
        this.scrollView.setTag(null);
        this.galraroButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new com.galraro.app.market.generated.callback.OnClickListener(this, 2);
        mCallback70 = new com.galraro.app.market.generated.callback.OnClickListener(this, 3);
        mCallback68 = new com.galraro.app.market.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask tested by executeBindings, so a full refresh updates
            // every view, including the one-time click callbacks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. Id 90 is unboxed into a boolean, so it needs a non-null value.
        boolean variableSet = true;
        if (90 == variableId) {
            setProgress((Boolean) variable);
        } else if (37 == variableId) {
            setEditorListener((android.widget.TextView.OnEditorActionListener) variable);
        } else if (104 == variableId) {
            setScrollListener((com.galraro.app.market.view.listener.ScrollableViewScrolledListener) variable);
        } else if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProgress(boolean Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setEditorListener(android.widget.TextView.OnEditorActionListener EditorListener) {
        this.mEditorListener = EditorListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setScrollListener(com.galraro.app.market.view.listener.ScrollableViewScrolledListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean progress = mProgress;
        int progressViewVISIBLEViewGONE = 0;
        int progressViewINVISIBLEViewVISIBLE = 0;
        android.widget.TextView.OnEditorActionListener editorListener = mEditorListener;
        com.galraro.app.market.view.listener.ScrollableViewScrolledListener scrollListener = mScrollListener;
        boolean notProgress = false;

        // 0x11 means progress changed or a full refresh is due.
        if ((dirtyFlags & 0x11L) != 0) {


            // These branch bits record which side of progress was taken; no later mask in this
            // method tests them.
            if (progress) {
                dirtyFlags |= 0x540L;
            } else {
                dirtyFlags |= 0x2a0L;
            }


            // read progress ? View.INVISIBLE : View.VISIBLE
            progressViewINVISIBLEViewVISIBLE = ((progress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {


            // read progress ? View.VISIBLE : View.GONE
            progressViewVISIBLEViewGONE = ((progress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x11L) != 0) {


            // read !progress
            notProgress = !progress;
        }
        // Worked example: progress true gives googleButton disabled, mboundView4 VISIBLE and
        // galraroButton INVISIBLE. Progress false gives enabled, GONE and VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

            // The Google button is disabled while in progress, and the Galraro button is hidden, so
            // neither can start another sign-in.
            this.googleButton.setEnabled(notProgress);
            this.mboundView4.setVisibility(progressViewVISIBLEViewGONE);
            this.galraroButton.setVisibility(progressViewINVISIBLEViewVISIBLE);
        }
        // Only a full refresh attaches the click callbacks. Because each callback reads mListener
        // when clicked, a later setListener takes effect without rebinding these views.
        if ((dirtyFlags & 0x10L) != 0) {

            this.googleButton.setOnClickListener(mCallback68);
            this.resetPassword.setOnClickListener(mCallback70);
            this.galraroButton.setOnClickListener(mCallback69);
        }
        // 0x12 and 0x14 pass the editor and scroll listeners on when they change or on a full
        // refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            this.passwordText.setOnEditorActionListener(editorListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.scrollView.setScrollListener(scrollListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // all three buttons forward to the same listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // The listener is read into a local once and checked for null, so a click before
                // setListener is ignored. Source ids other than 1 to 3 are ignored too.
                android.view.View.OnClickListener listener = mListener;

                if (listener != null) {

                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): editorListener
        flag 2 (0x4L): scrollListener
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): progress is false
        flags 6, 8, 10 (0x40L, 0x100L, 0x400L): progress is true
    flag mapping end*/
}
