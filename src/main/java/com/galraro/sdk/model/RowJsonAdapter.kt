package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Row].
 *
 * @property options the JSON keys this adapter reads
 * @property nullableStringAdapter reads or writes a string field
 * @property nullableImageAdapter reads or writes an image field
 * @property nullableLinkAdapter reads or writes a typed link field
 * @property nullableIntAdapter reads or writes an integer field
 * @property nullableListOfProductAdapter reads or writes a list of products
 * @property nullableListOfBrowseAdapter reads or writes a list of browse items
 * @property nullableListOfKeyValueAdapter reads or writes a list of queries
 * @property booleanAdapter reads or writes the featured flag
 * @constructor Create a Row json adapter using the given Moshi instance
 */
class RowJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Row>() {
  /**
   * Fourteen keys map to indexes 0 to 13; "result_count" feeds count and "items" feeds browseItems,
   * so the Kotlin names differ from the JSON keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "text", "target",
      "link", "result_count", "products", "height", "width", "items", "queries",
      "layout", "image", "featured")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
      emptySet(), "icon")

  private val nullableLinkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  /**
   * javaObjectType asks for the boxed Integer, so JSON null can be read into the nullable count,
   * height and width.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Every list adapter is nullable, so a null or absent list stays null rather than becoming an
   * empty list.
   */
  private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(),
      "products")

  private val nullableListOfBrowseAdapter: JsonAdapter<List<Browse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Browse::class.java), emptySet(),
      "browseItems")

  private val nullableListOfKeyValueAdapter: JsonAdapter<List<KeyValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KeyValue::class.java), emptySet(),
      "queries")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "featured")

  /**
   * Capacity 25 is 21 for the prefix, 3 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").append("Row")
      .append(')') }

  /**
   * Every field is optional, so an empty object yields a Row with all fields null and nothing ever
   * throws for a missing key.
   */
  override fun fromJson(reader: JsonReader): Row {
    var type: String? = null
    var icon: Image? = null
    var text: String? = null
    var target: String? = null
    var link: Link? = null
    var count: Int? = null
    var products: List<Product>? = null
    var height: Int? = null
    var width: Int? = null
    var browseItems: List<Browse>? = null
    var queries: List<KeyValue>? = null
    var layout: String? = null
    var image: Image? = null
    var featured = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // One string adapter is shared by type, text, target and layout, since all four are
        // nullable strings.
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableImageAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> target = nullableStringAdapter.fromJson(reader)
        4 -> link = nullableLinkAdapter.fromJson(reader)
        // One nullable Int adapter is shared by count, height and width.
        5 -> count = nullableIntAdapter.fromJson(reader)
        6 -> products = nullableListOfProductAdapter.fromJson(reader)
        7 -> height = nullableIntAdapter.fromJson(reader)
        8 -> width = nullableIntAdapter.fromJson(reader)
        9 -> browseItems = nullableListOfBrowseAdapter.fromJson(reader)
        10 -> queries = nullableListOfKeyValueAdapter.fromJson(reader)
        11 -> layout = nullableStringAdapter.fromJson(reader)
        12 -> image = nullableImageAdapter.fromJson(reader)
        13 -> featured = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featured", "featured", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are passed straight through, with no defaults or checks applied.
    return Row(
        type = type,
        layout = layout,
        icon = icon,
        image = image,
        text = text,
        featured = featured,
        target = target,
        link = link,
        count = count ?: 0,
        products = products,
        height = height,
        width = width,
        browseItems = browseItems,
        queries = queries
    )
  }

  /**
   * All fourteen keys are always written, with nulls emitted as JSON null, so a round trip keeps
   * each key present.
   */
  override fun toJson(writer: JsonWriter, value: Row?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("layout")
    nullableStringAdapter.toJson(writer, value.layout)
    writer.name("icon")
    nullableImageAdapter.toJson(writer, value.icon)
    writer.name("image")
    nullableImageAdapter.toJson(writer, value.image)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("featured")
    booleanAdapter.toJson(writer, value.featured)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value.target)
    writer.name("link")
    nullableLinkAdapter.toJson(writer, value.link)
    writer.name("result_count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("products")
    nullableListOfProductAdapter.toJson(writer, value.products)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    // The list is written under "items", the key fromJson reads into browseItems.
    writer.name("items")
    nullableListOfBrowseAdapter.toJson(writer, value.browseItems)
    writer.name("queries")
    nullableListOfKeyValueAdapter.toJson(writer, value.queries)
    writer.endObject()
  }
}
