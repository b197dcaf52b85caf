/*
 * Holds one user listing entry: an optional listing and product, plus its sale code and update
 * time.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Under kotlinx.serialization, the JSON keys "sale" and "date_updated" fill saleCode and date, and
 * a missing key falls back to null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class UserListing(
    val listing: Listing? = null,
    val product: Product? = null,
    @SerialName("sale")
    val saleCode: String? = null,
    @SerialName("date_updated")
    val date: Instant? = null,
)
