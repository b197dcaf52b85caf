package com.galraro.app.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galraro.app.market.R;
import com.galraro.app.market.databinding.ViewFeedbackBinding;
import com.galraro.sdk.model.Rating;

/**
 * View that displays a feedback rating
 */
public class FeedbackView extends FrameLayout {

    private ViewFeedbackBinding binding;

    /**
     * Instantiates a new Feedback view.
     *
     * @param context the context
     */
    public FeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Instantiates a new Feedback view.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public FeedbackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Editor preview inflates view_expandable instead of the feedback layout; binding stays
        // null there.
        if (this.isInEditMode()) {
            inflate(getContext(), R.layout.view_expandable, this);
        } else {
            binding = ViewFeedbackBinding.inflate(
                    (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        }
    }

    /**
     * Calling this when binding is null, as in the layout editor, throws a NullPointerException.
     */
    public void setFeedback(Rating rating) {
        binding.setRating(rating);
    }

}
