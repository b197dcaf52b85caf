/*
 * Small label with white 12sp text that starts hidden and is shown with a green background and
 * either the staff or the seller text when one of its setters receives true.
 */
package com.galraro.app.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.galraro.app.market.R;

public class CommentTag extends AppCompatTextView {

    public CommentTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from both constructors; the tag stays GONE until a setter is passed true, so by default
     * it takes no layout space.
     */
    private void init() {
        setTextColor(getContext().getResources().getColor(R.color.text_white, getContext().getTheme()));
        setVisibility(GONE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
    }

    /**
     * Passing false leaves the view as it is; if both setStaff and setSeller get true, the later
     * call decides the text.
     */
    public void setStaff(boolean isStaff) {
        if (isStaff) {
            setVisibility(VISIBLE);
            setText(getContext().getString(R.string.comment_tag_staff));
            setBackgroundColor(getContext().getResources().getColor(R.color.galraro_green, getContext().getTheme()));
        }
    }

    public void setSeller(boolean isSeller) {
        if (isSeller) {
            setVisibility(VISIBLE);
            setText(getContext().getString(R.string.comment_tag_seller));
            setBackgroundColor(getContext().getResources().getColor(R.color.galraro_green, getContext().getTheme()));
        }
    }
}
