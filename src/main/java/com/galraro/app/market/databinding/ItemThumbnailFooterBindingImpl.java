/*
 * Shows an image count as the text of a footer inside a frame. setImageCount stores the count,
 * sets bit 0x1, notifies id 55 and requests a rebind, while invalidateAll sets 0x2 for a full
 * pass. executeBindings rebuilds the text whenever either bit is set.
 */
package com.galraro.app.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galraro.app.market.R;

public class ItemThumbnailFooterBindingImpl extends ItemThumbnailFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;

    public ItemThumbnailFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: the frame root at 0 and the count text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemThumbnailFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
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
        if (55 == variableId) {
            // The Integer is unboxed, so a null value must not be passed for this id.
            setImageCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageCount(int ImageCount) {
        this.mImageCount = ImageCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageCount = mImageCount;
        String countText = null;
        String uploadingCountText = null;
        boolean isUploadingStringIsUploading = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read imageCount < 0
                isUploadingStringIsUploading = imageCount < 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(isUploadingStringIsUploading) {
                            dirtyFlags |= 0x8L;
                    } else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // Bit 0x4 is set above only for a non-negative count, so the plural resource is looked up
        // only then; the count both selects the plural form and fills the format argument.
        // Example: 3 gives the form for quantity 3 with 3 substituted.
        if ((dirtyFlags & 0x4L) != 0) {
                uploadingCountText = mboundView1.getResources().getQuantityString(R.plurals.listing_image_uploading_count, imageCount, imageCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read isUploading ? "Images uploading" : the plural count text
                countText = isUploadingStringIsUploading ? "Images uploading" : uploadingCountText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on both the value bit and the full-rebind bit, so the text is set on the first
            // pass even if setImageCount was never called, using the default count 0.
            TextViewBindingAdapter.setText(this.mboundView1, countText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
