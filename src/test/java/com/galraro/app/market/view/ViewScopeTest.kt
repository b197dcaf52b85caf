/*
 * Checks how long getViewScope's scope lives. An attached view returns one active scope on every
 * call. Removing the view cancels that scope, and a later call returns a different one. A view
 * that was never attached gets a scope that is already inactive. Each test builds a plain Activity
 * with Robolectric.
 */
package com.galraro.app.market.view

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.isActive
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The per-view coroutine scope that view-based screens launch their work in. */
// A plain Application: the view scope needs no app graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewScopeTest {

    @Test
    fun attachedViewKeepsOneScopeUntilDetached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        // The view counts as attached only once it sits under the content root of an activity that
        // has been set up.
        activity.setContentView(root)
        val view = View(activity)
        root.addView(view)

        val scope = view.getViewScope()
        assertTrue(scope.isActive)
        assertSame(scope, view.getViewScope())

        // removeView detaches the view at once, so the cancellation can be checked on the very
        // next line.
        root.removeView(view)
        assertFalse(scope.isActive)
        // Once detached the view no longer holds the old scope.
        assertFalse(view.getViewScope() === scope)
    }

    @Test
    fun detachedViewGetsCancelledScope() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertFalse(View(activity).getViewScope().isActive)
    }
}
