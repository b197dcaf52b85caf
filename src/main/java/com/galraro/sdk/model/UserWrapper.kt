/*
 * Groups a user's name, profile, optional business and stats so both kotlinx.serialization and
 * Moshi can read it.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class UserWrapper (
    var username: String = "",
    var profile: User,
    var business: Business? = null,
) {
    /**
     * Declared in the body rather than the constructor, so every new instance starts with null
     * here.
     */
    var stats: UserStats? = null
}
