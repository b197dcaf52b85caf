/*
 * Shows a horizontal row of thumbnails and turns a tap on one into an intent for the photo
 * gallery. The gallery intent is built by FragmentHoldingActivity and handed to a
 * PassThroughListener, which starts it. The listing code and the listener arrive through separate
 * setters, which may be called in any order. A tap before both are set is dropped.
 */
package com.galraro.app.market.listing.photo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.FragmentHoldingActivity;
import com.galraro.app.market.adapter.ThumbnailAdapter;
import com.galraro.sdk.model.ListingImage;
import com.galraro.sdk.ui.list.OnAdapterItemClickedListener;
import com.galraro.sdk.ui.listener.PassThroughListener;

import java.util.List;

/**
 * A row of an older listing's photo thumbnails (stub_listing_gallery); a tap hands the listener
 * the gallery of the listing at that photo to start.
 */
public class ThumbnailRecyclerView extends RecyclerView implements OnAdapterItemClickedListener {

    private PassThroughListener listener;
    private String listingCode;

    public ThumbnailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal and not reversed, so the thumbnails run left to right in list order.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setThumbnails(List<ListingImage> images) {
        // This view is passed as the adapter's click listener, so taps come back through
        // onAdapterItemClicked with the adapter position.
        setAdapter(new ThumbnailAdapter(images, this));
    }

    public void setListingCode(String listingCode) {
        this.listingCode = listingCode;
    }

    public void setListener(PassThroughListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdapterItemClicked(int position) {
        // Taps are ignored until a listener and the listing are set, as the gallery starts through it.
        if (listener != null && listingCode != null) {
            // The context is cast to Activity, so this view must be inflated with an Activity
            // context. The tapped position is passed on, so a tap on the third thumbnail (position
            // 2) opens the gallery at photo 2.
            listener.onStartActivity(FragmentHoldingActivity.Companion.intentPhotoGalleryFragment((Activity) getContext(), listingCode, position, false));
        }
    }
}
