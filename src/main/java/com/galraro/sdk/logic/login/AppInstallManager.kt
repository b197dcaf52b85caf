/*
 * Registers this app's FCM token with the install service and records in the key-value persister
 * whether that registration was sent. onAuthToken fetches a token and, when one is returned,
 * passes it to onNewFcmToken; logout calls the service's logout and then resets the flag to false.
 */
package com.galraro.sdk.logic.login

import com.galraro.sdk.model.notification.FcmData
import com.galraro.sdk.model.notification.ServerInstall
import com.galraro.sdk.network.KeyValueManager
import com.galraro.sdk.network.networkFunction
import com.galraro.sdk.logic.notification.FcmTokenRetriever
import com.galraro.sdk.network.notification.InstallService

class AppInstallManager(
    private val keyValueManager: KeyValueManager,
    private val appName: String,
    private val tokenRetriever: FcmTokenRetriever
){
    private val repo =
        InstallService(keyValueManager.globalClient)

    suspend fun onNewFcmToken(fcmToken: String?): ServerInstall {
        val data = FcmData(appName, fcmToken)
        val install = networkFunction {
            repo.fcmUpdate(data)
        }
        // Reached only once networkFunction returns, so the sent flag is set only after the update
        // call completes.
        keyValueManager.persister.putBoolean(
            "com.galraro.sdk.gcm.sent",
            true
        )
        return install
    }

    suspend fun onAuthToken(){
        tokenRetriever.retrieveToken()?.let { onNewFcmToken(it) }
    }

    suspend fun logout() {
        networkFunction {
            repo.logout()
        }
        keyValueManager.persister.putBoolean(
            "com.galraro.sdk.gcm.sent",
            false
        )
    }
}
