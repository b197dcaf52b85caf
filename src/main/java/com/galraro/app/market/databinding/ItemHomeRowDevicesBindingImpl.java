/*
 * Binds a TempRow and an OnDeviceSelectedListener to a root LinearLayout, a
 * HorizontalDeviceRecyclerView and an included title binding. Setters flag what changed in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those flags under the
 * lock and pushes only the affected values to the views. The row reaches both the title and the
 * recycler, while the listener reaches only the recycler.
 */
package com.galraro.app.market.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galraro.app.market.R;
import com.galraro.sdk.model.Device;
import com.galraro.sdk.model.TempRow;
import com.galraro.sdk.ui.list.device.HorizontalDeviceRecyclerView;
import com.galraro.sdk.ui.listener.OnDeviceSelectedListener;

import java.util.List;

public class ItemHomeRowDevicesBindingImpl extends ItemHomeRowDevicesBinding {

    /**
     * Describes the one include: slot 0, the root, contains merge_home_row_title, and its binding
     * lands in slot 2 of the three-slot array that mapBindings builds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private final MergeHomeRowTitleBinding mTitleBinding;
    private final LinearLayout mRootLayout;
    private final HorizontalDeviceRecyclerView mDevicesRecycler;
    /**
     * Bit 0x1 means the row changed, 0x2 the listener and 0x4 a full invalidation; the
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        int[] _includeIds = new int[]{R.layout.merge_home_row_title};
        String[] _includeLayouts = new String[]{"merge_home_row_title"};
        sIncludes.setIncludes(0, _includeLayouts, new int[]{2}, _includeIds);
    }

    @SuppressWarnings("RestrictedApi")
    public ItemHomeRowDevicesBindingImpl(DataBindingComponent _component, View _root) {
        this(_component, _root, mapBindings(_component, _root, 3, sIncludes, null));
    }

    @SuppressWarnings({"ConstantConditions", "ObsoleteExternalizable"})
    private ItemHomeRowDevicesBindingImpl(DataBindingComponent _component, View _root, Object[] _bindings) {
        super(_component, _root, 0);
        mTitleBinding = (MergeHomeRowTitleBinding)_bindings[2];
        setContainedBinding(mTitleBinding);
        mRootLayout = (LinearLayout) _bindings[0];
        mRootLayout.setTag(null);
        mDevicesRecycler = (HorizontalDeviceRecyclerView) _bindings[1];
        mDevicesRecycler.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        mTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @SuppressWarnings("RedundantIfStatement") @Nullable Object variable) {
        // Any other id returns false, so the caller can tell the variable was not accepted; the
        // ids match those passed to notifyPropertyChanged in the setters.
        if (114 == variableId) {
            setRow((TempRow) variable);
        } else if (22 == variableId) {
            setListener((OnDeviceSelectedListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setRow(@Nullable TempRow row) {
        mRow = row;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setListener(@Nullable OnDeviceSelectedListener listener) {
        mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TempRow row = mRow;
        OnDeviceSelectedListener listener = mListener;

        // Devices are read only when the row bit or the full-invalidation bit is set, and stay
        // null when the row is null; that null is still passed to setData.
        @SuppressWarnings("ConstantConditions") List<Device> devices =
                ((dirtyFlags & 0x5L) != 0) && (row != null) ? row.getDevices() : null;

        if ((dirtyFlags & 0x5L) != 0) {
            mTitleBinding.setRow(row);
            mDevicesRecycler.setData(devices);
        }
        // Mask 0x6 is the listener bit plus full invalidation. After only setListener the flags
        // are 0x2, so 0x2 & 0x5 is zero: the row data is left alone and only the listener is
        // reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
            mDevicesRecycler.setListener(listener);
        }
        // Runs on every pass, even when no local bit is set, so pending changes in the title
        // binding still reach its views.
        executeBindingsOn(mTitleBinding);
    }
}
