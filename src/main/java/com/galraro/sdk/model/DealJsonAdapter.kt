/*
 * Converts Deal values to and from JSON objects with text, url and image keys for Moshi. fromJson
 * collects each key in any order, skipping unknown ones, then requires all three before calling
 * the constructor. toJson writes the same three keys in order. A missing key and a key set to null
 * both throw, but with different errors.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DealJsonAdapter(moshi: Moshi) : JsonAdapter<Deal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * 26 is the exact length of GeneratedJsonAdapter(Deal).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Deal").append(')') }

  override fun fromJson(reader: JsonReader): Deal {
    var text: String? = null
    var url: String? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // url reuses this same String adapter; if a key repeats, the last value read wins.
          text = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          url = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("url", "url", reader)
        }
        2 -> {
          image = imageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("image", "image", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Check for mandatory properties
    if (text == null) throw Util.missingProperty("text", "text", reader)
    if (url == null) throw Util.missingProperty("url", "url", reader)
    if (image == null) throw Util.missingProperty("image", "image", reader)
    return Deal(
        text =
        text,
        url =
        url,
        image =
        image
        )
  }

  override fun toJson(writer: JsonWriter, value: Deal?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
