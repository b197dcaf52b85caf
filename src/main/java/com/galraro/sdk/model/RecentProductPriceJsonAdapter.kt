/*
 * Converts a RecentProductPrice to and from a JSON object holding a nested RecentPrice under
 * "data" and a string under "name". fromJson hands the "data" value to the RecentPrice adapter
 * obtained from Moshi, so the nested object is parsed with that adapter's own required-key rules.
 * Both fields are required, and toJson writes data before name.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RecentProductPrice].
 *
 * @constructor Create a Recent product price json adapter using the given Moshi instance
 */
class RecentProductPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentProductPrice>() {
  /**
   * Index 0 is "data" and index 1 is "name", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "name")

  /**
   * Moshi supplies the RecentPrice adapter, so nested parsing and writing go through it.
   */
  private val recentPriceAdapter: JsonAdapter<RecentPrice> = moshi.adapter(RecentPrice::class.java,
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RecentProductPrice").append(')') }

  override fun fromJson(reader: JsonReader): RecentProductPrice {
    reader.beginObject()
    var data: RecentPrice? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An exception raised inside the nested object, such as a missing last_sold_price, passes
        // up through here unchanged.
        0 -> data = recentPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"name":"x"} alone, data is still null here and missingProperty is thrown for data.
    return RecentProductPrice(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentProductPrice?) {
    // Null input throws; nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    recentPriceAdapter.toJson(writer, value.data)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
