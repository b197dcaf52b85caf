/*
 * Holds price figures for one variant, identified by slug, as whole numbers decoded from a JSON
 * response.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so by default kotlinx decoding needs every key present, even for the
 * nullable ones.
 */
@Serializable
@JsonClass(generateAdapter = true)
class PriceVariation(
    val slug: String,
    val name: String?,
    @SerialName("recent_sold_price_avg") val recentAverage: Int?,
    @SerialName("last_sold") val lastSold: Int?,
    @SerialName("current_lowest_price") val currentLow: Int?,
)
