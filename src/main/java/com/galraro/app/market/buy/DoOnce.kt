/*
 * Keeps a suspending action from running twice at once by using a boolean flow that the caller
 * owns.
 */
package com.galraro.app.market.buy

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Runs [block] in [scope] unless a run guarded by [running] is still going; [running] is true for
 * the length of the run, so a second tap or a quick second change does nothing meanwhile.
 */
fun doOnce(scope: CoroutineScope, model: ViewModel, running: MutableStateFlow<Boolean>, block: suspend () -> Unit) {
    if (running.value) return
    running.value = true
    scope.launch {
        try {
            block()
        } finally {
            // Resetting in finally clears the flag even when block throws or the scope is
            // cancelled, so a failed run does not lock out later ones.
            running.value = false
        }
    }
}
