/*
 * Drives a photo pager from an image list and a current index. Each setter sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, sets the images first and the current item second, so when both change in one pass the
 * index is applied to the new list. The up button is located by id only and is not bound.
 */
package com.galraro.app.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentSimpleGalleryBindingImpl extends FragmentSimpleGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The up button has no binding tag, so it is mapped by id to slot 2. The pager comes from
        // its tag in slot 1.
        sViewsWithIds.put(R.id.up, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: currentIndex, bit 1: images, bit 2: initial bind
    private long mDirtyFlags = -1L;

    public FragmentSimpleGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galraro.app.market.listing.photo.PhotoPager) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the initial-bind bit, and it is included in both masks in
                // executeBindings.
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
        // 30 selects the current index and 57 the images. The (Integer) cast is unboxed to int, so
        // a null value throws NullPointerException.
        if (30 == variableId) {
            setCurrentIndex((Integer) variable);
        }
        else if (57 == variableId) {
            setImages((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrentIndex(int CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setImages(@Nullable java.util.List Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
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
        int currentIndex = mCurrentIndex;
        java.util.List images = mImages;

        // 0x6 is the images bit or the initial bit. The list goes to setImagesSimple as it stands,
        // including null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.pager.setImagesSimple(images);
        }
        // 0x5 is the index bit or the initial bit. For example, setImages with five photos
        // followed by setCurrentIndex(3) before the rebind gives flags 0x3, so the pager receives
        // the list first and then moves to item 3.
        if ((dirtyFlags & 0x5L) != 0) {
            this.pager.setCurrentItem(currentIndex);
        }
    }
}
