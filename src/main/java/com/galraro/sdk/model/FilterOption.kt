/*
 * Models a filter decoded from serialized data, mapping the pk and is_featured keys to id and
 * isFeatured; its equals compares choices by position and prints to standard output.
 */
package com.galraro.sdk.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only slug must be present when decoding.
 */
@Serializable
data class FilterOption(
    val slug: String,
    val name: String? = null,
    val type: String? = null,
    val required: Boolean = false,
    val multiple: Boolean = false,
    val choices: List<Property>? = null,
    @SerialName("pk") val id: Int = 0,
    @SerialName("is_featured") val isFeatured: Boolean = false
) {
    // Objects with equal fields compare equal; their choices are checked one by one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterOption) return false
        if (slug != other.slug || name != other.name || type != other.type ||
            required != other.required || multiple != other.multiple ||
            id != other.id || isFeatured != other.isFeatured
        ) return false
        // Null and empty choices differ here (null versus 0); two null lists pass and skip the
        // loop.
        if (choices?.size != other.choices?.size) return false
        println("Property does match")
        choices?.forEachIndexed { index, p ->
            val otherProperty = other.choices?.get(index)
            if (otherProperty != p) {
                println("Property doesn't match: $p VERSUS $otherProperty")
                // Returns from equals itself, since forEachIndexed is inline.
                return false
            }
        }

        return true
    }
}
