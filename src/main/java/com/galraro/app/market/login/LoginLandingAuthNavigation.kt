package com.galraro.app.market.login

import android.util.Log
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/**
 * Logs the AuthGraph destination, then runs the navigation callback.
 */
internal suspend fun logAndNavigateOnAuth(navigateOnAuth: () -> Unit) {
    // The log line is written before the callback, so it appears even if navigation throws.
    Log.d("ALLIE NAV", "Destination is AuthGraph")
    navigateOnAuth()
}

/**
 * Runs the navigation callback and returns its result.
 */
internal suspend fun navigateOnAuthResult(navigateOnAuth: () -> Any?): Any? {
    return navigateOnAuth()
}

/**
 * Runs the callback and registers the callback it returns to run when the current job completes.
 */
internal suspend fun navigateOnAuthCompletion(navigateOnAuth: () -> () -> Unit) {
    val onCompletion = navigateOnAuth()
    // The returned callback runs however the job ends, including by cancellation or failure, and
    // at once if the job has already completed.
    currentCoroutineContext().job.invokeOnCompletion {
        onCompletion()
    }
}

/**
 * Runs the navigation callback.
 */
internal suspend fun navigateAfterAuth(navigateOnAuth: () -> Unit) {
    navigateOnAuth()
}
