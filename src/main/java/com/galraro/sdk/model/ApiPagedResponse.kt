/*
 * Deserializes one page of results; each field falls back to a default when the payload omits it.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiPagedResponse<T>(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<T> = emptyList()
)
