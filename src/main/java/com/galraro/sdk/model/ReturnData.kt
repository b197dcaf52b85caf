/*
 * Carries a returns-allowed flag and an optional description, which kotlinx.serialization maps
 * from the returns_allowed and return_description keys.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class ReturnData(
    @SerialName("returns_allowed") val isAllowed: Boolean,
    @SerialName("return_description") val description: String?
)
