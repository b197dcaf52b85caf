/*
 * Text view for a validation line that shows a green check or a red cross icon at its start,
 * depending on setValid.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.galraro.app.market.R;

public class ValidItemTextView extends AppCompatTextView {

    public ValidItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ValidItemTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(getResources().getColor(R.color.text_54));
        // Converts 16dp to pixels for the current density, so at density 2.0 the icon sits 32px
        // from the text.
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, getResources().getDisplayMetrics()));
    }

    /**
     * Uses the relative start slot, so the icon moves to the right in right-to-left layouts; the
     * other three compound drawables are cleared.
     */
    public void setValid(boolean valid) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(VectorDrawableCompat.create(getResources(),
                valid ? R.drawable.ic_check_green : R.drawable.ic_x_red, null
        ), null, null, null);
    }
}
