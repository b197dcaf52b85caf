package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Posts a comment: on a listing (listing/comment/{code}), or with SALE on a sale (sale/action/comment/{code}).
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class CommentWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val code = inputData.getString(CODE) ?: return Result.failure()
        val comment = inputData.getString(COMMENT) ?: return Result.failure()
        // Flags are sent only when set, as the screens send them.
        val staffHelp = if (inputData.getBoolean(NOTIFY_STAFF, false)) true else null
        return runServerCall {
            if (inputData.getBoolean(SALE, false)) {
                listingService.postPurchasedListingComment(code, comment, staffHelp).blockingFirst()
            } else {
                val subscribe = if (inputData.getBoolean(SUBSCRIBE, false)) true else null
                listingService.postListingComment(code, comment, subscribe, staffHelp).blockingFirst()
            }
        }
    }

    companion object {
        const val CODE = "code"
        const val COMMENT = "comment"
        const val SUBSCRIBE = "subscribe"
        const val NOTIFY_STAFF = "notify_staff"
        const val SALE = "sale"
    }
}
