/*
 * Ties a coroutine scope to one view's window attachment; the scope is kept as a view tag and torn
 * down by its own detach listener.
 */
package com.galraro.app.market.view

import android.view.View
import com.galraro.app.market.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A view's coroutine scope (see [getViewScope]): work runs on the main thread and is cancelled
 * when the view is detached from its window.
 */
class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    companion object {
        /** The view tag under which the scope is kept. */
        val coroutineScopeTag = R.id.view_coroutine_scope
    }

    /**
     * SupervisorJob keeps a failing child from cancelling the scope's other jobs.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        // Unregistering and clearing the tag before cancelling leaves no cancelled scope on the
        // view for later lookups.
        v.removeOnAttachStateChangeListener(this)
        v.setTag(coroutineScopeTag, null)
        cancel()
    }
}
