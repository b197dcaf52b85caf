package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An optional extra at checkout (tax, warranty plan, express shipping): its price, title, help
 * text and who receives the money.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class AddOn(
    @Serializable(with = BigDecimalSerializer::class) val price: BigDecimal,
    val title: String,
    @SerialName("help_text") val description: String,
    val receiver: String
)
