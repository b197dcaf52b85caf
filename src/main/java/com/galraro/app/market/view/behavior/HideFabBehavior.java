/*
 * Hides the floating action button when content scrolls down and shows it again when content
 * scrolls up, using nested scroll events that the CoordinatorLayout passes to the button's
 * behavior.
 */
package com.galraro.app.market.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Provide us a behavior so the floatingActionButton will hide on scroll down and vice versa.
 */
public class HideFabBehavior extends FloatingActionButton.Behavior {

    /**
     * The attributes are not read; the superclass no-argument constructor runs.
     */
    public HideFabBehavior(Context context, AttributeSet attributeSet) {
        // Ignored.
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {

        // Accepts the scroll when the axes are exactly vertical; any other value defers to the
        // superclass.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // Both consumed and unconsumed distances count, so scrolling at the end of the content
        // still hides the button.
        if ((dyConsumed > 0 || dyUnconsumed > 0) && child.isShown()) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    // CoordinatorLayout skips GONE children when dispatching nested scrolls, so
                    // leaving the button INVISIBLE lets later upward scrolls reach this behavior
                    // and show it again.
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if ((dyConsumed < 0 || dyUnconsumed < 0) && !child.isShown()) {
            child.show();
        }
    }
}
