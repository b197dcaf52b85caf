/*
 * View that draws a single filled horizontal bar in the divider colour, with verticalSpace of
 * empty room above and below it.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.galraro.app.market.R;

public class HorizontalDividerView extends View {

    private Paint paint;
    private int dividerHeight;
    /**
     * Pixel gap kept above and below the bar, read from the dividerVerticalMargin dimension.
     */
    private int verticalSpace;
    private int dividerLeftMargin;

    public HorizontalDividerView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(R.color.dividerColor));
        paint.setStyle(Paint.Style.FILL);
        verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.dividerVerticalMargin);
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dividerSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width from the parent's spec but forces the height, ignoring the height spec
        // and padding: with a 1px divider and an 8px margin the view is 17px tall.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dividerHeight + verticalSpace * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The bar starts below the top padding plus verticalSpace. It spans the width inside the
        // horizontal padding, inset by the left margin on each side.
        canvas.drawRect(getPaddingLeft() + dividerLeftMargin,
                getPaddingTop() + verticalSpace,
                getMeasuredWidth() - getPaddingRight() - dividerLeftMargin,
                getPaddingTop() + verticalSpace + dividerHeight, paint);
    }
}
