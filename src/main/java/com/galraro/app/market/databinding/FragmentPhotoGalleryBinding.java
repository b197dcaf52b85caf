/*
 * Declares the binding surface of a photo gallery screen: the code label, a PhotoPager and an up
 * image, plus three bound values (image list, code string, current index) with getters. The
 * setters are abstract, so a subclass stores each value and schedules the view updates. The
 * inflate methods always inflate R.layout.fragment_photo_gallery with no parent and without
 * attaching.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraro.app.market.R;

public abstract class FragmentPhotoGalleryBinding extends ViewDataBinding {

    @Nullable
    protected java.lang.String mCode;
    /**
     * A primitive, so the getter returns 0 until an index is set.
     */
    protected int mCurrentIndex;
    /**
     * A raw List with no element type, which the pager receives as is.
     */
    @Nullable
    protected java.util.List mImages;
    @NonNull
    public final android.widget.TextView labelCode;
    @NonNull
    public final com.galraro.app.market.listing.photo.PhotoPager pager;
    @NonNull
    public final android.widget.ImageView up;

    /**
     * The view arguments are stored unchanged in the matching final fields, and _localFieldCount
     * goes to ViewDataBinding.
     */
    protected FragmentPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelCode
        , com.galraro.app.market.listing.photo.PhotoPager pager
        , android.widget.ImageView up
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelCode = labelCode;
        this.pager = pager;
        this.up = up;
    }
    public abstract void setImages(@Nullable java.util.List Images);
    @Nullable
    public java.util.List getImages() {
        return mImages;
    }
    public abstract void setCode(@Nullable java.lang.String Code);
    @Nullable
    public java.lang.String getCode() {
        return mCode;
    }
    public abstract void setCurrentIndex(int CurrentIndex);
    public int getCurrentIndex() {
        return mCurrentIndex;
    }
    @NonNull
    public static FragmentPhotoGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default binding component applies.
        return inflate(inflater, null);
    }
    @NonNull
    public static FragmentPhotoGalleryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Both the parent and attachToRoot are fixed to null and false, so the caller must add the
        // returned root view to a container.
        return androidx.databinding.ViewDataBinding.<FragmentPhotoGalleryBinding>inflateInternal(inflater, R.layout.fragment_photo_gallery, null, false, component);
    }
}
