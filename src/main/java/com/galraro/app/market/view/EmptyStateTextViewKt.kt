/*
 * Gives each attached view one coroutine scope, cached in a view tag and registered as its
 * attach-state listener. A view not yet attached gets an already-cancelled scope that is not
 * cached.
 */
@file:JvmName("EmptyStateTextViewKt")

package com.galraro.app.market.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun View.getViewScope(): CoroutineScope {
    val tag = getTag(ViewCoroutineScope.coroutineScopeTag)
    if (tag is CoroutineScope) {
        return tag
    }

    val coroutineScope = ViewCoroutineScope()

    when (isAttachedToWindow) {
        true -> {
            addOnAttachStateChangeListener(coroutineScope)
            setTag(ViewCoroutineScope.coroutineScopeTag, coroutineScope)
        }
        false -> {
            coroutineScope.cancel()
        }
    }

    return coroutineScope
}
