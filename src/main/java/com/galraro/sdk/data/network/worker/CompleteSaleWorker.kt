/*
 * Runs as a WorkManager job that injects ListingService, reads a sale code, a score, an optional
 * comment and a received flag from its input, then blocks on the complete-sale call inside
 * runServerCall, whose Result becomes the job's outcome.
 */
package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Completes a purchase (sale/action/complete/{code}) with the buyer's rating of the seller.
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class CompleteSaleWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val code = inputData.getString(CODE) ?: return Result.failure()
        // A missing score reads as -1, so a missing key and any negative score both end the job
        // with failure; a score of zero passes.
        val score = inputData.getInt(SCORE, -1)
        if (score < 0) return Result.failure()
        val comment = inputData.getString(COMMENT)
        // Received is sent as true only when the flag is set; an absent or false flag becomes
        // null.
        val received = if (inputData.getBoolean(RECEIVED, false)) true else null
        return runServerCall {
            // blockingFirst waits on the worker's background thread for the first emission.
            listingService.postCompleteSale(code, score, comment, received).blockingFirst()
        }
    }

    companion object {
        const val CODE = "code"
        const val SCORE = "score"
        const val COMMENT = "comment"
        const val RECEIVED = "received"
    }
}
