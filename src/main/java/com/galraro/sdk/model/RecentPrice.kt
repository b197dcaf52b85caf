/*
 * Holds an item's last sold, recent average and current low prices as integers;
 * kotlinx.serialization reads them from snake_case keys.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization decoding fails when any of the three keys is
 * absent.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RecentPrice(
    @SerialName("last_sold_price") val lastSold: Int,
    @SerialName("recent_sold_price_avg") val recentAverage: Int,
    @SerialName("current_low_price") val currentLow: Int,
)
