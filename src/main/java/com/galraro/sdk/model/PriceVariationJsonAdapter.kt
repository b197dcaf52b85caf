/*
 * Converts JSON objects to and from PriceVariation, mapping snake_case keys such as
 * recent_sold_price_avg onto the model's properties. fromJson reads each known key into a nullable
 * local and skips unknown keys. Once the object closes, it requires that slug was seen and then
 * calls the constructor directly. No mask is tracked, so optional fields missing from the JSON
 * become null rather than constructor defaults. toJson emits the same five keys in the same order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 * Moshi adapter for [PriceVariation]; `slug` is required, all other fields are optional.
 */
class PriceVariationJsonAdapter(moshi: Moshi) : JsonAdapter<PriceVariation>() {
    /**
     * The index order here pairs with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slug",
        "name",
        "recent_sold_price_avg",
        "last_sold",
        "current_lowest_price",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Uses the boxed Integer type so that a JSON null yields null. The same adapter serves all
     * three price fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "recentAverage")

    override fun toString(): String = "GeneratedJsonAdapter(PriceVariation)"

    override fun fromJson(reader: JsonReader): PriceVariation {
        var slug: String? = null
        var name: String? = null
        var recentAverage: Int? = null
        var lastSold: Int? = null
        var currentLow: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A slug that is present but null fails here with unexpectedNull, while a missing
                // slug is caught after the loop.
                0 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> recentAverage = nullableIntAdapter.fromJson(reader)
                3 -> lastSold = nullableIntAdapter.fromJson(reader)
                4 -> currentLow = nullableIntAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // This runs only after the whole object has been read, so a missing slug raises
        // missingProperty; for example, {"name":"x"} throws here.
        val resolvedSlug = slug ?: throw Util.missingProperty("slug", "slug", reader)

        // Any price field absent from the JSON is passed as null.
        return PriceVariation(
            slug = resolvedSlug,
            name = name,
            recentAverage = recentAverage,
            lastSold = lastSold,
            currentLow = currentLow,
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceVariation?) {
        // A null value throws NullPointerException, so nullable values need the nullSafe wrapper.
        val v: PriceVariation = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.") as PriceVariation
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, v.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, v.name)
        writer.name("recent_sold_price_avg")
        // Null prices go through the nullable adapter, and whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, v.recentAverage)
        writer.name("last_sold")
        nullableIntAdapter.toJson(writer, v.lastSold)
        writer.name("current_lowest_price")
        nullableIntAdapter.toJson(writer, v.currentLow)
        writer.endObject()
    }
}
