/*
 * Converts between a JSON object and Image with Moshi, including a nested thumbnail decoded by an
 * adapter for the same type. fromJson rejects a null height, width, id or sort_rank when the key
 * is present, clears one mask bit per key read, and builds Image through its defaults constructor,
 * cached after the first lookup. toJson writes the seven JSON-mapped properties back under their
 * names.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width",
      "url", "action", "thumbnail", "id", "sort_rank")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "height")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "thumbnail")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Looked up on the first fromJson call and cached for this adapter instance.
   */
  @Volatile
  private var constructorRef: Constructor<Image>? = null

  override fun fromJson(reader: JsonReader): Image {
    // These zero starting values are only placeholders: a primitive that is never read keeps its
    // mask bit set, so the constructor takes its own default instead.
    var height = 0
    var width = 0
    var url: String? = null
    var action: String? = null
    var thumbnail: Image? = null
    var id = 0L
    var sort = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the adapter yields null, this throws rather than storing 0, because the property is
          // a primitive.
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // The thumbnail goes back through an adapter for Image, so its own thumbnail nests the
          // same way, to whatever depth the JSON has.
          thumbnail = nullableImageAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // The JSON name "sort_rank" maps to the property sort, which is also the name reported
          // to unexpectedNull.
          sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort_rank",
              reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes eight values: the seven read here plus a String with no JSON key. That
    // String is passed null while bit 7 of the mask is never cleared, so the constructor's default
    // rule decides it. The mask and the marker follow.
    val localConstructor: Constructor<Image> = this.constructorRef ?:
        Image::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType!!,
        Int::class.javaPrimitiveType!!, String::class.java, String::class.java,
        Image::class.java, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
        String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        height,
        width,
        url,
        action,
        thumbnail,
        id,
        sort,
        null,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value.height)
    writer.name("width")
    intAdapter.toJson(writer, value.width)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value.action)
    writer.name("thumbnail")
    nullableImageAdapter.toJson(writer, value.thumbnail)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("sort_rank")
    intAdapter.toJson(writer, value.sort)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "Image" + ")"
}
