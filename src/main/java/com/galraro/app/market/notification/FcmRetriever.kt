package com.galraro.app.market.notification

import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FcmRetriever() : FcmTokenRetriever {
    /**
     * Any failure while fetching the token becomes null: no push token is sent then, and the
     * log-in that asked for it goes on (AppInstallManager.onAuthToken skips a null token).
     */
    override suspend fun retrieveToken(): String? =
        withContext(Dispatchers.IO) {
            try {
                val token = FirebaseMessaging.getInstance().token.await()
                token
            } catch (e: Exception) {
                null
            }
        }
}
