/*
 * Moshi adapter that maps the single key address_id to the Int property id of AddressId, in both
 * directions.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressIdJsonAdapter(moshi: Moshi) : JsonAdapter<AddressId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address_id")

  /**
   * The adapter is for the primitive int type, so the JSON value must be a number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AddressId").append(')') }

  /**
   * Any key other than address_id is skipped along with its value. A null value throws
   * unexpectedNull, and a missing key throws missingProperty.
   */
  override fun fromJson(reader: JsonReader): AddressId {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "address_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressId(id ?: throw Util.missingProperty("id", "address_id", reader))
  }

  /**
   * The output object always holds exactly one key, address_id.
   */
  override fun toJson(writer: JsonWriter, value: AddressId?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address_id")
    intAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
