package com.galraro.sdk.data.network.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * WorkerFactory's default creates workers by reflection using this (Context, WorkerParameters)
 * constructor.
 */
class ReportWorker(context: Context, params: WorkerParameters): Worker(context, params) {
    override fun doWork(): Result {
        TODO("Not implemented")

    }
}
