/*
 * Converts between Uuid and a `{"uuid": ...}` object on the wire. The key is optional: a missing
 * key and a JSON null both give a Uuid whose uuid is null, and any other key is skipped. toJson
 * always names the `uuid` key and passes even a null value to the nullable string adapter.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * `{"uuid": "…"}` — a UUID wrapped in an object on the wire.
 */
class UuidJsonAdapter(moshi: Moshi) : JsonAdapter<Uuid>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): Uuid {
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Uuid(uuid = uuid)
    }

    override fun toJson(writer: JsonWriter, value: Uuid?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        // Whether a null uuid appears in the output as JSON null depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Uuid)"
}
