/*
 * Holds two required version strings; the serialized key min_supported populates minimum.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class VersionUpdate(
    val warn: String,
    @SerialName("min_supported")
    val minimum: String,
)
