package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a payment success response.
 *
 * @property saleCode The sale code associated with the payment.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class PaymentSuccess(
    @SerialName("sale_code")
    val saleCode: String
)
