/*
 * A RecyclerView that tells one listener only when it leaves or returns to its zero offset, rather
 * than on every scroll event. Both constructors register the same internal scroll listener, which
 * reads the current offset and compares it with the start flag.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.view.listener.ScrollableViewScrolledListener;

public class ScrollAwareRecyclerView extends RecyclerView {

    private ScrollableViewScrolledListener listener;
    /**
     * True while the offset is zero; starting true means the first scroll away fires
     * onScrolled(false).
     */
    private boolean start                 = true;

    public ScrollAwareRecyclerView(Context context) {
        super(context);
        init();
    }

    public ScrollAwareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (listener != null) {
                    // Horizontal offset is used first; vertical is read only when horizontal is
                    // zero, so a list offset both ways is judged by its horizontal position.
                    int scroll = computeHorizontalScrollOffset();
                    if (scroll == 0)
                        scroll = computeVerticalScrollOffset();

                    // Notify only when the view leaves or returns to its start position
                    if (start && scroll != 0) {
                        start = false;
                    } else if (!start && scroll == 0) {
                        start = true;
                    } else {
                        return;
                    }
                    listener.onScrolled(start);
                }
            }
        });
    }

    /**
     * The start flag changes only while a listener is set, because the whole offset check sits
     * inside the null test.
     */
    public void setScrollListener(ScrollableViewScrolledListener listener) {
        this.listener = listener;
    }
}
