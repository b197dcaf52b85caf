/*
 * Converts Variation objects to and from JSON with Moshi, reading type, name and a list of
 * Property values. fromJson marks each key it finds in a bit mask and hands that mask to a cached
 * reflective constructor, so absent keys take their Kotlin defaults. toJson always writes all
 * three keys.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VariationJsonAdapter(moshi: Moshi) : JsonAdapter<Variation>() {
  /**
   * Indices 0, 1 and 2 returned by selectName map to these names, and each index equals the mask
   * bit its branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val listOfPropertyAdapter: JsonAdapter<List<Property>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Property::class.java), emptySet(),
      "items")

  @Volatile
  private var constructorRef: Constructor<Variation>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Variation").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Variation {
    return reader.run {
      var type: String? = null
      var name: String? = null
      var items: List<Property>? = null
      // Bit i set means parameter i is defaulted: an object holding only type and items clears
      // bits 0 and 2, leaving 0xFFFFFFFA.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // Keys that are present must carry non-null values, so an explicit null throws instead
            // of falling back to the default.
            type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> {
            name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("name", "name", this)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            items = listOfPropertyAdapter.fromJson(this) ?: throw Util.unexpectedNull("items",
                "items", this)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // Looked up once and stored in constructorRef; its parameter list is the three properties,
      // the mask and the default-argument marker.
      val localConstructorRef = constructorRef
          ?: Variation::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructorRef.newInstance(
          type,
          name,
          items,
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: Variation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("items")
    listOfPropertyAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
