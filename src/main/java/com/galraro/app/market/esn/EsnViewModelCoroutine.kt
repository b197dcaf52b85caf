package com.galraro.app.market.esn

import com.galraro.sdk.network.error.LoadingState
import kotlinx.coroutines.CoroutineScope

// Type 0 refreshes the credit balance; any other type submits the current ESN.
class EsnViewModelCoroutine(
    private val model: EsnViewModel,
    private val type: Int
) {
    suspend fun run() {
        // A credit refresh failure is surfaced as an error state with no message; submitEsn
        // reports its own errors.
        if (type == 0) {
            try {
                model.refreshCredits()
            } catch (e: Exception) {
                model.loadingState.emit(LoadingState.Error(null, e))
            }
        } else {
            model.submitEsn()
        }
    }
}

/** The same work as a coroutine block for launch: type 0 refreshes the credits, else submits. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun EsnViewModelStartJob(model: EsnViewModel, completion: Any?, type: Int): suspend CoroutineScope.() -> Unit =
    { EsnViewModelCoroutine(model, type).run() }
