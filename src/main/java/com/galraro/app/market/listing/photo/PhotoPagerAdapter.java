/*
 * Pager adapter that gives each image in a list its own page, inflating a photo page binding per
 * position and setting that image's URL on it. A null list counts as empty, so the pager shows no
 * pages. Each page is represented by its root view, which destroyItem removes from the container.
 */
package com.galraro.app.market.listing.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.galraro.app.market.databinding.PagePhotoBinding;
import com.galraro.sdk.model.Image;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<Image> simpleImageList;

    public PhotoPagerAdapter(List<Image> simpleImageList) {
        this.simpleImageList = simpleImageList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the page to the container right away, which is why destroyItem has
        // to remove it again.
        PagePhotoBinding binding = PagePhotoBinding.inflate(inflater, container, true);
        binding.setImageUrl(getImageUrl(position));
        return binding.getRoot();
    }

    private String getImageUrl(int position) {
        if (simpleImageList == null) {
            // Only reached when the list is null, and then getCount is 0, so the pager does not
            // request pages.
            return null;
        }
        return simpleImageList.get(position).getUrl();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return simpleImageList == null ? 0 : simpleImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's root view itself, so an identity comparison is enough
        // to match a page to its view.
        return view == o;
    }
}
