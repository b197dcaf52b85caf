/*
 * Converts a ReturnData to and from a JSON object with a required boolean returns_allowed and an
 * optional string return_description. fromJson reads keys in any order and skips unknown ones. A
 * missing or null returns_allowed throws, while a missing or null description leaves the field
 * null. toJson always writes both keys, so a null description comes out as JSON null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [ReturnData].
 *
 * @constructor Create a Return data json adapter using the given Moshi instance
 */
class ReturnDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReturnData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returns_allowed",
      "return_description")

  /**
   * The boolean adapter is non-null, so it rejects nothing itself; the null check sits in
   * fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isAllowed")

  /**
   * A nullable String adapter lets return_description accept JSON null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ReturnData").append(')') }

  override fun fromJson(reader: JsonReader): ReturnData {
    var isAllowed: Boolean? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"returns_allowed":null} fails here with unexpectedNull for isAllowed.
        0 -> isAllowed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAllowed", "returns_allowed", reader)
        // No null check: a null value or an absent key both leave description null.
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only isAllowed is checked for absence; {"return_description":"x"} throws missingProperty for
    // isAllowed and returns_allowed.
    return ReturnData(
        isAllowed = isAllowed ?: throw Util.missingProperty("isAllowed", "returns_allowed",
            reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: ReturnData?) {
    // Null input throws; nullSafe() is needed to write null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returns_allowed")
    booleanAdapter.toJson(writer, value.isAllowed)
    writer.name("return_description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
