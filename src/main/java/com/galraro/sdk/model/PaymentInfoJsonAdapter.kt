/*
 * Maps PaymentInfo to and from a JSON object with an optional address, a required total decoded as
 * a BigDecimal and a required list of SaleItem. The three value adapters are obtained from the
 * given Moshi, the list adapter through a parameterized List<SaleItem> type. Decoding total and
 * items therefore depends on the adapters registered there. fromJson collects values in one pass
 * and checks presence after the object closes. toJson writes address, total and items in that
 * order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ionspin.kotlin.bignum.decimal.BigDecimal

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("address", "total", "items")

  private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      setOf(), "address")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      setOf(), "total")

  /**
   * Types.newParameterizedType keeps the SaleItem element type, which a plain List::class.java
   * lookup would lose to erasure.
   */
  private val listOfSaleItemAdapter: JsonAdapter<List<SaleItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SaleItem::class.java), setOf(),
      "items")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentInfo").append(')') }

  override fun fromJson(reader: JsonReader): PaymentInfo {
    var address: Address? = null
    var total: BigDecimal? = null
    var items: List<SaleItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Address may be absent or null. Total and items throw on an explicit null here and on
        // absence below.
        0 -> address = nullableAddressAdapter.fromJson(reader)
        1 -> total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        2 -> items = listOfSaleItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentInfo(
        address = address,
        total = total ?: throw Util.missingProperty("total", "total", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentInfo?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableAddressAdapter.toJson(writer, value.address)
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value.total)
    writer.name("items")
    listOfSaleItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
