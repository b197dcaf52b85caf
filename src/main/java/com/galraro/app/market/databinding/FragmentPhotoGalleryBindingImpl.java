/*
 * Concrete binding for the photo gallery, which pushes the image list, code string and current
 * index into the PhotoPager and two text views. Each setter stores its value, sets one bit (0x1
 * images, 0x2 code, 0x4 index) and requests a rebind. invalidateAll sets 0x8 so that every view is
 * written. executeBindings takes and clears the bits under the lock and checks each view against
 * its own bit combined with 0x8. When both change, the images are applied before the index, so the
 * index is applied to the new list.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraro.app.market.R;

public class FragmentPhotoGalleryBindingImpl extends FragmentPhotoGalleryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the up image is mapped by id (slot 4). The root at 0, pager at 1, code text at 2
        // and label at 3 are found by their binding tags.
        sViewsWithIds.put(R.id.up, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPhotoGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.galraro.app.market.listing.photo.PhotoPager) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.labelCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 0x8, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setImages((java.util.List) variable);
        }
        else if (20 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (30 == variableId) {
            // The value is cast to Integer and then unboxed for setCurrentIndex. A null value
            // throws a NullPointerException.
            setCurrentIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImages(@Nullable java.util.List Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCurrentIndex(int CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized(this) {
            // Bit 0x4 marks the index as changed. The bit is set under the lock that
            // executeBindings uses to read and reset the flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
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
        java.util.List images = mImages;
        java.lang.String code = mCode;
        int currentIndex = mCurrentIndex;
        int CodeAndroidDatabindingCollectionsEmptyInt0x4 = 0;
        // Despite its name, this checks only for null, so an empty string still counts as a code
        // and the label stays visible.
        boolean CodeAndroidDatabindingCollectionsEmpty = code == null;

        // Bits 0x20 and 0x10 record in the local copy which branch the null check took. The views
        // are updated from the computed value, not from these bits.
        if ((dirtyFlags & 0xaL) != 0) {
            if(CodeAndroidDatabindingCollectionsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
                if((dirtyFlags & 0xaL)!= 0) {
                    // the code label is hidden while there is no code
                    CodeAndroidDatabindingCollectionsEmptyInt0x4 = CodeAndroidDatabindingCollectionsEmpty ? View.INVISIBLE : View.VISIBLE;
                }

        if ((dirtyFlags & 0xaL) != 0) {
            // INVISIBLE keeps the label's space in the layout. Example: setCode(null) leaves 0x2,
            // and 0x2 & 0xa is nonzero, so the label is hidden and the text view gets null.
            this.labelCode.setVisibility(CodeAndroidDatabindingCollectionsEmptyInt0x4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, code);
        }
        // Mask 0x9 is the images bit or the full-rebind bit. The list is passed through as is,
        // including null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.pager.setImagesSimple(images);
        }
        // Mask 0xc is the index bit or the full-rebind bit. This runs after the images are set, so
        // on a full rebind the index is applied to the new list.
        if ((dirtyFlags & 0xcL) != 0) {
            this.pager.setCurrentItem(currentIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
