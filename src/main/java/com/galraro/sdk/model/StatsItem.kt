/*
 * Holds listing counts decoded from JSON by kotlinx.serialization, with each snake_case key mapped
 * onto a shorter Kotlin property name.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to 0, so an absent key decodes as zero; comments uses its own name as key.
 */
@Serializable
data class StatsItem(
    @SerialName("listings_sold_count")
    val sold: Int = 0,
    @SerialName("listings_sold_returned_count")
    val soldReturned: Int = 0,
    @SerialName("listings_sold_completed_count")
    val soldCompleted: Int = 0,
    @SerialName("listings_total_count")
    val total: Int = 0,
    @SerialName("listings_bought_count")
    val bought: Int = 0,
    @SerialName("listings_bought_returned_count")
    val boughtReturned: Int = 0,
    @SerialName("listings_active_count")
    val active: Int = 0,
    val comments: Int = 0,
)
