package com.galraro.sdk.model

import kotlinx.serialization.Serializable

/**
 * Only profile is required when decoding; a missing username becomes "" and business null.
 */
@Serializable
class UserWrapper (
    var username: String = "",
    var profile: User,
    var business: Business? = null,
) {
    var stats: UserStats? = null
}
