/*
 * Converts ProductPrice objects to and from JSON, mapping product_name, option_type, options and
 * history onto productName, variation, variations and history. Reading fills local variables key
 * by key and then calls the constructor directly with named arguments, so no mask or reflection is
 * involved. Writing emits the four keys in a fixed order through the same delegates.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPrice>() {
    /**
     * Index order here is what selectName returns, and the when branches in fromJson rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product_name", "option_type", "options", "history")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "productName")

    private val listOfPriceVariationAdapter: JsonAdapter<List<PriceVariation>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PriceVariation::class.java),
            emptySet(),
            "variations"
        )

    private val listOfHistoryAdapter: JsonAdapter<List<History>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, History::class.java),
            emptySet(),
            "history"
        )

    /**
     * Capacity 34 equals the length of the text produced.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProductPrice").append(')')
    }

    /**
     * Optional keys that are absent or null yield null, which is passed explicitly, so any
     * declared default for those properties is bypassed. A null options or history value throws as
     * soon as it is read; a missing one throws only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ProductPrice {
        var productName: String? = null
        var variation: String? = null
        var variations: List<PriceVariation>? = null
        var history: List<History>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps the last value read.
                0 -> productName = nullableStringAdapter.fromJson(reader)

                1 -> variation = nullableStringAdapter.fromJson(reader)

                2 -> {
                    variations = listOfPriceVariationAdapter.fromJson(reader)
                    if (variations == null) {
                        throw Util.unexpectedNull("variations", "options", reader)
                    }
                }

                3 -> {
                    history = listOfHistoryAdapter.fromJson(reader)
                    if (history == null) {
                        throw Util.unexpectedNull("history", "history", reader)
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
        return ProductPrice(
            productName = productName,
            variation = variation,
            variations = variations ?: throw Util.missingProperty("variations", "options", reader),
            history = history ?: throw Util.missingProperty("history", "history", reader)
        )
    }

    /**
     * Always writes option_type and product_name, even when null; whether such keys survive
     * depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductPrice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product_name")
        nullableStringAdapter.toJson(writer, value.productName)
        writer.name("option_type")
        nullableStringAdapter.toJson(writer, value.variation)
        writer.name("options")
        listOfPriceVariationAdapter.toJson(writer, value.variations)
        writer.name("history")
        listOfHistoryAdapter.toJson(writer, value.history)
        writer.endObject()
    }
}
