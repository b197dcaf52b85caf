package com.galraro.sdk.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One date of a product's price history, with the average sold price of each variation.
 */
@Serializable
data class History(
    val date: Instant,
    @SerialName("sold_price_avg") val prices: List<Int>
)
