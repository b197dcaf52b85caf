package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * The ratings a user received.
 */
@Serializable
data class FeedbackWrapper(
    val ratings: List<Rating>
)
