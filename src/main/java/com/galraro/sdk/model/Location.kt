/*
 * Describes a named place with its address and coordinates, for kotlinx serialization and Moshi.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class Location(
    val name: String,
    val type: String? = null,
    @SerialName("is_featured") val featured: Boolean,
    val address: Address,
    val geo: LatLong
)
