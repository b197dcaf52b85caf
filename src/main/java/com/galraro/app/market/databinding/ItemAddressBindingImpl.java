/*
 * Renders one Address into a row: the full text through BindingUtils.setText, the optional label,
 * and a star image. The star's fill follows address.getMain() and its visibility follows the
 * editable flag. Bit 0x1 marks editable, 0x2 marks address and 0x4 marks a full refresh.
 * executeBindings uses mask 0x6 to redo the address-driven views and 0x5 to redo the star's
 * visibility, so changing one input leaves the other input's views alone.
 */
package com.galraro.app.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;
import com.galraro.app.market.util.BindingUtils;
import com.galraro.sdk.model.Address;

public class ItemAddressBindingImpl extends ItemAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the ConstraintLayout root at 0, then the star, the label and the address
        // text at 1 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.addressText.setTag(null);
        this.label.setTag(null);
        this.main.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // editable
        if (36 == variableId) {
            // The unboxing cast throws on null or on a non-Boolean value.
            setEditable((boolean) variable);
        }
        // address
        else if (2 == variableId) {
            // A non-Address value throws ClassCastException. Null is allowed.
            setAddress((com.galraro.sdk.model.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers, then schedules a rebind instead of updating the star now.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setAddress(@Nullable Address Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = mEditable;
        // This local boolean shares its name with the star view. The view itself is reached
        // through this.main.
        boolean main = false;
        com.galraro.sdk.model.Address address = mAddress;
        Drawable mainDrawable = null;
        int editableVisibility = 0;
        java.lang.String addressLabel = null;
        int labelVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // Bits 0x40 and 0x20 record editable true and false.
            if ((dirtyFlags & 0x5L) != 0) {
                if (editable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read editable ? View.VISIBLE : View.GONE
                editableVisibility = (editable) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null address the label stays null and main stays false, so the label is
            // hidden and the empty star is chosen.
            if (address != null) {
                // read address.label
                addressLabel = address.getLabel();
                // read address.main
                main = address.getMain();
            }
            // Bits 0x100 and 0x80 record main true and false. True picks the filled star and false
            // the empty one, both loaded through AppCompatResources with the star view's context.
            if((dirtyFlags & 0x6L) != 0) {
                if(main) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read main ? ic_star_main_filled : ic_star_main_empty
                mainDrawable = main ? AppCompatResources.getDrawable(this.main.getContext(), R.drawable.ic_star_main_filled) : AppCompatResources.getDrawable(this.main.getContext(), R.drawable.ic_star_main_empty);
            // A null label sets 0x10 and hides the label view. Any non-null label sets 0x8 and
            // keeps it visible.
            if ((dirtyFlags & 0x6L) != 0) {
                if (addressLabel == null) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read address.label == null ? View.GONE : View.VISIBLE
                labelVisibility = (addressLabel == null) ? (View.GONE) : (View.VISIBLE);
        }
        // The address-driven views are rewritten together on an address change or full refresh,
        // even when a value is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.setText(this.addressText, address);
            TextViewBindingAdapter.setText(this.label, addressLabel);
            this.label.setVisibility(labelVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.main, mainDrawable);
        }
        // Only editable or a full refresh changes the star's visibility. Its drawable is set
        // separately above, so a hidden star already has the right image when it is shown again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.main.setVisibility(editableVisibility);
        }
    }
}
