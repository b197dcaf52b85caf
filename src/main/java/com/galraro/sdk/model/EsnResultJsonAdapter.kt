/*
 * Maps JSON objects to EsnResult and back through Moshi. fromJson scans the object key by key and
 * routes each known key by its index in options to a String adapter. It collects the values in
 * locals and builds the result after the object closes. toJson writes the same four keys in a
 * fixed order. Category, level and summary must be present and non-null, while description may be
 * null or absent.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EsnResultJsonAdapter(moshi: Moshi) : JsonAdapter<EsnResult>() {
  /**
   * selectName returns the position in this list, so reordering it means renumbering the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "level",
      "summary", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "category")

  /**
   * Keeps a JSON null as null, which is how description alone escapes the null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EsnResult").append(')') }

  override fun fromJson(reader: JsonReader): EsnResult {
    var category: String? = null
    var level: String? = null
    var summary: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null throws here at once; a key that never appears is caught after the loop
        // instead.
        0 -> category = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("category", "category", reader)
        1 -> level = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("level", "level", reader)
        2 -> summary = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("summary", "summary", reader)
        3 -> description = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"category":"a","level":"b"} reaches this point with summary still null, so
    // missingProperty is thrown for summary.
    return EsnResult(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: EsnResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    this.stringAdapter.toJson(writer, value.category)
    writer.name("level")
    this.stringAdapter.toJson(writer, value.level)
    writer.name("summary")
    this.stringAdapter.toJson(writer, value.summary)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
