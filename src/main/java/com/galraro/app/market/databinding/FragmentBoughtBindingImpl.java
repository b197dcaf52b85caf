/*
 * Writes the sale code into its text view and forwards next-button clicks to the stored listener.
 * Setters store a value, set a dirty bit and schedule a pass. executeBindings then swaps the bits
 * out under the lock and rewrites the text when the sale code bit or the full-rebind bit is set.
 * It installs mCallback1 on the button only on a full rebind.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.BR;
import com.galraro.app.market.generated.callback.OnClickListener;

/**
 * Binds the bought screen: slot 0 the root, 1 the sale code text (saleReference), 2 the next button, whose click
 * goes to the listener read at click time.
 */
public class FragmentBoughtBindingImpl extends FragmentBoughtBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built from this binding and source id 1, not from mListener, so replacing the listener needs
     * no new install on the button.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBoughtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentBoughtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.next.setTag(null);
        this.saleReference.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x4, which passes both tests in executeBindings (0x4
                // & 0x6 and 0x4 & 0x4), so earlier bits need not be kept.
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
        // A value of the wrong type for a known id throws ClassCastException; unknown ids return
        // false and store nothing.
        if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.saleCode == variableId) {
            setSaleCode((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Neither branch of executeBindings tests 0x1, so this pass changes no view; the new
            // listener still takes effect because each click reads mListener afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setSaleCode(@Nullable String SaleCode) {
        this.mSaleCode = SaleCode;
        synchronized(this) {
            // Example: with only 0x2 pending, 0x2 & 0x6 = 0x2 rewrites the text, while 0x2 & 0x4 =
            // 0 leaves the button alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saleCode);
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
            // Copy and clear happen in one locked step, so a setter running after this keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.saleReference, mSaleCode);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.next.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Copied to a local so the null check and the call see the same listener; with none set, a
        // click does nothing.
        android.view.View.OnClickListener Listener = mListener;
        if (Listener != null) {
            Listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): saleCode
        flag 2 (0x4L): null
    flag mapping end*/
}
