/*
 * Serializable product generation whose image field is read from and written under the serialized
 * key thumb.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ProductGeneration(
    val name: String = "",
    @SerialName("thumb")
    val image: String? = null
)
