/*
 * Groups four listing previews that are decoded together, with annotations for both kotlinx
 * serialization and Moshi.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The subscriptions property has no SerialName, so kotlinx reads it from a key with the same name.
 */
@Serializable
@JsonClass(generateAdapter = true)
class ListingDashboard(
    @SerialName("recent_purchases") val purchases: UserListingsPreview,
    @SerialName("active_listings") val activeListings: UserListingsPreview,
    @SerialName("open_sales") val activeSales: UserListingsPreview,
    val subscriptions: UserListingsPreview
)
