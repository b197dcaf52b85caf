/*
 * Carries a tax amount as an arbitrary-precision decimal, annotated for both kotlinx.serialization
 * and Moshi.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * tax has no default, so kotlinx decoding requires the tax_amount key.
 */
@Serializable
@JsonClass(generateAdapter = true)
class TaxItem(
    @SerialName("tax_amount")
    @Serializable(with = BigDecimalSerializer::class)
    val tax: BigDecimal
)
