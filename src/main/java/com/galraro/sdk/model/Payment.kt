package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a payment object.
 *
 * @property id The payment reference ID.
 * @property provider The payment provider used.
 * @property method The payment method used.
 * @property kind The payment kind.
 * @property status The status of the payment.
 * @property statusReason The reason for the current status, if any.
 * @property amount The payment amount.
 * @property date The date and time the payment was created.
 * @property url The URL to view payment details, if available.
 * @property transactions The list of associated transactions.
 */
@Serializable
public class Payment(
    @SerialName("ref_id")
    val id: String,
    val provider: Property,
    val method: Property,
    val kind: Property,
    val status: String,
    @SerialName("status_reason")
    val statusReason: String? = null,
    @SerialName("payment_amount")
    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal = BigDecimal.ZERO,
    @SerialName("date_created")
    val date: Instant,
    @SerialName("info_url")
    val url: String? = null,

    val transactions: List<Transaction> = emptyList()
)
