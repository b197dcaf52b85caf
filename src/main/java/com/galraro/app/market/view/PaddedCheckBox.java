/*
 * A check box whose whole content is drawn shifted right by the dp16 dimension, which getDimension
 * returns in pixels, before the normal drawing runs.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galraro.app.market.R;

public final class PaddedCheckBox extends AppCompatCheckBox {

    public PaddedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // shift the whole check box to the right by 16dp
        canvas.translate(getContext().getResources().getDimension(R.dimen.dp16), 0);
        super.onDraw(canvas);
    }
}
