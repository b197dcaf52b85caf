/*
 * Converts Metro values to and from JSON objects. Reading makes one pass over the object's names
 * and keeps each recognised value in a local. Once the object is closed, it requires slug, name
 * and code and lets image stay null. Writing emits the four keys in a fixed order. Both nested
 * adapters come from the Moshi instance passed in.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetroJsonAdapter(moshi: Moshi) : JsonAdapter<Metro>() {

  /**
   * Each key's position here is the number selectName returns for it, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "name", "code", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "slug")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      setOf(), "image")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Metro").append(')') }

  override fun fromJson(reader: JsonReader): Metro {
    var slug: String? = null
    var name: String? = null
    var code: String? = null
    var image: Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null for slug, name or code throws at
      // once, while a null image just leaves image null.
      when (reader.selectName(options)) {
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        3 -> image = nullableImageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"slug":"a","name":"b","code":"c","x":1} the unknown x is skipped and the result has
    // image null.
    return Metro(
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value: Metro?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.endObject()
  }
}
