package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Sends a listing form (listing/{action}/{slug}, e.g. action "edit" with a listing code).
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class ListingFormWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val slug = inputData.getString(SLUG) ?: return Result.failure()
        val action = inputData.getString(ACTION) ?: return Result.failure()
        // Every other string entry is a field of the listing form.
        val fields = HashMap<String, String>()
        inputData.keyValueMap.forEach { (key, value) ->
            if (key != SLUG && key != ACTION && value is String) fields[key] = value
        }
        return runServerCall {
            listingService.sendListingForm(slug, action, fields).blockingFirst()
        }
    }

    companion object {
        const val SLUG = "slug"
        const val ACTION = "action"
    }
}
