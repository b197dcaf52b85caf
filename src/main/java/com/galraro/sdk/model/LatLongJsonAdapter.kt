/*
 * Converts between a JSON object with numeric "lat" and "long" keys and a LatLong, using one
 * Double adapter for both fields. Reading accepts the keys in any order and skips extra keys, but
 * rejects a null or missing coordinate. Writing always emits "lat" before "long".
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [LatLong].
 */
class LatLongJsonAdapter(moshi: Moshi) : JsonAdapter<LatLong>() {

    /**
     * Key positions set the selectName result: 0 for "lat", 1 for "long", and -1 for any other
     * key, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("lat", "long")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(LatLong)"

    override fun fromJson(reader: JsonReader): LatLong {
        var lat: Double? = null
        var long: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. A JSON null throws
                // here instead of being stored.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "long", reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed so the loop can move
                    // on. Example: in {"lat":1.5,"long":2,"alt":3}, "alt" and 3 are dropped,
                    // giving LatLong(1.5, 2.0).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked only after the closing brace, so {"lat":1.5} fails here on "long".
        return LatLong(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            long = long ?: throw Util.missingProperty("long", "long", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LatLong?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("long")
        doubleAdapter.toJson(writer, value.long)
        writer.endObject()
    }
}
