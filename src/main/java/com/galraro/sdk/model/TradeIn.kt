package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Summarized data about the current offer count for a device on a specific marketplace.
 */
@Serializable
data class TradeIn(
    //Number of offers found on the marketplace
    /**
     * Number of offers found on the marketplace
     */
    @SerialName("offer_count") val offerCount: Int = 0,

    //Lowest price captured from offers
    /**
     * Lowest price captured from offers
     */
    @SerialName("offer_price_min")
    @Serializable(with = BigDecimalSerializer::class)
    val priceMin: BigDecimal = BigDecimal.ZERO,

    //Average price captured from offers
    /**
     * Average price captured from offers
     */
    @SerialName("offer_price_avg")
    @Serializable(with = BigDecimalSerializer::class)
    val priceAverage: BigDecimal = BigDecimal.ZERO,

    //Maximum price captured from offers
    /**
     * Maximum price captured from offers
     */
    @SerialName("offer_price_max")
    @Serializable(with = BigDecimalSerializer::class)
    val priceMax: BigDecimal = BigDecimal.ZERO,

    //Indicates if the marketplace is currently featured
    /**
     * Indicates if the marketplace is currently featured
     */
    @SerialName("is_featured") val featured: Boolean = false,

    //Indicates if the marketplace is actively integrated for automated price updating
    /**
     * Indicates if the marketplace is actively integrated for automated price updating
     */
    @SerialName("is_active") val active: Boolean = false
)
