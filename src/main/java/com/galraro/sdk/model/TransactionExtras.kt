/*
 * Carries the amount_breakdown map of string keys to string values.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionExtras(
    @SerialName("amount_breakdown")
    val prices: Map<String, String>,
)
