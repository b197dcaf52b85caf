package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON "pk" fills the id property; slug is optional, the other three are required.
 */
public class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    /**
     * Indices 0 to 3 here map to pk, slug, name and is_featured in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "slug", "name", "is_featured")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isFeatured")

    /**
     * Capacity 34 matches the length of "GeneratedJsonAdapter(FilterOption)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FilterOption").append(')') }

    override fun fromJson(reader: JsonReader): FilterOption {
        var id: Int? = null
        var slug: String? = null
        var name: String? = null
        var isFeatured: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // pk must fit an Int; a value outside the Int range or with a fraction fails in
                // the int adapter.
                0 -> id = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "pk", reader)
                // slug accepts null and absence alike, leaving it null.
                1 -> slug = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                3 -> isFeatured = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isFeatured", "is_featured", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages name both the property and the JSON key, e.g. "id" and "pk", so a missing
        // pk reports both.
        return FilterOption(
            id = id ?: throw Util.missingProperty("id", "pk", reader),
            slug = slug ?: "",
            name = name ?: throw Util.missingProperty("name", "name", reader),
            isFeatured = isFeatured ?: throw Util.missingProperty("isFeatured", "is_featured",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing uses "pk" again so output round-trips through fromJson.
        writer.name("pk")
        this.intAdapter.toJson(writer, value.id)
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("is_featured")
        this.booleanAdapter.toJson(writer, value.isFeatured)
        writer.endObject()
    }
}
