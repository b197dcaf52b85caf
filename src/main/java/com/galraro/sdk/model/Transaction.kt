/*
 * Holds one transaction decoded by kotlinx.serialization, with SerialName mapping snake_case keys
 * such as ref_id onto the Kotlin properties.
 */
package com.galraro.sdk.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.galraro.sdk.model.serializer.BigDecimalSerializer
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only amount, statusReason, linkUrl and infoUrl may be absent from input; amount then defaults to
 * zero, the others to null.
 */
@Serializable
class Transaction(
    @SerialName("ref_id")
    val id: String,
    @SerialName("transaction_type")
    val type: String,
    val description: String,
    val payer: String,
    val payee: String,
    val status: String,
    @SerialName("status_reason")
    val statusReason: String? = null,
    @Serializable(BigDecimalSerializer::class)
    val amount: BigDecimal = BigDecimal.ZERO,
    @SerialName("date_created")
    val date: Instant,
    @SerialName("link_url")
    val linkUrl: String? = null,
    @SerialName("info_url")
    val infoUrl: String? = null,
)
