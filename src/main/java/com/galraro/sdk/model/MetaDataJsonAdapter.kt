/*
 * Converts between a JSON object and MetaData with Moshi, reading five string fields and one
 * integer stored under the snake_case key storage_size. All six fields are required: fromJson
 * rejects both explicit nulls and absent keys, and toJson writes every key in the same fixed
 * order. Two delegate adapters, one for String and one for Int, are built once from the given
 * Moshi and shared by every field of their type.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MetaData>() {
    /**
     * Each index from 0 to 5 that selectName returns picks the matching branch in fromJson;
     * storage_size is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model", "device", "product",
        "manufacturer", "provider", "storage_size")

    /**
     * This single String adapter serves model, device, product, manufacturer and provider alike,
     * in both directions, even though it was requested with the label model.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "model")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "storageSize")

    /**
     * The capacity of 30 is the exact length of GeneratedJsonAdapter(MetaData): 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MetaData").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaData {
        var model: String? = null
        var device: String? = null
        var product: String? = null
        var manufacturer: String? = null
        var provider: String? = null
        var storageSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    model = stringAdapter.fromJson(reader)
                    if (model == null) {
                        throw Util.unexpectedNull("model", "model", reader)
                    }
                }
                1 -> {
                    device = stringAdapter.fromJson(reader)
                    if (device == null) {
                        throw Util.unexpectedNull("device", "device", reader)
                    }
                }
                2 -> {
                    product = stringAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                3 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    if (manufacturer == null) {
                        throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                    }
                }
                4 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                5 -> {
                    storageSize = intAdapter.fromJson(reader)
                    // The JSON key storage_size maps to the property storageSize, and both names
                    // go into the error so either can be matched against the payload.
                    if (storageSize == null) {
                        throw Util.unexpectedNull("storageSize", "storage_size", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips the whole value, including any nested object or array, so an
                    // unknown key with a structured value leaves the loop at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the object closes, the first absent field in declaration order is reported; for
        // example, {"model":"m","device":"d"} fails on product.
        if (model == null) {
            throw Util.missingProperty("model", "model", reader)
        } else if (device == null) {
            throw Util.missingProperty("device", "device", reader)
        } else if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        } else if (manufacturer == null) {
            throw Util.missingProperty("manufacturer", "manufacturer", reader)
        } else if (provider == null) {
            throw Util.missingProperty("provider", "provider", reader)
        } else if (storageSize == null) {
            throw Util.missingProperty("storageSize", "storage_size", reader)
        }
        return MetaData(
            model = model,
            device = device,
            product = product,
            manufacturer = manufacturer,
            provider = provider,
            storageSize = storageSize
        )
    }

    override fun toJson(writer: JsonWriter, value: MetaData?) {
        // A null value throws rather than being written as JSON null; wrap this adapter with
        // nullSafe() to serialize a nullable MetaData.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        stringAdapter.toJson(writer, value.model)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.name("product")
        stringAdapter.toJson(writer, value.product)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        // The value is written back under storage_size, so the output keys match what fromJson
        // reads and a round trip keeps the value.
        writer.name("storage_size")
        intAdapter.toJson(writer, value.storageSize)
        writer.endObject()
    }
}
