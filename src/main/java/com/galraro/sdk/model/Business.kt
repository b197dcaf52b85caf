/*
 * Decodes a business profile from snake_case JSON, filling the shared user fields and adding
 * seller flags and policy texts.
 */
package com.galraro.sdk.model

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only slug has no default, so decoding fails when that key is missing, while absent fields fall
 * back to null or false.
 */
@Serializable data class Business(
    var id: Int? = null,
    val slug: String,

    override val location: String? = null,
    override val country: String? = null,
    @SerialName("flag_image") override val flag: Image? = null,
    @SerialName("display_name") override val displayName: String? = null,
    @SerialName("thumb") override val image: Image? = null,
    @SerialName("is_trusted") override val trusted: Boolean = false,
    @SerialName("date_joined") override val joinDate: Instant? = null,
    override val ratings: Ratings? = null,
    override val stats: StatsItem? = null,


    @SerialName("is_power_seller") val powerSeller: Boolean = false,
    @SerialName("is_enterprise") val enterprise: Boolean = false,

    @SerialName("description") val about: String? = null,
    @SerialName("shipping_policy") val shipping: String? = null,
    @SerialName("return_policy") val returns: String? = null,
) : UserFields {
    /**
     * Getter without a backing field, so it is not serialized and always returns the current slug.
     */
    override val identifier: String
        get() = slug
}
