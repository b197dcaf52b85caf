/*
 * Decodes a page of offers; only offers has no default, so JSON lacking results fails to decode.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TradeinResults(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    @SerialName("results")
    val offers: List<Offer>
)
