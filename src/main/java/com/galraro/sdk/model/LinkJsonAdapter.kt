/*
 * Converts between a Link and a JSON object holding a string "type" and a "filters" object of
 * string-to-string pairs. Reading takes the keys in any order and skips unknown ones. After the
 * closing brace it checks that both keys were present, and a null value is rejected as soon as it
 * is read. Writing emits "type" and then "filters".
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [Link].
 */
class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    /**
     * Positions 0 and 1 here must stay in step with the branches in fromJson.
     */
    private val options = JsonReader.Options.of("type", "filters")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Types.newParameterizedType lets Moshi resolve an adapter for Map<String, String> rather than
     * a raw Map.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "filters"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Link)"

    override fun fromJson(reader: JsonReader): Link {
        var type: String? = null
        var filters: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An empty object {} gives an empty map. Only a null value or a missing key is
                // rejected.
                1 -> filters = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Link(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Link?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("filters")
        mapOfStringStringAdapter.toJson(writer, value.filters)
        writer.endObject()
    }
}
