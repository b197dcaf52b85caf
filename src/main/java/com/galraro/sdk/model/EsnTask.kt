package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A started ESN check: the task to poll, how long to wait before polling, and whether it is paid.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class EsnTask(
    @SerialName("task_id") val taskId: String,
    @SerialName("wait_time") val waitTimeMillis: Long,
    @SerialName("is_paid") val paid: Boolean
)
