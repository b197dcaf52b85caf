/*
 * Runs as a WorkManager job that injects ListingService, requires a listing code in its input and
 * turns a boolean flag into the action word for the subscribe call, blocking on it inside
 * runServerCall.
 */
package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Watches or unwatches a listing (listing/{subscribe|unsubscribe}/{code}).
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class SubscribeListingWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val code = inputData.getString(CODE) ?: return Result.failure()
        // An absent flag defaults to true, so a job with only a code subscribes; to unsubscribe,
        // SUBSCRIBE must be set to false.
        val subscribe = inputData.getBoolean(SUBSCRIBE, true)
        return runServerCall {
            // For example, SUBSCRIBE=false sends "unsubscribe" with the code.
            listingService.subscribe(code, if (subscribe) "subscribe" else "unsubscribe").blockingFirst()
        }
    }

    companion object {
        const val CODE = "code"
        const val SUBSCRIBE = "subscribe"
    }
}
