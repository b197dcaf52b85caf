/*
 * Serializable record of an app slug, an FCM token and a timestamp, written under snake_case keys.
 */
package com.galraro.sdk.model.notification

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp defaults to the current epoch seconds, taken whenever no value is supplied.
 */
@OptIn(ExperimentalTime::class)
@Serializable
class FcmData(
    @SerialName("app") val appSlug: String? = null,
    @SerialName("fcm_token") val fcmToken: String? = null,
    @SerialName("fcm_timestamp") val timestamp: Long = Clock.System.now().epochSeconds
)
