package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * A video of a listing or a business profile.
 */
@Serializable
data class VideoLink(
    val url: String,
    val thumbnail: String? = null
)
