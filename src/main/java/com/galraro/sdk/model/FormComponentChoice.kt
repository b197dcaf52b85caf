package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@JsonClass(generateAdapter = true)
class FormComponentChoice(
    val text: String = "",
    @SerialName("val") val value: String = "",
    val attributes: List<String>? = null
) {
    /**
     * Excluded from JSON, so every decoded choice starts unchecked regardless of the payload.
     */
    @Transient
    var isChecked: Boolean = false
    override fun toString(): String {
        return "$text - $isChecked"
    }
}
