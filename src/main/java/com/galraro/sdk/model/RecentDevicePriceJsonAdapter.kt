/*
 * Reads and writes RecentDevicePrice as a JSON object with the keys "data" and "name", and hands
 * each value to an adapter taken from Moshi at construction. fromJson accepts the keys in any
 * order and skips unknown ones. It builds the object only after the closing brace, while toJson
 * always writes "data" then "name".
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecentDevicePriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentDevicePrice>() {
  /**
   * selectName returns each key's position in this list, so 0 means "data" and 1 means "name",
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "name")

  private val recentPriceAdapter: JsonAdapter<RecentPrice> =
      moshi.adapter<RecentPrice>(RecentPrice::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): RecentDevicePrice {
    var data: RecentPrice? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds JSON null fails right here, before the rest of the
        // object is read.
        0 -> data = recentPriceAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'data' was null at ${reader.path}")
        1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are caught here: for example, {"name":"x"} throws for the missing
    // 'data'.
    return RecentDevicePrice(
        data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}"),
        name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentDevicePrice?) {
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

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RecentDevicePrice").append(')')
  }
}
