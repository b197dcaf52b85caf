/*
 * Serializable call outcome; absent fields decode to false or null defaults.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResult(
    val success: Boolean = false,
    val message: String? = null,
    val status: String? = null
)
