/*
 * A WorkManager worker whose constructor takes a context and parameters and passes both to Worker.
 */
package com.galraro.app.market.sdk.data.network.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class SubscribeListingWorker(context: Context, params: WorkerParameters): Worker(context, params) {
    override fun doWork(): Result {
        TODO("Not implemented")
    }
}
