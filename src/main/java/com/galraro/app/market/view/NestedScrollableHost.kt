/*
 * Stops its ancestors from intercepting a gesture that begins on it, so the wrapped child handles
 * the scroll.
 */
package com.galraro.app.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds a horizontally scrolling child inside a pager: while a touch lands on it, the parents do
 * not take the gesture, so the child scrolls instead of the page turning.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Sent only on ACTION_DOWN; the request climbs to every ancestor, and the platform clears
        // it when the gesture ends.
        if (e.action == MotionEvent.ACTION_DOWN) parent?.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(e)
    }
}
