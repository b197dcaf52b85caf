/* Stand-in (stubs/) for PhotoView (com.github.chrisbanes.photoview, published on JitPack only, which no
 * registry here serves): the app only inflates it from page_photo and loads an image into it, so it is
 * a plain AppCompatImageView without the pinch zoom. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view; the real one adds zooming by gesture. */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
