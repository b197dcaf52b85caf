/*
 * Serializable pair of optional strings, both defaulting to null.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class KeyValue(
    val key: String? = null,
    val value: String? = null,
)
