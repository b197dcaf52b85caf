/*
 * Converts an AddressList to and from a JSON object with a single addresses array, handing each
 * element to whatever Address adapter Moshi supplies for List<Address>. The array is required, and
 * any other keys are skipped.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addresses")

  private val listOfAddressAdapter: JsonAdapter<List<Address>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  /**
   * The capacity 33 is the length of "GeneratedJsonAdapter(AddressList)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressList").append(')') }

  override fun fromJson(reader: JsonReader): AddressList {
    var addresses: List<Address>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at this point with unexpectedNull.
        0 -> addresses = listOfAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "addresses", "addresses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing addresses key fails here instead, with missingProperty, so both cases raise an
    // error naming addresses.
    return AddressList(
        addresses = addresses ?: throw Util.missingProperty("addresses", "addresses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddressList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    listOfAddressAdapter.toJson(writer, value.addresses)
    writer.endObject()
  }
}
