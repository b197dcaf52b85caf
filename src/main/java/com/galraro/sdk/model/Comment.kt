package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A comment on a listing or a sale.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Comment(
    val id: String? = null,
    val user: User? = null,
    val comment: String? = null,
    @SerialName("is_seller") val isSeller: Boolean = false,
    @SerialName("is_staff") val isStaff: Boolean = false,
    @SerialName("date_created") val date: Instant? = null
)
