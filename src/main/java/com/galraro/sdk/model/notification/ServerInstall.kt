/*
 * Serializable install record whose optional FcmData sits under the "metadata" key and defaults to
 * null.
 */
package com.galraro.sdk.model.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ServerInstall(
    @SerialName("metadata") val metaData: FcmData? = null,
)
