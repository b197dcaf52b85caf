/*
 * Gives the gallery's ViewPager its photo pages. Both setters end in a new PhotoPagerAdapter.
 * setImages first turns ListingImage items into plain Image values that carry only the URL, so
 * both image types are paged the same way.
 */
package com.galraro.app.market.listing.photo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.galraro.sdk.model.Image;
import com.galraro.sdk.model.ListingImage;

import java.util.ArrayList;

import java.util.List;

/**
 * The gallery's pager: one full-size photo page per image (PhotoPagerAdapter), as the gallery
 * layouts bind it.
 */
public class PhotoPager extends ViewPager {

    public PhotoPager(Context context) {
        super(context);
    }

    public PhotoPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The images to page through; null shows none. */
    public void setImagesSimple(List<Image> images) {
        setAdapter(new PhotoPagerAdapter(images));
    }

    /** The older listing's images (activity_photo_gallery), paged as their full-size URLs. */
    public void setImages(List<ListingImage> images) {
        // Stays null when the input is null, so setImagesSimple receives null and shows no pages,
        // as opposed to an empty list.
        List<Image> simple = null;
        if (images != null) {
            simple = new ArrayList<>();
            for (ListingImage image : images) {
                // Width and height are 0 because only the URL is taken from a ListingImage. An
                // empty input list gives an empty pager.
                simple.add(new Image(0, 0, image.getUrl()));
            }
        }
        setImagesSimple(simple);
    }
}
