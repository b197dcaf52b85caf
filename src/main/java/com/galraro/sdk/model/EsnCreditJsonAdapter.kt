/*
 * Converts EsnCredit counts to and from JSON for Moshi, mapping remaining_free to free and
 * remaining_paid to paid. Both keys must hold non-null integers. Null values are caught inside the
 * read loop and absent keys after it.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EsnCreditJsonAdapter(moshi: Moshi) : JsonAdapter<EsnCredit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remaining_free", "remaining_paid")

  /**
   * One primitive Int adapter serves both fields; the name free only labels it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "free")

  /**
   * 31 is the length of GeneratedJsonAdapter(EsnCredit).
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EsnCredit").append(')') }

  override fun fromJson(reader: JsonReader): EsnCredit {
    var free: Int? = null
    var paid: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          free = intAdapter.fromJson(reader)
          if (free == null) {
            throw Util.unexpectedNull("free", "remaining_free", reader)
          }
        }
        1 -> {
          paid = intAdapter.fromJson(reader)
          if (paid == null) {
            throw Util.unexpectedNull("paid", "remaining_paid", reader)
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
    // Check for mandatory properties
    if (free == null) throw Util.missingProperty("free", "remaining_free", reader)
    if (paid == null) throw Util.missingProperty("paid", "remaining_paid", reader)
    return EsnCredit(
        free =
        free,
        paid =
        paid
        )
  }

  override fun toJson(writer: JsonWriter, value: EsnCredit?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining_free")
    intAdapter.toJson(writer, value.free)
    writer.name("remaining_paid")
    intAdapter.toJson(writer, value.paid)
    writer.endObject()
  }
}
