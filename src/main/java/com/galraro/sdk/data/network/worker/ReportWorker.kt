package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.galraro.sdk.GalraroApplication
import com.galraro.sdk.data.network.service.ListingService

import javax.inject.Inject

/**
 * Reports a listing comment to the staff (listing/comment/report/{id}) with a reason and remarks.
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class ReportWorker(context: Context, params: WorkerParameters): Worker(context, params) {

    @Inject
    lateinit var listingService: ListingService

    override fun doWork(): Result {
        (applicationContext as GalraroApplication).applicationComponent.inject(this)
        val commentId = inputData.getString(COMMENT_ID) ?: return Result.failure()
        val reason = inputData.getString(REASON) ?: return Result.failure()
        val comments = inputData.getString(COMMENTS)
        return runServerCall {
            listingService.reportComment(commentId, reason, comments).blockingFirst()
        }
    }

    companion object {
        const val COMMENT_ID = "comment_id"
        const val REASON = "reason"
        const val COMMENTS = "comments"
    }
}
