package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable pair of integers; the JSON key min_supported fills minimum, while warn keeps its
 * own name.
 */
@Serializable
class Version(
    val warn: Int,
    @SerialName("min_supported") val minimum: Int,
)
