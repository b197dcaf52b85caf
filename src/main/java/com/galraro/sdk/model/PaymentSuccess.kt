package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a payment success response.
 *
 * @property saleCode The sale code associated with the payment.
 */
@Serializable
public class PaymentSuccess(
    @SerialName("sale_code")
    val saleCode: String
)
