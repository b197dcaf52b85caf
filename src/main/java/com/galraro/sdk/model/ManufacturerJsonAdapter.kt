/*
 * Converts between a JSON object and Manufacturer with Moshi, using the keys id, slug, name and
 * isFeatured, which match the property names one to one. Delegate adapters for Int, String and
 * Boolean come from the given Moshi at construction and are reused by fromJson and toJson. Reading
 * fills locals and checks the required fields after the closing brace. Writing emits the four keys
 * in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ManufacturerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Manufacturer>() {
    /**
     * selectName returns an index into this list, and the when in fromJson switches on that index,
     * so this order and the branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "name",
        "isFeatured")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isFeatured")

    /**
     * 34 is 21 characters for GeneratedJsonAdapter( plus 12 for Manufacturer plus 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Manufacturer").append(')')
    }

    override fun fromJson(reader: JsonReader): Manufacturer {
        var id: Int? = null
        var slug: String? = null
        var name: String? = null
        var isFeatured: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for id throws here, while an absent id is caught later by the
                    // missing-property check.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // slug is the only optional field: a null or an absent key both leave it null.
                    slug = nullableStringAdapter.fromJson(reader)

                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    isFeatured = booleanAdapter.fromJson(reader)
                    if (isFeatured == null) {
                        throw Util.unexpectedNull("isFeatured", "isFeatured", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in the order id, name, isFeatured, and only the first missing one
        // is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (isFeatured == null) {
            throw Util.missingProperty("isFeatured", "isFeatured", reader)
        }
        return Manufacturer(
            id = id,
            slug = slug,
            name = name,
            isFeatured = isFeatured
        )
    }

    override fun toJson(writer: JsonWriter, value: Manufacturer?) {
        // Unless it is wrapped with nullSafe(), this adapter never writes a JSON null for the
        // whole object.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isFeatured")
        booleanAdapter.toJson(writer, value.isFeatured)
        writer.endObject()
    }
}
