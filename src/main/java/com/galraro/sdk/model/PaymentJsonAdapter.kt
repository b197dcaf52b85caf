/*
 * Reads and writes Payment as a JSON object without mapping any key. fromJson consumes the whole
 * object and returns a Payment built from fixed values, and toJson writes an empty object.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.time.Instant

class PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Payment>() {

  /**
   * With no names listed, selectName returns -1 for every key, so each name and its value are
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Payment").append(')') }

  override fun fromJson(reader: JsonReader): Payment {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Payment(id = "", provider = Property(), method = Property(), kind = Property(), status = "",
        date = Instant.fromEpochMilliseconds(0))
  }

  override fun toJson(writer: JsonWriter, value: Payment?) {
    // A null value throws rather than writing JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
