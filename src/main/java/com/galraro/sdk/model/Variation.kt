/*
 * Serializable record of type, name and Property items; absent keys decode as empty defaults.
 */
package com.galraro.sdk.model

import kotlinx.serialization.Serializable

@Serializable
data class Variation(
    var type: String = "",
    var name: String = "",
    var items: List<Property> = emptyList(),
)
