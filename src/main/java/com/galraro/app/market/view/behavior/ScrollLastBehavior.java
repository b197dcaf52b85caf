/*
 * Keeps the app-bar scrolling-view layout while claiming every nested scroll, whatever the axis or
 * the superclass's answer. The class is kept from shrinking because CoordinatorLayout creates
 * behaviors named in layouts through reflection, using the (Context, AttributeSet) constructor.
 */
package com.galraro.app.market.view.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Scrolling view behavior that always accepts nested scrolls
 */
@Keep
public class ScrollLastBehavior extends AppBarLayout.ScrollingViewBehavior {

    public ScrollLastBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                               View child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {

        // Forwards the scroll unchanged; this override adds no handling of its own.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed, type);

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // The superclass still runs, but its result is discarded.
        super.onStartNestedScroll(parent, child, directTargetChild, target,
                nestedScrollAxes, type);


        // Always returns true, so this view receives every nested scroll, horizontal ones
        // included.
        return true;
    }
}
