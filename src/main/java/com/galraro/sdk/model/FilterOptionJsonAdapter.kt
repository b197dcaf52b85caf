/*
 * Converts FilterOption to and from JSON, reading leniently: fromJson collects up to eight values
 * into nullable locals and skips unknown keys. After the object closes, any field still null is
 * filled from a fixed fallback. pk, is_featured, required and multiple reject an explicit null but
 * tolerate absence, while slug, name, type and choices accept null. toJson writes all eight keys
 * in the order of options.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON "pk" fills the id property; every key is optional, absent ones take the class defaults.
 */
public class FilterOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FilterOption>() {
    /**
     * Indices 0 to 7 here map to pk, slug, name, is_featured, type, required, multiple and choices
     * in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pk", "slug", "name", "is_featured",
        "type", "required", "multiple", "choices")

    /**
     * Reads pk into id; an explicit null throws, yet a missing pk gives id 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "slug")

    /**
     * Only toJson uses this adapter, for name; fromJson reads name through nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isFeatured")

    /**
     * Lets choices be a JSON null; each element goes through the adapter Moshi provides for
     * Property.
     */
    private val nullableListOfPropertyAdapter: JsonAdapter<List<Property>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Property::class.java), emptySet(), "choices")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FilterOption").append(')') }

    override fun fromJson(reader: JsonReader): FilterOption {
        var id: Int? = null
        var slug: String? = null
        var name: String? = null
        var isFeatured: Boolean? = null
        var type: String? = null
        var required: Boolean? = null
        var multiple: Boolean? = null
        var choices: List<Property>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "pk", reader)
                // A JSON null slug and a missing one both end as an empty string after the loop.
                1 -> slug = this.nullableStringAdapter.fromJson(reader)
                2 -> name = this.nullableStringAdapter.fromJson(reader)
                3 -> isFeatured = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isFeatured", "is_featured", reader)
                4 -> type = this.nullableStringAdapter.fromJson(reader)
                // required and multiple share the Boolean adapter with is_featured; null throws,
                // while absence falls back to false.
                5 -> required = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("required", "required", reader)
                6 -> multiple = this.booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("multiple", "multiple", reader)
                7 -> choices = this.nullableListOfPropertyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"pk":3,"slug":null,"extra":1} skips extra and builds id 3, slug "", name, type
        // and choices null, and all three flags false.
        reader.endObject()
        // Absent keys take the class defaults.
        return FilterOption(
            id = id ?: 0,
            slug = slug ?: "",
            name = name,
            type = type,
            required = required ?: false,
            multiple = multiple ?: false,
            choices = choices,
            isFeatured = isFeatured ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterOption?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out under their JSON names, pk rather than id, so the output reads back through
        // fromJson.
        writer.name("pk")
        this.intAdapter.toJson(writer, value.id)
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("is_featured")
        this.booleanAdapter.toJson(writer, value.isFeatured)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.name("required")
        this.booleanAdapter.toJson(writer, value.required)
        writer.name("multiple")
        this.booleanAdapter.toJson(writer, value.multiple)
        // choices is written even when null; whether null pairs appear depends on the writer's
        // serializeNulls setting.
        writer.name("choices")
        this.nullableListOfPropertyAdapter.toJson(writer, value.choices)
        writer.endObject()
    }
}
