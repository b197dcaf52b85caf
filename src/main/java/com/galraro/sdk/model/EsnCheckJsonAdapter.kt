/*
 * Converts EsnCheck values to and from JSON for Moshi, reading three arrays: results,
 * product_matches and deals. Each array is decoded by a List adapter that Moshi builds for its
 * element type, so element adapters such as DealJsonAdapter are reached through it. All three keys
 * are required and may not be null; unknown keys are skipped.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EsnCheckJsonAdapter(moshi: Moshi) : JsonAdapter<EsnCheck>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "product_matches",
      "deals")

  private val listOfEsnResultAdapter: JsonAdapter<List<EsnResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EsnResult::class.java), emptySet(),
      "results")

  /**
   * The JSON key is product_matches while the property is products; the last argument only labels
   * the adapter for Moshi's errors.
   */
  private val listOfProductAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val listOfDealAdapter: JsonAdapter<List<Deal>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Deal::class.java), emptySet(),
      "deals")

  /**
   * 30 equals the length of GeneratedJsonAdapter(EsnCheck).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("EsnCheck").append(')') }

  override fun fromJson(reader: JsonReader): EsnCheck {
    var results: List<EsnResult>? = null
    var products: List<Product>? = null
    var deals: List<Deal>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = listOfEsnResultAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("results", "results", reader)
        }
        1 -> {
          // Errors name both the property and its JSON key, so a failure reports products and
          // product_matches.
          products = listOfProductAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("products", "product_matches", reader)
        }
        2 -> {
          deals = listOfDealAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deals", "deals", reader)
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
    if (results == null) throw Util.missingProperty("results", "results", reader)
    // An empty array passes this check; only an absent key fails it.
    if (products == null) throw Util.missingProperty("products", "product_matches", reader)
    if (deals == null) throw Util.missingProperty("deals", "deals", reader)
    return EsnCheck(
        results =
        results,
        products =
        products,
        deals =
        deals
        )
  }

  override fun toJson(writer: JsonWriter, value: EsnCheck?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfEsnResultAdapter.toJson(writer, value.results)
    // Written under the JSON key, not the property name, so the output reads back through this
    // same adapter.
    writer.name("product_matches")
    listOfProductAdapter.toJson(writer, value.products)
    writer.name("deals")
    listOfDealAdapter.toJson(writer, value.deals)
    writer.endObject()
  }
}
