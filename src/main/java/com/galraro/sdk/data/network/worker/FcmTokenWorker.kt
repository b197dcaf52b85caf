package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.GalraroService
import com.galraro.sdk.data.preferences.SharedPreferencesManager

import javax.inject.Inject

/**
 * Sends the push token (the input GCM_ID, else the stored one) to the server (update-gcm) and
 * records that it was sent.
 * WorkerFactory's default creates workers by reflection using this exact (Context,
 * WorkerParameters) constructor.
 */
class FcmTokenWorker(
        context: Context,
        params: WorkerParameters): CoroutineWorker(context, params) {

    @Inject
    lateinit var service: GalraroService

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override suspend fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)

        val token = inputData.getString(InitialDataWorker.GCM_ID) ?: preferencesManager.gcmId
            ?: return Result.failure()
        preferencesManager.gcmId = token
        preferencesManager.gcmSent = false
        return runServerCall {
            service.updateGcmId(token)
            preferencesManager.gcmSent = true
        }
    }
}
