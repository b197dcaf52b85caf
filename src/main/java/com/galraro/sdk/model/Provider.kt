/*
 * Read-only provider record for kotlinx.serialization; id defaults to -1 when absent.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Provider(
    val id: Int = -1,
    val slug: String? = null,
    val name: String = "",
    val isFeatured: Boolean = false
)
