/*
 * Converts QuestionCategory objects to and from JSON, mapping sort to sort_rank and lastUpdated to
 * date_updated. fromJson reads keys in any order into nullable locals and then calls the
 * constructor directly, using a local that is still null to detect a required key that never
 * appeared. toJson writes all seven keys in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [QuestionCategory]; every non-nullable property is required.
 */
class QuestionCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionCategory>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug", "title", "description", "sort_rank", "active", "featured", "date_updated"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    /**
     * A primitive-Int adapter returns null only for a JSON null, which the sort_rank branch
     * rejects.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "sort")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "active")

    override fun fromJson(reader: JsonReader): QuestionCategory {
        var slug: String? = null
        var title: String? = null
        var description: String? = null
        // These locals are nullable even for non-null properties, so that a value that was never
        // seen can be detected after the loop.
        var sort: Int? = null
        var active: Boolean? = null
        var featured: Boolean? = null
        var lastUpdated: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are two distinct failures: a key present with a null value throws
                // unexpectedNull here, and an absent key throws missingProperty after the loop. A
                // repeated key overwrites the earlier value.
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort_rank", reader)
                4 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                5 -> featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
                // description and date_updated may be null or absent, and both cases end as null.
                6 -> lastUpdated = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"slug":"a","title":"b","sort_rank":1,"active":true} reaches this point with
        // featured still null, so missingProperty is thrown for featured. The checks run in
        // argument order, so when several keys are missing, the first one listed here is the one
        // reported.
        return QuestionCategory(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            sort = sort ?: throw Util.missingProperty("sort", "sort_rank", reader),
            active = active ?: throw Util.missingProperty("active", "active", reader),
            featured = featured ?: throw Util.missingProperty("featured", "featured", reader),
            lastUpdated = lastUpdated
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionCategory?) {
        // Accepts only non-null values; wrap the adapter with nullSafe for nullable use.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("sort_rank")
        intAdapter.toJson(writer, value.sort)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("featured")
        booleanAdapter.toJson(writer, value.featured)
        writer.name("date_updated")
        nullableStringAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionCategory)"
}
