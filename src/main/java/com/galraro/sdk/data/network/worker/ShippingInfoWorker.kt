/*
 * Runs as a WorkManager job that injects ListingService, reads the required sale code, carrier and
 * tracking number plus an optional comment, and blocks on the shipping call inside runServerCall,
 * returning its Result.
 */
package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Marks a sale shipped (sale/action/ship/{code}) with the seller's carrier and tracking number.
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class ShippingInfoWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        // If any of the three required strings is absent, the job returns failure before any
        // network call, and WorkManager does not retry a failure.
        val code = inputData.getString(CODE) ?: return Result.failure()
        val carrier = inputData.getString(CARRIER) ?: return Result.failure()
        val trackingNumber = inputData.getString(TRACKING_NUMBER) ?: return Result.failure()
        val comment = inputData.getString(COMMENT)
        return runServerCall {
            // The last argument is the fixed string "seller" for every job.
            listingService.postShippingInfo(code, carrier, trackingNumber, comment, "seller").blockingFirst()
        }
    }

    companion object {
        const val CODE = "code"
        /**
         * The input key for the carrier is "shipping_company", so callers must use this constant
         * rather than a key of their own.
         */
        const val CARRIER = "shipping_company"
        const val TRACKING_NUMBER = "tracking_number"
        const val COMMENT = "comment"
    }
}
