/*
 * Turns the base strip's adapter clicks into a position-only listener and lets the gallery move
 * the strip to its current photo. Taps that arrive before a listener is set are dropped.
 */
package com.galraro.app.market.listing.photo;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The gallery screen's thumbnail strip (activity_photo_gallery): the older listing's thumbnail row
 * whose taps go to the gallery itself, and which follows the pager's current photo.
 */
public class HorizontalThumbnailRecyclerView extends ThumbnailRecyclerView {

    public interface OnThumbnailClickedListener {
        void onThumbnailClicked(int position);
    }

    private OnThumbnailClickedListener onThumbnailClickedListener;

    public HorizontalThumbnailRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnThumbnailClickedListener(OnThumbnailClickedListener listener) {
        this.onThumbnailClickedListener = listener;
    }

    public void setCurrentItem(int position) {
        // Jumps to this position without a scroll animation.
        scrollToPosition(position);
    }

    @Override
    public void onAdapterItemClicked(int position) {
        if (onThumbnailClickedListener != null) {
            onThumbnailClickedListener.onThumbnailClicked(position);
        }
    }
}
