package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.CatalogService
import com.galraro.sdk.data.paging.FilterSet

import javax.inject.Inject

/**
 * Subscribes to a product's alerts with the form's fields (product/subscribe/{slug}), or unsubscribes.
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class SubscribeProductWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var catalogService: CatalogService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val slug = inputData.getString(SLUG) ?: return Result.failure()
        return runServerCall {
            if (inputData.getBoolean(SUBSCRIBE, true)) {
                // Every other string entry is a field of the subscription form.
                val fields = HashMap<String, Set<String>>()
                inputData.keyValueMap.forEach { (key, value) ->
                    if (key != SLUG && key != SUBSCRIBE && value is String) fields[key] = setOf(value)
                }
                catalogService.sendSubscribeForm(slug, FilterSet(fields)).blockingFirst()
            } else {
                catalogService.unsubscribe(slug).blockingFirst()
            }
        }
    }

    companion object {
        const val SLUG = "slug"
        const val SUBSCRIBE = "subscribe"
    }
}
