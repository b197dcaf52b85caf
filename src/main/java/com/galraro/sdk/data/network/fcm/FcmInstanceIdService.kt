package com.galraro.sdk.data.network.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.DataRepository
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the GCM token through the data repository whenever Firebase issues a new one.
 */
class FcmInstanceIdService: FirebaseMessagingService(){

    @Inject
    lateinit var dataHelper: DataRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        (application as GalraroApplication).applicationComponent.inject(this)
        runBlocking { dataHelper.refreshGcmToken() }
    }
}
