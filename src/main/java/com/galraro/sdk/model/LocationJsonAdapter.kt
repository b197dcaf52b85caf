/*
 * Converts between a JSON object and Location with Moshi, mapping the keys name, type,
 * is_featured, address and geo onto Location's properties. The constructor gets one delegate
 * adapter per value type from the given Moshi, and fromJson and toJson share those adapters and
 * the options table. Reading collects each field into a local and checks the required ones once
 * the object has closed. Writing emits all five keys in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Location>() {
    /**
     * selectName returns these positions as indexes, so the when branches in fromJson (0 for name
     * through 4 for geo) must be reordered along with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "is_featured",
        "address", "geo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "featured")

    private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java,
        emptySet(), "address")

    private val latLongAdapter: JsonAdapter<LatLong> = moshi.adapter(LatLong::class.java,
        emptySet(), "geo")

    /**
     * The capacity of 30 is exactly the length of GeneratedJsonAdapter(Location): 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        var name: String? = null
        var type: String? = null
        var featured: Boolean? = null
        var address: Address? = null
        var geo: LatLong? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once, and the error
                    // names both the property and its JSON key.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    // type is optional: a JSON null and an absent key both leave it null, and
                    // neither is an error.
                    type = nullableStringAdapter.fromJson(reader)

                }
                2 -> {
                    featured = booleanAdapter.fromJson(reader)
                    if (featured == null) {
                        throw Util.unexpectedNull("featured", "is_featured", reader)
                    }
                }
                3 -> {
                    address = addressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                4 -> {
                    geo = latLongAdapter.fromJson(reader)
                    if (geo == null) {
                        throw Util.unexpectedNull("geo", "geo", reader)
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
        // Required fields are checked in this order, so only the first missing one is reported;
        // for {"name":"A","is_featured":true} the error names address, even though geo is also
        // missing.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (featured == null) {
            throw Util.missingProperty("featured", "is_featured", reader)
        } else if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        } else if (geo == null) {
            throw Util.missingProperty("geo", "geo", reader)
        }
        return Location(
            name = name,
            type = type,
            featured = featured,
            address = address,
            geo = geo
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        // A null value throws instead of being written as JSON null; callers that want null output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        // type is written even when it is null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("is_featured")
        booleanAdapter.toJson(writer, value.featured)
        writer.name("address")
        addressAdapter.toJson(writer, value.address)
        writer.name("geo")
        latLongAdapter.toJson(writer, value.geo)
        writer.endObject()
    }
}
