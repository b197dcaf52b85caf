/*
 * Converts between JSON objects and Comment values for Moshi, mapping snake_case keys such as
 * is_seller and date_created to the Kotlin properties. fromJson reads keys in any order and
 * records in a bitmask which ones appeared. It then builds the object through Comment's reflective
 * default-argument constructor, so absent properties take their Kotlin defaults. toJson writes all
 * six keys in a fixed order. The date travels as a string, turned into a kotlin.time.Instant on
 * read and back to text on write.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
  /**
   * Order matters: selectName returns the index in this list, so 0 is id and 5 is date_created,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "comment",
      "is_seller", "is_staff", "date_created")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
      "user")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSeller")

  /**
   * Looked up on the first fromJson call and cached here; concurrent first calls may each look it
   * up, and any one result serves.
   */
  @Volatile
  private var constructorRef: Constructor<Comment>? = null

  /**
   * Capacity 29 is exactly the length of GeneratedJsonAdapter(Comment): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Comment").append(')') }

  override fun fromJson(reader: JsonReader): Comment {
    var id: String? = null
    var user: User? = null
    var comment: String? = null
    // false only fills the primitive slot; while bit 3 or 4 stays set, the constructor uses the
    // property's declared default instead.
    var isSeller: Boolean? = false
    var isStaff: Boolean? = false
    var dateCreated: String? = null
    // Each bit cleared marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: a body with only id and is_seller clears bits 0 and 3, leaving mask0 =
      // 0xfffffff6, so user, comment, is_staff and the date take defaults; a repeated key just
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          user = nullableUserAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null throws here, unlike an absent key, which leaves the default in
          // force.
          isSeller = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSeller", "is_seller", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isStaff = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isStaff", "is_staff", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          dateCreated = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The trailing Int and marker parameters select Kotlin's synthetic defaults constructor, which
    // applies defaults for every bit still set in the mask.
    val localConstructor: Constructor<Comment> = this.constructorRef ?:
        Comment::class.java.getDeclaredConstructor(String::class.java, User::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        kotlin.time.Instant::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The date string is parsed before the call, so malformed text fails with Instant.parse's
    // exception; the final null fills the marker slot.
    return localConstructor.newInstance(
        id,
        user,
        comment,
        isSeller,
        isStaff,
        dateCreated?.let { kotlin.time.Instant.parse(it) },
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Comment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value.user)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("is_seller")
    booleanAdapter.toJson(writer, value.isSeller)
    writer.name("is_staff")
    booleanAdapter.toJson(writer, value.isStaff)
    writer.name("date_created")
    // The Instant goes out as its toString text, the form Instant.parse reads back in fromJson.
    nullableStringAdapter.toJson(writer, value.date?.toString())
    writer.endObject()
  }
}
