/*
 * Fetches the current Firebase Cloud Messaging token on an IO thread and, when one is obtained,
 * passes it to the AuthManager. refreshFcmToken calls retrieveFcmString, which blocks an IO worker
 * until the token task finishes; any failure is logged and becomes null, so no update is sent.
 */
package com.galraro.app.market.notification

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.galraro.sdk.logic.login.AuthManager
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class for retrieving the FCM token and handing it to the [AuthManager]
 */
class FcmHelper(private val authManager: AuthManager) {
    suspend fun refreshFcmToken() {
        val token = retrieveFcmString()
        if (token != null) {
            authManager.updatePushToken(token)
        }
    }

    private suspend fun retrieveFcmString(): String? =
        withContext(Dispatchers.IO) {
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                // Tasks.await blocks until the task completes, which is why this runs under
                // Dispatchers.IO; a failed task surfaces as an exception caught below.
                firebaseMessaging.token.await()
            } catch (ioException: IOException) {
                Log.e("FcmHelper", "Could not retrieve FCM Token from Firebase", ioException)
                null
            } catch (ex: Exception) {
                // Unlike the IO case, the exception itself is not passed to the log.
                Log.e("FcmHelper", "Uncaught exception retrieving FCM token")
                null
            }
        }

    // Blocks the calling thread until the task completes
    fun <T> Task<T>.await(): T = Tasks.await(this)
}
