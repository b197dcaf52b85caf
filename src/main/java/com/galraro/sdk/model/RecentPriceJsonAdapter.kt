/*
 * Converts a RecentPrice to and from a JSON object with the three integer keys last_sold_price,
 * recent_sold_price_avg and current_low_price. fromJson reads keys in any order into nullable
 * locals, skips unknown keys, and builds RecentPrice only after the object closes, so both a JSON
 * null and an absent key end in an exception from Util naming the property and its key. toJson
 * writes the three keys in a fixed order through the same Int adapter.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RecentPrice].
 *
 * @constructor Create a Recent price json adapter using the given Moshi instance
 */
class RecentPriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentPrice>() {
  /**
   * The index of each key here is the branch number in fromJson: 0 is last_sold_price, 1 is
   * recent_sold_price_avg, 2 is current_low_price, so reordering the keys means renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last_sold_price",
      "recent_sold_price_avg", "current_low_price")

  /**
   * One non-null Int adapter serves all three fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "lastSold")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RecentPrice").append(')') }

  override fun fromJson(reader: JsonReader): RecentPrice {
    // A local still null after the loop means its key never appeared.
    var lastSold: Int? = null
    var recentAverage: Int? = null
    var currentLow: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here at once, apart from the missing-key check below.
        0 -> lastSold = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastSold", "last_sold_price", reader)
        1 -> recentAverage = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recentAverage", "recent_sold_price_avg", reader)
        2 -> currentLow = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("currentLow", "current_low_price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"last_sold_price":10,"current_low_price":8}, recentAverage stays null, so
    // missingProperty is thrown for recentAverage and recent_sold_price_avg.
    return RecentPrice(
        lastSold = lastSold ?: throw Util.missingProperty("lastSold", "last_sold_price", reader),
        recentAverage = recentAverage ?: throw Util.missingProperty("recentAverage",
            "recent_sold_price_avg", reader),
        currentLow = currentLow ?: throw Util.missingProperty("currentLow", "current_low_price",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentPrice?) {
    // A null RecentPrice is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_sold_price")
    intAdapter.toJson(writer, value.lastSold)
    writer.name("recent_sold_price_avg")
    intAdapter.toJson(writer, value.recentAverage)
    writer.name("current_low_price")
    intAdapter.toJson(writer, value.currentLow)
    writer.endObject()
  }
}
