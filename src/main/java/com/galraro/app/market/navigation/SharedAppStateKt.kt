/*
 * Launches the snackbar on the state's scope, so the caller returns without waiting for it.
 */
package com.galraro.app.market.navigation

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.launch

fun showSnackbar(state: SharedAppState, message: String, duration: SnackbarDuration = SnackbarDuration.Short) {
    state.coroutineScope.launch {
        state.viewModel.showSnackbar(message = message, duration = duration)
    }
}
