/*
 * Holds the photo gallery's PhotoPager view and three bound inputs: a list of ListingImage, a
 * current item index and a thumbnail click listener. Each protected input field pairs with an
 * abstract setter that a subclass implements.
 */
package com.galraro.app.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityPhotoGalleryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.galraro.app.market.listing.photo.PhotoPager viewPager;
    /**
     * The local field count goes straight to the base class, and the pager arrives already located
     * in the inflated layout.
     */
    protected ActivityPhotoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.galraro.app.market.listing.photo.PhotoPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
    @Nullable
    protected java.util.List<com.galraro.sdk.model.ListingImage> mImages;
    public abstract void setImages(@Nullable java.util.List<com.galraro.sdk.model.ListingImage> Images);
    protected int mCurrentItem;
    public abstract void setCurrentItem(int CurrentItem);
    @Nullable
    protected com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView.OnThumbnailClickedListener mThumbnailClickListener;
    public abstract void setThumbnailClickListener(@Nullable com.galraro.app.market.listing.photo.HorizontalThumbnailRecyclerView.OnThumbnailClickedListener ThumbnailClickListener);
}
