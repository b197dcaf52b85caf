/*
 * Binds a photo gallery screen. Setters store an image list, a current index and a thumbnail-click
 * listener, set one dirty bit each under the object lock and request a rebind. executeBindings
 * later reads and clears the bits together and sends only the changed values to the pager and the
 * thumbnail strip. The constructor ends with invalidateAll, so the first pass sends every value to
 * both views.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPhotoGalleryBindingImpl extends ActivityPhotoGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView mboundView2;

    public ActivityPhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root: slot 0 is the root LinearLayout,
        // slot 1 is the PhotoPager passed to the superclass as viewPager, and slot 2 is the
        // thumbnail strip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.app.market.listing.photo.PhotoPager) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 belongs to no variable but is in every mask tested in executeBindings,
                // so a full invalidation refreshes all three bindings.
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false. The current-item id must carry a non-null Integer, because the
     * value is unboxed for setCurrentItem.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setImages((java.util.List<com.galraro.sdk.model.ListingImage>) variable);
        }
        else if (131 == variableId) {
            setCurrentItem((Integer) variable);
        }
        else if (115 == variableId) {
            setThumbnailClickListener((com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView.OnThumbnailClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImages(@Nullable java.util.List<com.galraro.sdk.model.ListingImage> Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setCurrentItem(int CurrentItem) {
        this.mCurrentItem = CurrentItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    public void setThumbnailClickListener(@Nullable com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView.OnThumbnailClickedListener ThumbnailClickListener) {
        this.mThumbnailClickListener = ThumbnailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during the
        // view updates below keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.galraro.sdk.model.ListingImage> images = mImages;
        int currentItem = mCurrentItem;
        com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView.OnThumbnailClickedListener thumbnailClickListener = mThumbnailClickListener;
        // Mask 0x9 is the images bit plus bit 0x8. After setCurrentItem alone the flags are 0x2,
        // so this block and the listener block are skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setThumbnails(images);
            this.viewPager.setImages(images);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnThumbnailClickedListener(thumbnailClickListener);
        }
        // This block comes after the images block, so on a full pass the index reaches both views
        // after the new list.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setCurrentItem(currentItem);
            this.viewPager.setCurrentItem(currentItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): images
        flag 1 (0x2L): currentItem
        flag 2 (0x4L): thumbnailClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
