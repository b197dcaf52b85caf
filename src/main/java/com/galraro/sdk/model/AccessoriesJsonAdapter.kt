/*
 * Moshi adapter that converts between a JSON object with snake_case keys and an Accessories value.
 * fromJson matches each key against the options table and stores the parsed value in a local
 * variable, while a bit mask records which optional parameters were read. It then builds the
 * object through Kotlin's defaults constructor, which it finds once by reflection and caches.
 * toJson writes all eight keys back in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessoriesJsonAdapter(moshi: Moshi) : JsonAdapter<Accessories>() {
  /**
   * The position of each key here is the index that selectName returns, so the when branches in
   * fromJson must keep this order; -1 means the key is not in the table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "has_orig_box",
      "has_usb_cable",
      "has_ac_adapter",
      "has_car_charger",
      "has_micro_sd",
      "has_headphones",
      "has_more_accessories",
      "accessories_description")

  /**
   * One non-null Boolean adapter serves all seven flags, so a JSON null for any flag fails with
   * unexpectedNull instead of being stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "originalBox")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  @Volatile
  private var constructorRef: Constructor<Accessories>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Accessories").append(')') }

  override fun fromJson(reader: JsonReader): Accessories {
    var originalBox: Boolean? = null
    var usbCable: Boolean? = null
    var acAdapter: Boolean? = null
    var carCharger: Boolean? = null
    // Unlike the other flags, this starts as false rather than null, so it never reaches a
    // missingProperty check and is passed to the constructor as is.
    var microSd: Boolean? = false
    var headphones: Boolean? = null
    var moreAccessories: Boolean? = null
    var description: String? = null
    // In the defaults constructor, a set bit at a parameter's index means that parameter's default
    // is used; every bit starts set and is cleared when its key is read.
    var mask = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          originalBox = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalBox",
              "has_orig_box", reader)
        }
        1 -> {
          usbCable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usbCable",
              "has_usb_cable", reader)
        }
        2 -> {
          acAdapter = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acAdapter",
              "has_ac_adapter", reader)
        }
        3 -> {
          carCharger = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carCharger",
              "has_car_charger", reader)
        }
        // microSd is parameter 4, and 0xffffffef clears bit 4, so the parsed value is used instead
        // of the default.
        4 -> { microSd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("microSd",
              "has_micro_sd", reader)
          // $mask is inverted
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          headphones = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headphones",
              "has_headphones", reader)
        }
        6 -> {
          moreAccessories = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("moreAccessories", "has_more_accessories", reader)
        }
        // description is parameter 7; clearing bit 7 means an explicit JSON null is kept rather
        // than replaced by the default. With both optional keys read, mask becomes 0xffffff6f.
        7 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and (1 shl 7).inv() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = Accessories::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Each of the five flags without a starting value throws missingProperty if its key never
    // appeared. The trailing null fills the marker parameter that marks this as the defaults
    // constructor.
    return localConstructor.newInstance(originalBox ?: throw Util.missingProperty("originalBox",
        "has_orig_box", reader), usbCable ?: throw Util.missingProperty("usbCable", "has_usb_cable",
        reader), acAdapter ?: throw Util.missingProperty("acAdapter", "has_ac_adapter", reader),
        carCharger ?: throw Util.missingProperty("carCharger", "has_car_charger", reader),
        microSd, headphones ?: throw Util.missingProperty("headphones", "has_headphones", reader),
        moreAccessories ?: throw Util.missingProperty("moreAccessories", "has_more_accessories",
        reader), description, mask, null)
  }

  /**
   * Every key is always written, including accessories_description when description is null,
   * because the nullable adapter writes it as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value: Accessories?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_orig_box")
    booleanAdapter.toJson(writer, value.originalBox)
    writer.name("has_usb_cable")
    booleanAdapter.toJson(writer, value.usbCable)
    writer.name("has_ac_adapter")
    booleanAdapter.toJson(writer, value.acAdapter)
    writer.name("has_car_charger")
    booleanAdapter.toJson(writer, value.carCharger)
    writer.name("has_micro_sd")
    booleanAdapter.toJson(writer, value.microSd)
    writer.name("has_headphones")
    booleanAdapter.toJson(writer, value.headphones)
    writer.name("has_more_accessories")
    booleanAdapter.toJson(writer, value.moreAccessories)
    writer.name("accessories_description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
