/*
 * Launches a coroutine in scope that calls model.refresh and sets state, with classId deciding
 * which comes first.
 */
package com.galraro.app.market.sale

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun SaleShipmentCreated(
    scope: CoroutineScope,
    model: SaleViewModel,
    state: MutableState<Boolean>,
    classId: Int
) {
    when (classId) {
        0 -> {
            scope.launch {
                // Case 0 sets the flag to true before the refresh starts.
                state.value = true
                model.refresh()
            }
        }

        else -> {
            scope.launch {
                model.refresh()
                // Other cases clear the flag only after refresh returns, so it stays unchanged
                // while the refresh runs.
                state.value = false
            }
        }
    }
}
