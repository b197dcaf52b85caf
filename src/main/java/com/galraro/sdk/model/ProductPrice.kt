/*
 * Holds a product's price variations and history for JSON mapping, and derives per-variation price
 * lists and a timestamp once, at construction.
 */
package com.galraro.sdk.model

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import com.squareup.moshi.JsonClass

/**
 * Price history data for a product.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class ProductPrice(
    @SerialName("option_type")
    public val variation: String?,
    @SerialName("options")
    public val variations: List<PriceVariation>,
    public val history: List<History>,
    @SerialName("product_name")
    public val productName: String? = null,
) {

    /**
     * Each derived list is index-aligned with variations; a missing value becomes 0, so zero and
     * absent look the same.
     */
    @Transient
    public val recentAverage: List<Int> = variations.map { it.recentAverage ?: 0 }
    @Transient
    public val lastSold: List<Int> = variations.map { it.lastSold ?: 0 }
    @Transient
    public val currentLow: List<Int> = variations.map { it.currentLow ?: 0 }

    /**
     * Captured from the system clock when the object is constructed.
     */
    public val instant: Instant = Clock.System.now()
}
