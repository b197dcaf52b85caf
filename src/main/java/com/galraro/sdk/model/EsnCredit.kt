/*
 * Reports how many free and paid checks remain.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both Moshi and kotlinx.serialization can map this class, reading the JSON keys remaining_free
 * and remaining_paid into the fields.
 */
@Serializable
@JsonClass(generateAdapter = true)
public class EsnCredit(
    @SerialName("remaining_free")
    public val free: Int,

    @SerialName("remaining_paid")
    public val paid: Int,
)
