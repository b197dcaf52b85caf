/*
 * Holds one question decoded from JSON; under kotlinx.serialization, the keys sort_rank and
 * has_video fill sort and video.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class Question(
    val title: String,
    val slug: String,
    @SerialName("sort_rank") val sort: Int,
    @SerialName("has_video") val video: Boolean
)
