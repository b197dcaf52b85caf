package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlinx.serialization.Serializable

/**
 * Contains information about a payment.
 *
 * @property address The address for the payment, if any.
 * @property total The total payment amount.
 * @property items The list of items involved in the payment.
 */
@Serializable
public class PaymentInfo(
    val address: Address?,
    @Serializable(BigDecimalSerializer::class) val total: BigDecimal,
    val items: List<SaleItem>
)
