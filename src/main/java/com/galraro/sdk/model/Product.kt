/*
 * Describes a catalog product as a mutable data class that both kotlinx.serialization and a Moshi
 * generated adapter can map to and from JSON; the snake_case key names and the BigDecimal
 * serializer apply only to the kotlinx side.
 */
package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload may omit any key; a missing platform becomes an empty
 * Property rather than null, and a missing min_price reads as zero.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Product(
    var slug: String = "",
    var name: String = "",
    var image: Image? = null,
    var filters: Map<String, String>? = null,
    @SerialName(value = "min_price")
    @Serializable(with = BigDecimalSerializer::class)
    var lowPrice: BigDecimal = BigDecimal.ZERO,
    var variations: List<Variation> = listOf(),
    var type: String = "",
    var section: String = "",
    var brand: Property = Property(),
    var platform: Property? = Property(),
    var variants: List<Variant> = listOf(),
    var url: String? = null,
    var description: String? = null,
    var screenshots: List<Image>? = null,
    @SerialName(value = "listing_count")
    var listingCount: Int = 0,
    @SerialName(value = "tradein_product")
    var tradeIn: TradeIn? = null,
    @SerialName(value = "is_featured")
    var featured: Boolean = false,
    @SerialName(value = "is_subscribed")
    var subscribed: Boolean = false
)
