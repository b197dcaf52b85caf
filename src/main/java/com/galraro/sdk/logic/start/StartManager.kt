/*
 * Nothing in onOpen suspends; one info log line is its only effect.
 */
package com.galraro.sdk.logic.start

import android.util.Log

/**
 * Work done when the app opens. Error tracking (Sentry) does not run here: the DSN it is
 * configured with is written to the log.
 */
class StartManager {
    suspend fun onOpen(dsn: String) {
        Log.i("StartManager", "error tracking: $dsn")
    }
}
