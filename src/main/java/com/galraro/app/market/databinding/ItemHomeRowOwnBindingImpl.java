/*
 * Binds a TempRow and two listeners onto a vertical product list inside a LinearLayout root. Each
 * setter stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and pushes only the affected values to
 * the list. invalidateAll sets bit 0x8 alone, and every mask in executeBindings includes that bit,
 * so the first pass after construction applies all three values.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class ItemHomeRowOwnBindingImpl extends ItemHomeRowOwnBinding  {

    /**
     * Both tables are null: the layout has no included bindings and no views looked up by id, so
     * the bindings array holds only the two bound views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.sdk.ui.list.product.VerticalProductRecyclerView mboundView1;

    public ItemHomeRowOwnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: slot 0 is the LinearLayout root and slot 1 is the
        // product list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemHomeRowOwnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view reference is held, since the reference now comes from
        // this field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.galraro.app.market.sdk.ui.list.product.VerticalProductRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the list receives the initial values of row and both
        // listeners, null until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x8, which
                // every mask in executeBindings treats as "everything changed".
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because the layout includes no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its setter. For example, setVariable(63, l) calls
        // setListener(l), and an id outside 99, 80 and 63 returns false so the caller knows it was
        // not taken. A value of the wrong type fails at the cast with ClassCastException.
        if (99 == variableId) {
            setRow((com.galraro.sdk.model.TempRow) variable);
        }
        else if (80 == variableId) {
            setPassThroughListener((com.galraro.app.market.sdk.ui.listener.PassThroughListener) variable);
        }
        else if (63 == variableId) {
            setListener((com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRow(@Nullable com.galraro.sdk.model.TempRow Row) {
        this.mRow = Row;
        synchronized(this) {
            // Bit 0x1 is matched by the 0x9 mask in executeBindings, so only the product data is
            // re-pushed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setPassThroughListener(@Nullable com.galraro.app.market.sdk.ui.listener.PassThroughListener PassThroughListener) {
        this.mPassThroughListener = PassThroughListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setListener(@Nullable com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets fresh bits that survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.TempRow row = mRow;
        com.galraro.app.market.sdk.ui.listener.PassThroughListener passThroughListener = mPassThroughListener;
        com.galraro.app.market.sdk.ui.listener.OnProductSelectedListener listener = mListener;
        List productsGetProducts = null;

        // 0x9 is the row bit 0x1 plus the full-refresh bit 0x8. With a null row,
        // productsGetProducts stays null and the list is handed null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (row != null) {
                // read row.products
                productsGetProducts = row.getProducts();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setData(productsGetProducts);
        }
        // 0xc is the listener bit 0x4 plus 0x8. Example: after setListener alone, the flags are
        // 0x4, and 0x4&0x9=0, 0x4&0xc=4, 0x4&0xa=0, so only the listener is reassigned.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setListener(listener);
        }
        // 0xa is the pass-through bit 0x2 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setPassThroughListener(passThroughListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): row
        flag 1 (0x2L): passThroughListener
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
