/*
 * Wraps a list of user listings together with a separately reported total count.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when total_count or items is missing.
 */
@Serializable
@JsonClass(generateAdapter = true)
class UserListingsPreview(
    @SerialName("total_count") val count: Int,
    val items: List<UserListing>,
)
