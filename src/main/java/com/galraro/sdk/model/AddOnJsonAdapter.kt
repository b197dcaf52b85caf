/*
 * Moshi adapter for AddOn objects. It reads four required fields from JSON into local variables
 * and then calls the AddOn constructor directly. The key help_text maps to the description
 * property.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class AddOnJsonAdapter(moshi: Moshi) : JsonAdapter<AddOn>() {
  /**
   * selectName returns the index of the matching key in this table, and each index picks the
   * matching when branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "price",
      "title",
      "help_text",
      "receiver")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
      emptySet(), "price")

  /**
   * One non-null adapter serves title, help_text and receiver, so a JSON null in any of them
   * throws instead of being accepted.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("AddOn").append(')') }

  /**
   * Unknown keys are skipped. If a key appears twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): AddOn {
    var price: BigDecimal? = null
    var title: String? = null
    var description: String? = null
    var receiver: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        2 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "help_text", reader)
        }
        3 -> {
          receiver = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiver",
              "receiver", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields are required; the first one missing, checked in constructor argument order,
    // raises missingProperty with its JSON key.
    return AddOn(price ?: throw Util.missingProperty("price", "price", reader), title ?:
        throw Util.missingProperty("title", "title", reader), description ?:
        throw Util.missingProperty("description", "help_text", reader), receiver ?:
        throw Util.missingProperty("receiver", "receiver", reader))
  }

  /**
   * Keys are written in the same order as the options table, so output read back by fromJson gives
   * an equal set of fields.
   */
  override fun toJson(writer: JsonWriter, value: AddOn?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("help_text")
    stringAdapter.toJson(writer, value.description)
    writer.name("receiver")
    stringAdapter.toJson(writer, value.receiver)
    writer.endObject()
  }
}
