/*
 * Fills the device toolbar's image from the bound product, and falls back to the device's own
 * image URL when the product has no image. Setting either variable sets bit 0x1 of a shared dirty
 * mask and requests a rebind, while invalidateAll sets bit 0x2. executeBindings then takes and
 * clears the mask under the lock and, if either bit is set, works out the URL and passes it to the
 * image loader. The constructor ends with invalidateAll, so the first pass runs even before any
 * variable is set.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public class MergeToolbarDeviceBindingImpl extends MergeToolbarDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar's id to slot 2 of the bindings array, so mapBindings finds that view by id
     * rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_toolbar, 2);
    }

    /**
     * Bit 0x1 means the product or device changed, and bit 0x2 means a full invalidation. The mask
     * starts with all bits set, and the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /** The device page (FragmentDeviceBinding) hands its Device under the device variable. */
    private com.galraro.sdk.model.Device mDevice;
    public MergeToolbarDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the collapsing toolbar, 1 the device image, and 2 the toolbar found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MergeToolbarDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.collapsingToolbar.setTag(null);
        this.deviceImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 86 is product, BR.device the device page's device; any other id is rejected by
        // returning false.
        if (86 == variableId) {
            setProduct((com.galraro.sdk.model.Product) variable);
        }
        else if (com.galraro.app.market.BR.device == variableId) {
            this.mDevice = (com.galraro.sdk.model.Device) variable;
            // The device shares bit 0x1 with the product, so a change to either one reruns the
            // same URL lookup. Unlike setProduct, no property change is announced here.
            synchronized(this) { mDirtyFlags |= 0x1L; }
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(com.galraro.sdk.model.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a setter that runs while bindings execute leaves
            // its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.galraro.sdk.model.Product product = mProduct;
        com.galraro.sdk.model.Image productImage = null;
        java.lang.String productImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (product != null) {
                    // read product.image
                    productImage = product.getImage();
                }


                // Example: a product whose image has a null URL gives null, with no fallback. A
                // null product, or a product without an image, uses the device URL. If the device
                // is also null, the loader receives null.
                if (productImage != null) {
                    // read product.image.url
                    productImageUrl = productImage.getUrl();
                } else if (mDevice != null) {
                    productImageUrl = mDevice.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galraro.app.market.sdk.ui.ImageBindingUtils.loadImage(this.deviceImage, productImageUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
