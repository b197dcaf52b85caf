package com.galraro.app.market.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior that never blocks interaction with the views below.
 */
public class FloatBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Instantiates a new Float behavior.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public FloatBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean blocksInteractionBelow(CoordinatorLayout parent, View dependency) {
        return false;
    }

}
