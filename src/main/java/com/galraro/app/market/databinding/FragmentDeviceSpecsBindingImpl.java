/*
 * Fills eight text rows under a LinearLayout root from one device. setDevice stores the device and
 * invalidateAll resets the flags, and each schedules a pass. executeBindings then swaps the flags
 * out under the lock and, when either bit is set, rewrites all eight rows at once from one read of
 * the device, so the rows never mix values from two devices.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.sdk.model.Device;

/**
 * Binds the device's description and its spec descriptions (display, processor, storage, camera,
 * battery, body, connectivity) to one text line each; a line without text is hidden.
 * Bit 0x1 marks the device changed, 0x2 a full rebind.
 */
public class FragmentDeviceSpecsBindingImpl extends FragmentDeviceSpecsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Rows are held in binding-tag order 1 to 8. The loop in executeBindings pairs lines[i] with
     * texts[i], so both arrays must keep the same order and a length of eight.
     */
    @NonNull
    private final TextView[] lines = new TextView[8];

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceSpecsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root and 1 to 8 are the rows. The two null tables mean there are no
        // included layouts and no views mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSpecsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lines[0] = (android.widget.TextView) bindings[1];
        this.lines[1] = (android.widget.TextView) bindings[2];
        this.lines[2] = (android.widget.TextView) bindings[3];
        this.lines[3] = (android.widget.TextView) bindings[4];
        this.lines[4] = (android.widget.TextView) bindings[5];
        this.lines[5] = (android.widget.TextView) bindings[6];
        this.lines[6] = (android.widget.TextView) bindings[7];
        this.lines[7] = (android.widget.TextView) bindings[8];
        for (TextView line : lines) {
            line.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 outright; 0x2 & 0x3 is nonzero, so the next pass rewrites every row
            // whatever else was pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.galraro.app.market.BR.device == variableId) {
            setDevice((Device) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDevice(@Nullable Device Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galraro.app.market.BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear happen in one locked step, so a setDevice landing after this keeps its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Device device = mDevice;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null device yields eight null texts, which clears and hides every row. Example: a
            // device with an empty camera description hides only lines[4], the fifth row.
            String[] texts = device == null ? new String[lines.length] : new String[] {
                    device.getDescription(), device.getDisplayDescription(), device.getProcessorDescription(),
                    device.getStorageDescription(), device.getCameraDescription(), device.getBatteryDescription(),
                    device.getPhysicalDescription(), device.getConnectivity()};
            for (int i = 0; i < lines.length; i++) {
                TextViewBindingAdapter.setText(lines[i], texts[i]);
                // Visibility is set on every pass, so a hidden row shows again once its text is
                // non-empty.
                lines[i].setVisibility(texts[i] == null || texts[i].isEmpty() ? View.GONE : View.VISIBLE);
            }
        }
    }
}
