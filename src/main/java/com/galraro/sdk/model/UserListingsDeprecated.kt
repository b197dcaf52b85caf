package com.galraro.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Wrapper for a list of listings.
 *
 * @property listings List of listings.
 */
@JsonClass(generateAdapter = true)
data class UserListingsDeprecated(
    var listings: List<ListingDeprecated>
)
