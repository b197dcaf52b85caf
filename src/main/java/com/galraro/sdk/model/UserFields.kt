/*
 * A common contract for user profile types, so screens can read any of them in the same way.
 */
package com.galraro.sdk.model

import kotlin.time.Instant

/**
 * Represents the fields for a user profile.
 *
 */
interface UserFields {

    /**
     * Only identifier and trusted are non-null.
     */
    val country: String?
    val displayName: String?
    val flag: Image?
    val identifier: String
    val image: Image?
    val joinDate: Instant?
    val location: String?
    val ratings: Ratings?
    val stats: StatsItem?
    /**
     * The primitive return means every implementation must give a definite value.
     */
    val trusted: Boolean
}
