package com.galraro.app.market.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.app.market.R;

/**
 * ListView Divider Horizontal divider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int dividerSize;
    private int verticalSpace;
    private int dividerLeftMargin;

    /**
     * Default vertical spacing will be used
     *
     * @param context            The application context
     * @param dividerLeftMargin  Left margin of the divider
     */
    public DividerItemDecoration(@NonNull Context context, int dividerLeftMargin) {
        // Falls back to the dimension R.dimen.dividerVerticalMargin for the gap above and below
        // each divided item.
        this(context, dividerLeftMargin, context.getResources().getDimensionPixelSize(R.dimen.dividerVerticalMargin));
    }

    /**
     * Custom vertical spacing will be used
     */
    public DividerItemDecoration(@NonNull Context context, int dividerLeftMargin, int verticalSpace) {
        Resources resources = context.getResources();
        paint.setColor(resources.getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.FILL);

        dividerSize = resources.getDimensionPixelSize(R.dimen.dividerSize);
        this.verticalSpace = verticalSpace;
        this.dividerLeftMargin = dividerLeftMargin;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Left edge is shifted by dividerLeftMargin for an indented divider; the right edge stops
        // at the parent's right padding.
        final int left = parent.getPaddingLeft() + dividerLeftMargin;
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // Don't draw after the last item in the list
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);

            if (showDrawDivider(parent, child)) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();

                // The divider starts verticalSpace below the child's bottom margin, inside the
                // bottom offset reserved in getItemOffsets, so it sits in the gap rather than over
                // the next item.
                final int top = child.getBottom() + params.bottomMargin + verticalSpace;
                final int bottom = top + dividerSize;
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (showDrawDivider(parent, view)) {
            // Reserves verticalSpace above and below each divided item; items without a divider
            // keep the default zero offsets.
            outRect.set(0, verticalSpace, 0, verticalSpace);
        }
    }

    /**
     * Checks if divider is shown
     * 
     * @param parent      Parent view
     * @param child       Child view
     * @return            Is it shown
     */
    protected boolean showDrawDivider(RecyclerView parent, View child) {
        return true;
    }

}
