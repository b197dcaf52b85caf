package com.galraro.sdk.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

/**
 * One date of a product's price history, with the average sold price of each variation.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class History(
    val date: Instant,
    @SerialName("sold_price_avg") val prices: List<Int>
)
