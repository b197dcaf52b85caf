/*
 * Reads and writes SalesTax as a JSON object holding three TaxItem values under warranty_plan,
 * express_shipping and listing, which map to the warranty, shipping and listing properties. One
 * TaxItem adapter from Moshi serves all three. Each key is required and may not be null, and any
 * other key is skipped.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesTaxJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesTax>() {
  private val options: JsonReader.Options = JsonReader.Options.of("warranty_plan", "express_shipping",
      "listing")

  private val taxItemAdapter: JsonAdapter<TaxItem> =
      moshi.adapter<TaxItem>(TaxItem::class.java, emptySet(), "warranty")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SalesTax").append(')')
  }

  override fun fromJson(reader: JsonReader): SalesTax {
    var warranty: TaxItem? = null
    var shipping: TaxItem? = null
    var listing: TaxItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here; a key that never appears leaves its local
        // null, so missingProperty throws when the object is built.
        0 -> warranty = taxItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warranty",
            "warranty_plan", reader)
        1 -> shipping = taxItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipping",
            "express_shipping", reader)
        2 -> listing = taxItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listing",
            "listing", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Uses the plain constructor with named arguments and passes no default mask, so every
    // property must come from the JSON.
    return SalesTax(
        warranty = warranty ?: throw Util.missingProperty("warranty", "warranty_plan", reader),
        shipping = shipping ?: throw Util.missingProperty("shipping", "express_shipping", reader),
        listing = listing ?: throw Util.missingProperty("listing", "listing", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SalesTax?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON names differ from the property names, so renaming a key means changing both
    // fromJson and toJson.
    writer.name("warranty_plan")
    taxItemAdapter.toJson(writer, value.warranty)
    writer.name("express_shipping")
    taxItemAdapter.toJson(writer, value.shipping)
    writer.name("listing")
    taxItemAdapter.toJson(writer, value.listing)
    writer.endObject()
  }
}
