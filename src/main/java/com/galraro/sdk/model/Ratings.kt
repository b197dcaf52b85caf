package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Seller ratings aggregate.
 *
 * [rating] and [ratingCount] prefer the `score` / `count` fields when they are
 * present and fall back to `galraro_rating` / `galraro_count` otherwise.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Ratings(
    @SerialName("galraro_rating") var galraroRating: Float = -1.0f,
    @SerialName("galraro_count") var galraroCount: Int = -1,
    @SerialName("positive_count") var positiveCount: Int = -1,
    @SerialName("neutral_count") var neutralCount: Int = -1,
    @SerialName("negative_count") var negativeCount: Int = -1,
    val count: Int = -1,
    val score: Float? = null,
) {
    /** Rating score, preferring `score` when it is set. */
    val rating: Float get() = score ?: galraroRating
    /** Rating count, preferring `count` when it is not negative. */
    val ratingCount: Int get() = if (count >= 0) count else galraroCount

    @SerialName("boneyard_rating") var boneyardRating: Float = -1.0f
    @SerialName("boneyard_count") var boneyardCount: Int = -1
}
