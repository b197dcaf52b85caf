/*
 * Holds one trade-in partner decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as zero, false or null; price goes through
 * BigDecimalSerializer.
 */
@Serializable
data class TradeinPartner(
    val business: DeprecatedUser? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal = BigDecimal.ZERO,
    @SerialName("price_lock_days")
    val priceLockDays: Int = 0,
    @SerialName("payment_speed_days")
    val paymentSpeedDays: Int = 0,
    @SerialName("payment_methods")
    val paymentMethods: String? = null,
    @SerialName("is_active")
    val active: Boolean = false,
    @SerialName("is_featured")
    val featured: Boolean = false
)
