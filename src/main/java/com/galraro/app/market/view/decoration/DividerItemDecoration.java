/*
 * Item decoration that reserves verticalSpace above and below each eligible item and paints a thin
 * bar between neighbouring visible items. showDrawDivider is the per-item hook that both the
 * offset and the drawing steps consult.
 */
package com.galraro.app.market.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;

/**
 * Draws a horizontal divider between items
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private int dividerSize;
    private int verticalSpace;
    private int dividerLeftMargin;

    public DividerItemDecoration(Context context, int leftMargin) {
        // Defaults the vertical space to the dividerVerticalMargin dimension.
        this(context, leftMargin, context.getResources().getDimensionPixelSize(R.dimen.dividerVerticalMargin));
    }

    public DividerItemDecoration(Context context, int leftMargin, int verticalSpace) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.FILL);
        dividerSize = context.getResources().getDimensionPixelSize(R.dimen.dividerSize);
        this.verticalSpace = verticalSpace;
        dividerLeftMargin = leftMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft() + dividerLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops one short, so no bar is drawn below the last attached child, which is the last
        // visible row and not necessarily the last adapter item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (!showDrawDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Places the bar at the end of this item's bottom offset: with verticalSpace 8, no
            // margin and a child bottom at 100, the bar runs from 108 to 108 plus dividerSize.
            int top = child.getBottom() + params.bottomMargin + verticalSpace;
            int bottom = top + dividerSize;
            c.drawRect(left, top, right, bottom, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (!showDrawDivider(parent, view)) {
            return;
        }

        // The offsets do not include dividerSize, so the bar overlaps the start of the next item's
        // top offset.
        outRect.set(0, verticalSpace, 0, verticalSpace);
    }

    /**
     * Check if the divider should be drawn after this view.
     * By default, returns true.
     */
    protected boolean showDrawDivider(RecyclerView parent, View view) {
        return true;
    }
}
