/*
 * Describes a user record decodable by kotlinx.serialization and Moshi, mapping snake_case keys
 * such as "display_name" onto UserFields properties; every field except code is optional.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
@JsonClass(generateAdapter = true)
data class User(
    var code: String,
    override val location: String? = null,
    override val country: String? = null,
    @SerialName("flag_image")
    override val flag: Image? = null,
    @SerialName("display_name")
    override val displayName: String? = null,
    @SerialName("thumb")
    override val image: Image? = null,
    @SerialName("is_trusted")
    override val trusted: Boolean = false,
    @SerialName("date_joined")
    override val joinDate: Instant? = null,
    override val ratings: Ratings? = null,
    override val stats: StatsItem? = null
) : UserFields {
    /**
     * Computed on each read from the mutable code, so reassigning code also changes identifier.
     */
    override val identifier: String
        get() = code

    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy all ignore it.
     */
    @SerialName("currentUser")
    var isCurrentUser: Boolean = false
}
