/*
 * Holds one question category decoded from JSON; kotlinx.serialization maps sort_rank and
 * date_updated onto sort and lastUpdated.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * description and lastUpdated accept null, and lastUpdated is kept as unparsed text.
 */
@Serializable
@JsonClass(generateAdapter = true)
class QuestionCategory(
    val slug: String,
    val title: String,
    val description: String?,
    @SerialName("sort_rank") val sort: Int,
    val active: Boolean,
    val featured: Boolean,
    @SerialName("date_updated") val lastUpdated: String?
)
