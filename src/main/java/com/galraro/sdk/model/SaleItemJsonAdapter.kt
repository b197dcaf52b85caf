/*
 * Converts SaleItem objects to and from JSON objects with Moshi. fromJson matches each key against
 * options and decodes its value with the adapter for that field's type. It then builds the item
 * through a cached reflective constructor that also receives a bitmask saying which defaults to
 * apply. toJson writes all ten fields back under the same snake_case names. price and tax must be
 * present and non-null, quantity must not be null, and the other fields accept null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class SaleItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaleItem>() {
  /**
   * selectName returns the position of the key in this list, so the order here must match the
   * branch numbers in fromJson; status_reason maps to the statusReason property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "listing", "product", "quantity", "description", "price", "fee", "tax", "status",
      "status_reason")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val nullableListingAdapter: JsonAdapter<Listing?> =
      moshi.adapter<Listing?>(Listing::class.java, emptySet(), "listing")

  private val nullableProductAdapter: JsonAdapter<Product?> =
      moshi.adapter<Product?>(Product::class.java, emptySet(), "product")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "quantity")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "price")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "fee")

  /**
   * Holds the reflective constructor after the first fromJson call; it is volatile so other
   * threads see it, and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SaleItem>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SaleItem").append(')')
  }

  override fun fromJson(reader: JsonReader): SaleItem {
    var id: String? = null
    var listing: Listing? = null
    var product: Product? = null
    // Stays 0 when the key is absent; bit 3 of mask0 is then still set, so the constructor applies
    // the property's default instead of this value.
    var quantity: Int? = 0
    var description: String? = null
    var price: BigDecimal? = null
    var fee: BigDecimal? = null
    var tax: BigDecimal? = null
    var status: String? = null
    var statusReason: String? = null
    // All bits start set, and a set bit tells the Kotlin defaults constructor to use that
    // parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            listing = nullableListingAdapter.fromJson(reader)
        }
        2 -> {
            product = nullableProductAdapter.fromJson(reader)
        }
        3 -> {
            quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                "quantity", reader)
            // Clears bit 3 so the quantity just read is kept: (1 shl 3).inv() is -9, and -1 and -9
            // gives -9.
            mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
            description = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            // A JSON null for price fails here with unexpectedNull, while a price key that never
            // appears fails later with missingProperty.
            price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                "price", reader)
        }
        6 -> {
            fee = nullableBigDecimalAdapter.fromJson(reader)
        }
        7 -> {
            tax = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax",
                reader)
        }
        8 -> {
            status = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
            statusReason = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types are the ten properties plus the int mask and the marker; they must match
    // SaleItem's constructor, or getDeclaredConstructor throws NoSuchMethodException.
    val localConstructor: Constructor<SaleItem> = this.constructorRef ?: SaleItem::class.java.getDeclaredConstructor(String::class.java, Listing::class.java, Product::class.java, Int::class.javaPrimitiveType, String::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The trailing null fills the marker parameter; if a key repeats, each local holds the last
    // value read.
    return localConstructor.newInstance(id, listing, product, quantity, description,
        price ?: throw Util.missingProperty("price", "price", reader), fee, tax ?: throw Util.missingProperty("tax", "tax", reader), status, statusReason, mask0, null)
  }

  /**
   * Writes every property in a fixed order, null ones included, by handing each to its adapter; a
   * null SaleItem itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value: SaleItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("listing")
    nullableListingAdapter.toJson(writer, value.listing)
    writer.name("product")
    nullableProductAdapter.toJson(writer, value.product)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("fee")
    nullableBigDecimalAdapter.toJson(writer, value.fee)
    writer.name("tax")
    bigDecimalAdapter.toJson(writer, value.tax)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("status_reason")
    nullableStringAdapter.toJson(writer, value.statusReason)
    writer.endObject()
  }
}
