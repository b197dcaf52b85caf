/*
 * Serializable wrapper around one token string, which decoding requires.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    val token: String
)
