/*
 * Holds a user record that kotlinx.serialization and Moshi can both read from JSON, and exposes it
 * through the UserFields interface. Several JSON keys differ from the property names, such as
 * display_name and date_joined.
 */
package com.galraro.sdk.model

import com.squareup.moshi.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * The default image wraps profileImage, so a record that has only profile_image still yields an
 * Image. The JSON key flag fills the string flagIcon, not the Image-typed flag. When slug, id and
 * code are all null, identifier returns an empty string; id 42 with no slug gives "42".
 */
@Serializable
public data class DeprecatedUser(
    var id: Int? = null,
    var code: String? = null,
    override val location: String? = null,
    var address: Address? = null,
    override val country: String? = null,
    @SerialName("flag") val flagIcon: String? = null,
    @SerialName("unused") override val flag: Image? = null,
    @SerialName("unused2") override val stats: StatsItem? = null,
    @Json(name = "display_name") @SerialName("display_name") override val displayName: String? = null,
    @Json(name = "profile_image") @SerialName("profile_image") val profileImage: String? = null,
    val slug: String? = null,
    override val image: Image? = Image(url = profileImage),
    @Json(name = "is_trusted") @SerialName("is_trusted") override val trusted: Boolean = false,
    @Json(name = "date_joined") @SerialName("date_joined") override val joinDate: Instant? = null,
    override val ratings: Ratings? = null,
    var currentUser: Boolean = false
) : UserFields {
    // Prefers the slug, then the numeric id, then the code.
    override val identifier: String
        get() = slug ?: id?.toString() ?: code ?: ""
}
