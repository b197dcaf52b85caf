/*
 * Defines the serializable trade-in offer model, mapping JSON keys such as "uuid" and "is_active"
 * onto Kotlin properties.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only conditions lacks a default, so decoding fails without a "conditions" key, while other
 * absent keys become empty, null or false.
 */
@Serializable
public data class Offer(
    @SerialName("uuid") val id: String = "",
    val partner: TradeinPartner? = null,
    val product: Product? = null,
    val carrier: Property? = null,
    val storage: Property? = null,
    val memory: Property? = null,
    val processor: Property? = null,
    @SerialName("is_featured") val featured: Boolean = false,
    @SerialName("is_active") val active: Boolean = false,
    val conditions: Map<String, TradeinCondition>,
)
