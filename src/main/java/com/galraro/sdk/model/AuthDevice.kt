/*
 * Serializable device record with all fields required; the JSON key is_interactive fills the
 * interactive property.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthDevice(
    val id: String,
    val name: String,
    @SerialName("is_interactive")
    val interactive: Boolean
)
