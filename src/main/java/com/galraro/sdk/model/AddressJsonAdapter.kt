/*
 * Converts Address objects to and from JSON with Moshi, mapping keys such as country_code,
 * postal_code and is_default onto the Address properties. fromJson reads the keys in any order
 * into locals, builds an Address from id alone, and then assigns only the properties whose keys
 * appeared. Absent keys therefore leave whatever values the new Address already holds. toJson
 * writes a name for each of the thirteen keys in one fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson; for example "country_code" yields 3 and lands in countryCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "country",
      "country_code", "label", "is_default", "name", "phone", "postal_code", "state", "street1",
      "street2", "zip_code")

  /**
   * The last argument labels this lookup in Moshi's error messages; it does not choose which JSON
   * key is read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "city")

  /**
   * This uses the primitive boolean type, so the adapter returns null only if the JSON holds an
   * explicit null, which fromJson rejects.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "main")

  /**
   * The capacity 29 is the exact length of "GeneratedJsonAdapter(Address)": 21 characters for the
   * prefix, 7 for the name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }

  /**
   * If a key appears twice, its later value overwrites the earlier one, and the earlier value is
   * lost.
   */
  override fun fromJson(reader: JsonReader): Address {
    var id: Int? = null
    var city: String? = null
    // Each IsPresent flag tells "key absent" apart from "key present with null", so an explicit
    // null still overwrites the property while a missing key does not.
    var cityIsPresent = false
    var country: String? = null
    var countryIsPresent = false
    var countryCode: String? = null
    var countryCodeIsPresent = false
    var label: String? = null
    var labelIsPresent = false
    // main needs no flag because an explicit null throws, so null here can only mean is_default
    // never appeared.
    var main: Boolean? = null
    var name: String? = null
    var nameIsPresent = false
    var phone: String? = null
    var phoneIsPresent = false
    var postal: String? = null
    var postalIsPresent = false
    var state: String? = null
    var stateIsPresent = false
    var street1: String? = null
    var street1IsPresent = false
    var street2: String? = null
    var street2IsPresent = false
    var zip: String? = null
    var zipIsPresent = false

    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1; any other value indexes the options list.
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> {
          city = nullableStringAdapter.fromJson(reader)
          cityIsPresent = true
        }
        2 -> {
          country = nullableStringAdapter.fromJson(reader)
          countryIsPresent = true
        }
        3 -> {
          countryCode = nullableStringAdapter.fromJson(reader)
          countryCodeIsPresent = true
        }
        4 -> {
          label = nullableStringAdapter.fromJson(reader)
          labelIsPresent = true
        }
        // The exception names both the Kotlin property and the JSON key, so a null is_default is
        // reported as a null for property main.
        5 -> main = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main",
            "is_default", reader)
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameIsPresent = true
        }
        7 -> {
          phone = nullableStringAdapter.fromJson(reader)
          phoneIsPresent = true
        }
        8 -> {
          postal = nullableStringAdapter.fromJson(reader)
          postalIsPresent = true
        }
        9 -> {
          state = nullableStringAdapter.fromJson(reader)
          stateIsPresent = true
        }
        10 -> {
          street1 = nullableStringAdapter.fromJson(reader)
          street1IsPresent = true
        }
        11 -> {
          street2 = nullableStringAdapter.fromJson(reader)
          street2IsPresent = true
        }
        12 -> {
          zip = nullableStringAdapter.fromJson(reader)
          zipIsPresent = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so the reader
          // stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id goes through the constructor, and it is passed even when absent, as null; everything
    // else is set afterwards in apply.
    return Address(
        id = id
    ).apply {
      if (cityIsPresent) { this.city = city }
      if (countryIsPresent) { this.country = country }
      if (countryCodeIsPresent) { this.countryCode = countryCode }
      if (labelIsPresent) { this.label = label }
      // A missing is_default keeps the constructed object's main value rather than forcing false.
      if (main != null) { this.main = main }
      if (nameIsPresent) { this.name = name }
      if (phoneIsPresent) { this.phone = phone }
      if (postalIsPresent) { this.postal = postal }
      if (stateIsPresent) { this.state = state }
      if (street1IsPresent) { this.street1 = street1 }
      if (street2IsPresent) { this.street2 = street2 }
      if (zipIsPresent) { this.zip = zip }
    }
  }

  /**
   * Null properties still go through the nullable adapters; whether they show up as JSON nulls or
   * are left out depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value.id)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value.countryCode)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value.main)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("postal_code")
    nullableStringAdapter.toJson(writer, value.postal)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("street1")
    nullableStringAdapter.toJson(writer, value.street1)
    writer.name("street2")
    nullableStringAdapter.toJson(writer, value.street2)
    writer.name("zip_code")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }
}
