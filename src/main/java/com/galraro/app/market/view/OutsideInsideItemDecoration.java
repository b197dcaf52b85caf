/*
 * Sets item offsets along one axis so the list's outer edges get outsideOffset and the gaps
 * between items get insideOffset. Each item puts the gap on its trailing side, and the first item
 * also takes the leading outside offset.
 */
package com.galraro.app.market.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies different offsets on the inside and the outside of the list
 */
public class OutsideInsideItemDecoration extends RecyclerView.ItemDecoration {
    private int insideOffset;
    private int outsideOffset;
    /**
     * Compared with RecyclerView.HORIZONTAL, so any other value lays the offsets out vertically.
     */
    private final int orientation;

    public OutsideInsideItemDecoration(int insideOffset, int outsideOffset, int orientation) {
        this.insideOffset = insideOffset;
        this.outsideOffset = outsideOffset;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int size = state.getItemCount();
        int position = parent.getChildPosition(view);

        // The last item takes only a trailing outside offset; with a single item this branch wins,
        // so that item gets no leading offset.
        if (size > 0 && position == size - 1) {
            outRect.set(0, 0, orientation == RecyclerView.HORIZONTAL ? outsideOffset : 0, orientation == RecyclerView.HORIZONTAL ? 0 : outsideOffset);
        } else if (position != 0) {
            outRect.set(0, 0, orientation == RecyclerView.HORIZONTAL ? insideOffset : 0, orientation == RecyclerView.HORIZONTAL ? 0 : insideOffset);
        } else {
            outRect.set(orientation == RecyclerView.HORIZONTAL ? outsideOffset : 0, orientation == RecyclerView.HORIZONTAL ? 0 : outsideOffset,
                    orientation == RecyclerView.HORIZONTAL ? insideOffset : 0, orientation == RecyclerView.HORIZONTAL ? 0 : insideOffset);
        }
    }
}
