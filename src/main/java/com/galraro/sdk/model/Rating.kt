/*
 * Holds one rating record that kotlinx.serialization and a generated Moshi adapter map to and from
 * JSON, with snake_case keys on renamed fields.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Score, scoreName and date are required; the other fields default to null when absent.
 */
@Serializable
@JsonClass(generateAdapter = true)
public data class Rating(
    val score: Int,
    @SerialName("score_name") val scoreName: String,
    @SerialName("date_rated") val date: Instant,
    val comment: String? = null,
    @SerialName("from_user") val fromUser: DeprecatedUser? = null,
    @SerialName("about_user") val aboutUser: DeprecatedUser? = null,
    val product: String? = null,
)
