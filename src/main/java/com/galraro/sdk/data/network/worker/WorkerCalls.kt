/*
 * Turns a worker's blocking server call into a WorkManager result by inspecting the exception's
 * cause chain.
 */
package com.galraro.sdk.data.network.worker

import androidx.work.ListenableWorker

import java.io.IOException

/**
 * Runs one server call of a worker: a network failure is tried again later, any other failure
 * (the server refused it) ends the work.
 */
internal inline fun runServerCall(call: () -> Unit): ListenableWorker.Result {
    return try {
        call()
        ListenableWorker.Result.success()
    } catch (e: Exception) {
        // A wrapped failure also counts: a RuntimeException whose cause is a
        // SocketTimeoutException gives retry.
        if (e.causedBy<IOException>()) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
    }
}

internal inline fun <reified T : Throwable> Throwable.causedBy(): Boolean {
    var current: Throwable? = this
    while (current != null) {
        if (current is T) return true
        current = current.cause
    }
    return false
}
