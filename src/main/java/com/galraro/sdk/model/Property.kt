/*
 * Data holder for one item, readable from JSON by both kotlinx.serialization and Moshi; every
 * field has a default, so absent keys fall back.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys like size_gb onto size for kotlinx.serialization.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Property(
    var slug: String = "",
    var name: String = "",
    var type: String? = null,
    @SerialName("type_name")
    var typeName: String? = null,
    @SerialName("size_gb")
    var size: Int = 0,
    @SerialName("hex_code")
    var colorHex: String? = null,
    var attributes: List<String>? = null,
    var checked: Boolean = false
)
