/*
 * Runs app-install registration as WorkManager background work. The caller packs the app name, gcm
 * id and device metadata into input Data. The worker rebuilds MetaData from it, posts the
 * registration, and stores the returned uuid in preferences and in the header interceptor. It also
 * returns the uuid as output.
 */
package com.galraro.sdk.data.network.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.interceptor.HeaderInterceptor
import com.galraro.sdk.data.network.service.GalraroService
import com.galraro.sdk.data.preferences.SharedPreferencesManager
import com.galraro.sdk.model.MetaData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class InitialDataWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        const val APP_NAME = "app-name"
        const val GCM_ID = "gcm-id"

        /**
         * Writes each MetaData field under the keys that extractMetaData reads back, so both sides
         * must use the same key names.
         */
        fun inputMetaData(builder: Data.Builder, metaData: MetaData) {
            builder.putString("model", metaData.model)
            builder.putString("device", metaData.device)
            builder.putString("product", metaData.product)
            builder.putString("manufacturer", metaData.manufacturer)
            builder.putString("provider", metaData.provider)
            builder.putInt("storage-size", metaData.storageSize)
        }
    }

    @Inject
    lateinit var service: GalraroService

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var headerInterceptor: HeaderInterceptor

    override suspend fun doWork(): Result = coroutineScope {
        (applicationContext as GalraroApplication).applicationComponent.inject(this@InitialDataWorker)

        // A missing APP_NAME throws outside the try, so the work fails instead of retrying. A null
        // GCM_ID is allowed.
        val appName = inputData.getString(APP_NAME)!!
        val principalId = inputData.getString(GCM_ID)
        val metadata = extractMetaData(inputData)
        val outputData: Data

        try {
            outputData = withContext(Dispatchers.IO) {
                val uuid = service.postInitialData(appName, null, principalId, metadata)
                // The uuid is stored only when the response carries one; otherwise the output
                // holds a null uuid.
                uuid.uuid?.let {
                    preferencesManager.uuid = it
                    headerInterceptor.uuid = it
                }
                val outputData = Data.Builder().putString("uuid", uuid.uuid).build()
                outputData
            }
        } catch (e: Exception) {
            // Any exception in the request or response parsing asks WorkManager to retry.
            return@coroutineScope Result.retry()
        }

        Result.success(outputData)
    }

    private fun extractMetaData(inputData: Data): MetaData {
        val model = inputData.getString("model")!!
        val device = inputData.getString("device")!!
        val product = inputData.getString("product")!!
        val manufacturer = inputData.getString("manufacturer")!!
        val provider = inputData.getString("provider")!!
        // A missing storage-size defaults to 0, while the string keys throw when they are absent.
        val storageSize = inputData.getInt("storage-size", 0)

        return MetaData(model, device, product, manufacturer, provider, storageSize)
    }
}
