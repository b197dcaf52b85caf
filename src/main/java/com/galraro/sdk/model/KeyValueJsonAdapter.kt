/*
 * Converts between a JSON object with "key" and "value" strings and KeyValue, passing both through
 * one nullable String adapter. fromJson records in a mask which keys appeared, so absent ones take
 * KeyValue's defaults. A key present with a JSON null value is passed on as null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class KeyValueJsonAdapter(moshi: Moshi) : JsonAdapter<KeyValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<KeyValue>? = null

  override fun fromJson(reader: JsonReader): KeyValue {
    var key: String? = null
    var value: String? = null
    // Example: an object holding only "value" clears bit 1, giving -1 and ~2 = -3. Bit 0 stays
    // set, so key takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looked up once and cached; the Int and marker parameter types select the synthetic
    // constructor, which reads the mask.
    val localConstructor: Constructor<KeyValue> = this.constructorRef ?: KeyValue::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType!!,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        key,
        value,
        mask,
        null
    )
  }

  /**
   * Both properties are written, even when they are null.
   */
  override fun toJson(writer: JsonWriter, value: KeyValue?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "KeyValue" + ")"
}
