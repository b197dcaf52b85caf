/*
 * Maps PaymentSuccess to and from a JSON object holding one required string under sale_code, which
 * becomes the saleCode property. fromJson skips other keys and throws if sale_code is null or
 * missing. toJson writes only that key.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSuccess>() {

  private val options: JsonReader.Options = JsonReader.Options.of("sale_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "saleCode")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PaymentSuccess").append(')') }

  override fun fromJson(reader: JsonReader): PaymentSuccess {
    var saleCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> saleCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saleCode",
            "sale_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"sale_code":"X1","extra":true} the extra key is skipped and saleCode is X1, while for
    // {} this throws.
    return PaymentSuccess(
        saleCode = saleCode ?: throw Util.missingProperty("saleCode", "sale_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSuccess?) {
    // Callers that need JSON null for a null PaymentSuccess must use the nullSafe() wrapper that
    // the message names.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sale_code")
    stringAdapter.toJson(writer, value.saleCode)
    writer.endObject()
  }
}
