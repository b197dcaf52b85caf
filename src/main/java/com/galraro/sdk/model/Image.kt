package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image on the server; every field has a default, so any key may be absent. The fields are
 * mutable because Room fills them through setters.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class Image @JvmOverloads constructor(
    var height: Int = 0,
    var width: Int = 0,
    var url: String? = null,
    var action: String? = null,
    var thumbnail: Image? = null,
    var id: Long = 0L,
    @SerialName("sort_rank") var sort: Int = 0,
    @SerialName("accessibility_url") var accessibilityUrl: String? = null
)
