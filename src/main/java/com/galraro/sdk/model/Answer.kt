/*
 * Describes one answer with its HTML body, video link, categories and related questions.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where SerialName is set, the JSON key differs from the property: books fills categories. Rating
 * becomes 0 when its key is absent.
 */
@Serializable
@JsonClass(generateAdapter = true)
class Answer(

    val slug: String,
    val title: String,

    @SerialName("video_url")
    val videoUrl: String,

    @SerialName("body_html")
    val bodyHtml: String,

    @SerialName("books")
    val categories: List<QuestionCategory>,

    val active: Boolean,
    val featured: Boolean,

    @SerialName("date_updated")
    val lastUpdated: String?,

    val rating: Int? = 0,

    @SerialName("related_items")
    val relatedQuestions: List<Question>
)
