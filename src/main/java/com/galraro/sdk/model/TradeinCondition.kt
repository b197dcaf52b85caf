package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Device condition and matching trade-in price.
 */
@Serializable
data class TradeinCondition(
    // Formatted device condition description
    /**
     * Formatted device condition description
     */
    val name: String = "",

    // Price associated with this condition
    @Serializable(with = BigDecimalSerializer::class)
    val price: BigDecimal? = null,

    // Direct link to the referral URL
    @SerialName("referral_url") val url: String? = null,
)
