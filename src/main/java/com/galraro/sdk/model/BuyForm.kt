package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The checkout form of a listing: the amounts and the add-ons the buyer may choose.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class BuyForm(
    @SerialName("amount_total") @Serializable(with = BigDecimalSerializer::class) val totalPrice: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_galraro") @Serializable(with = BigDecimalSerializer::class) val fee: BigDecimal = BigDecimal.ZERO,
    @SerialName("amount_seller") @Serializable(with = BigDecimalSerializer::class) val sellerRevenue: BigDecimal = BigDecimal.ZERO,
    @SerialName("add_tax") val tax: AddOn? = null,
    @SerialName("warranty_plan") val warranty: AddOn? = null,
    @SerialName("express_shipping") val expressShipping: AddOn? = null
)
