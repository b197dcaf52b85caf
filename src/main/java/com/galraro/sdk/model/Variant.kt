/*
 * Holds one product variant as a mutable record that kotlinx.serialization and Moshi can both
 * convert to and from JSON.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In kotlinx decoding, fields without defaults must be present even if null, and model_number maps
 * only there, not in Moshi.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Variant(
    var slug: String,
    var id: Int = -1,
    @SerialName("model_number") var modelNumber: String? = null,
    var edition: String?,
    var carrier: String?,
    var platform: String?,
    var color: String?,
    var storage: String?,
    var memory: String?,
    var image: Image?,
    var processor: String?,
    var sku: String?,
    var upc: String?,
    var mpn: String?
)
