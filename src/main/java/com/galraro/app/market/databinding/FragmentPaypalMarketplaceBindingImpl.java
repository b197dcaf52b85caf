/*
 * Concrete binding for the PayPal marketplace screen, which wires the connect button to whatever
 * listener is currently set. One OnClickListener callback is created in the constructor and
 * attached to the button on the full rebind. When clicked, it calls back into
 * _internalCallbackOnClick, which reads mListener at that moment. For this reason setListener only
 * records the value and a dirty bit (0x1), and no view needs to be rebound when the listener
 * changes. Only the full-rebind bit 0x2 causes executeBindings to touch the button.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;
import com.galraro.app.market.generated.callback.OnClickListener;

public class FragmentPaypalMarketplaceBindingImpl extends FragmentPaypalMarketplaceBinding implements com.galraro.app.market.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.logo, 4);
        // The app bar, toolbar, logo and description have no binding expressions, so they are
        // mapped by id to slots 2 to 5. Slot 1 is the connect button and slot 0 the root.
        sViewsWithIds.put(R.id.description, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One callback lives as long as this binding, so the button keeps the same listener object
     * while the target listener changes.
     */
    private final android.view.View.OnClickListener mCallback36;

    public FragmentPaypalMarketplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaypalMarketplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        // Only the connect button and the root carry binding tags to clear, because they are the
        // views found by tag rather than by id.
        this.connect.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The source id 1 is passed back as sourceId on each click. The callback must exist before
        // the first bind, which attaches it to the button.
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, the only one that executeBindings acts on.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 63 is the one setListener passes to notifyPropertyChanged. Any other id returns
        // false.
        if (63 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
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
            // Bit 0x1 is recorded, but executeBindings never tests it, because clicks read
            // mListener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is attached only on a full rebind, and changing the listener does not
        // require re-attaching it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.connect.setOnClickListener(mCallback36);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read into a local once per click, so a null check and the call see the same
        // listener.
        android.view.View.OnClickListener Listener = mListener;
        // Listener != null
        boolean Listener__isNull = false;

        // Despite its name, Listener__isNull holds true when a listener is set. With no listener
        // set, the click is ignored.
        Listener__isNull = (Listener) != (null);
        if (Listener__isNull) {
            Listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
