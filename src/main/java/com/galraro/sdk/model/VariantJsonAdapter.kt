/*
 * Converts Variant objects to and from JSON objects with Moshi. fromJson reads known keys by their
 * position in options and hands each value to a child adapter, obtained from the Moshi instance
 * when the adapter is constructed. It records some of the fields it sees in a bit mask, then
 * builds the result through a cached reflective constructor that applies Kotlin default values.
 * toJson writes every field back in a fixed order, using the snake_case key model_number for
 * modelNumber.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, so inserting or reordering a
   * name here must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "id", "model_number",
      "edition", "carrier", "platform", "color", "storage", "memory", "image", "processor", "sku",
      "upc", "mpn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modelNumber")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<Variant>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Variant").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Variant {
    return reader.run {
      var slug: String? = null
      // Placeholder only: when no id key is read, bit 1 of mask0 stays set and the constructor
      // substitutes the declared default instead of this 0.
      var id: Int? = 0
      var modelNumber: String? = null
      var edition: String? = null
      var carrier: String? = null
      var platform: String? = null
      var color: String? = null
      var storage: String? = null
      var memory: String? = null
      var image: Image? = null
      var processor: String? = null
      var sku: String? = null
      var upc: String? = null
      var mpn: String? = null
      // Starts with every bit set, and a set bit tells the synthetic constructor to use that
      // parameter's default; for example, reading both id and model_number clears bits 1 and 2,
      // giving 0xFFFFFFF9.
      var mask0 = -1
      beginObject()
      while (hasNext()) {
        // Any name not in options yields -1, so unknown keys are skipped rather than rejected.
        when (selectName(options)) {
          // An explicit JSON null for the required slug fails here, while a slug key that never
          // appears is reported after the loop by missingProperty.
          0 -> slug = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("slug", "slug",
              this)
          1 -> {
            id = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
          2 -> {
            modelNumber = nullableStringAdapter.fromJson(this)
            mask0 = mask0 and (1 shl 2).inv()
          }
          3 -> {
            edition = nullableStringAdapter.fromJson(this)
          }
          4 -> {
            carrier = nullableStringAdapter.fromJson(this)
          }
          5 -> {
            platform = nullableStringAdapter.fromJson(this)
          }
          6 -> {
            color = nullableStringAdapter.fromJson(this)
          }
          7 -> {
            storage = nullableStringAdapter.fromJson(this)
          }
          8 -> {
            memory = nullableStringAdapter.fromJson(this)
          }
          9 -> {
            image = nullableImageAdapter.fromJson(this)
          }
          10 -> {
            processor = nullableStringAdapter.fromJson(this)
          }
          11 -> {
            sku = nullableStringAdapter.fromJson(this)
          }
          12 -> {
            upc = nullableStringAdapter.fromJson(this)
          }
          13 -> {
            mpn = nullableStringAdapter.fromJson(this)
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
      // The looked-up constructor takes the fourteen properties plus the int mask and a marker
      // parameter, which is how Kotlin exposes default arguments to reflection.
      val localConstructorRef = constructorRef
          ?: Variant::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Image::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Arguments follow the declared constructor order; mask0 selects which defaults apply and
      // the final null fills the marker slot.
      localConstructorRef.newInstance(
          slug ?: throw Util.missingProperty("slug", "slug", this),
          id,
          modelNumber,
          edition,
          carrier,
          platform,
          color,
          storage,
          memory,
          image,
          processor,
          sku,
          upc,
          mpn,
          mask0,
          null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value: Variant?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, including those whose value is null, in the same order as
    // the names in options.
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("model_number")
    nullableStringAdapter.toJson(writer, value.modelNumber)
    writer.name("edition")
    nullableStringAdapter.toJson(writer, value.edition)
    writer.name("carrier")
    nullableStringAdapter.toJson(writer, value.carrier)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value.platform)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("storage")
    nullableStringAdapter.toJson(writer, value.storage)
    writer.name("memory")
    nullableStringAdapter.toJson(writer, value.memory)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.name("processor")
    nullableStringAdapter.toJson(writer, value.processor)
    writer.name("sku")
    nullableStringAdapter.toJson(writer, value.sku)
    writer.name("upc")
    nullableStringAdapter.toJson(writer, value.upc)
    writer.name("mpn")
    nullableStringAdapter.toJson(writer, value.mpn)
    writer.endObject()
  }
}
