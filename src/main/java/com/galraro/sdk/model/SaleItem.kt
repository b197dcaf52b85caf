/*
 * Models one sale line with optional listing, product and status fields, a quantity, and
 * BigDecimal price, fee and tax, and can be read by kotlinx.serialization or Moshi.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When kotlinx decodes this, quantity becomes 0 if its key is absent, price and tax must be
 * present, and all three amounts go through BigDecimalSerializer.
 */
@Serializable
@JsonClass(generateAdapter = true)
class SaleItem(
    val id: String?,
    val listing: Listing?,
    val product: Product?,
    val quantity: Int = 0,
    val description: String?,
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val fee: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    val tax: BigDecimal,
    val status: String?,
    @SerialName("status_reason")
    val statusReason: String?
)
