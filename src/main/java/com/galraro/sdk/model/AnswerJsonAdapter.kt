/*
 * Converts Answer objects to and from JSON with Moshi, mapping keys such as books, date_updated
 * and related_items onto categories, lastUpdated and relatedQuestions. fromJson collects the
 * values into locals and tracks, in a bitmask, whether rating was supplied. It then calls Answer's
 * Kotlin default-argument constructor by reflection, looking it up once and caching it. Eight
 * fields are required and fail on both null and absence; date_updated and rating accept null.
 * toJson writes all ten keys in the same order as the options list.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Answer>() {
  /**
   * Each position here must match the when branch number in fromJson; for example "books" is 4 and
   * fills categories.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "video_url",
      "body_html", "books", "active", "featured", "date_updated", "rating", "related_items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  private val listOfQuestionCategoryAdapter: JsonAdapter<List<QuestionCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionCategory::class.java),
      emptySet(), "categories")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "lastUpdated")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val listOfQuestionAdapter: JsonAdapter<List<Question>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "relatedQuestions")

  @Volatile
  private var constructorRef: Constructor<Answer>? = null

  /**
   * The capacity 28 is the length of "GeneratedJsonAdapter(Answer)".
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Answer").append(')') }

  /**
   * Required fields are checked twice: a JSON null throws unexpectedNull during the loop, and an
   * absent key throws missingProperty when the constructor arguments are built.
   */
  override fun fromJson(reader: JsonReader): Answer {
    var slug: String? = null
    var title: String? = null
    var videoUrl: String? = null
    var bodyHtml: String? = null
    var categories: List<QuestionCategory>? = null
    var active: Boolean? = null
    var featured: Boolean? = null
    var lastUpdated: String? = null
    var rating: Int? = null
    var relatedQuestions: List<Question>? = null
    // Set bits mark constructor parameters that keep their default value
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl",
            "video_url", reader)
        3 -> bodyHtml = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyHtml",
            "body_html", reader)
        4 -> categories = listOfQuestionCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "books", reader)
        5 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        6 -> featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured",
            "featured", reader)
        // Unlike rating, this branch leaves mask0 unchanged.
        7 -> {
          lastUpdated = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          rating = nullableIntAdapter.fromJson(reader)
          // This clears bit 8, for rating, the ninth constructor parameter. Starting from -1 (all
          // bits set), the mask becomes 0xfffffeff, so the constructor takes the supplied rating,
          // even a null, instead of its default.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> relatedQuestions = listOfQuestionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("relatedQuestions", "related_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list ends with an int mask and Moshi's marker class, which matches the extra
    // parameters Kotlin adds to a constructor that has default arguments. The lookup runs only
    // while constructorRef is still empty.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Answer> = this.constructorRef ?:
        Answer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The arguments must follow the declared parameter order exactly, and the trailing null fills
    // the marker parameter.
    return localConstructor.newInstance(
        slug ?: throw Util.missingProperty("slug", "slug", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        videoUrl ?: throw Util.missingProperty("videoUrl", "video_url", reader),
        bodyHtml ?: throw Util.missingProperty("bodyHtml", "body_html", reader),
        categories ?: throw Util.missingProperty("categories", "books", reader),
        active ?: throw Util.missingProperty("active", "active", reader),
        featured ?: throw Util.missingProperty("featured", "featured", reader),
        lastUpdated,
        rating,
        relatedQuestions ?: throw Util.missingProperty("relatedQuestions", "related_items",
            reader),
        mask0,
        null
    )
  }

  /**
   * value.active and value.featured go through the primitive boolean adapter, while lastUpdated
   * and rating use the nullable adapters and may be null.
   */
  override fun toJson(writer: JsonWriter, value: Answer?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("video_url")
    stringAdapter.toJson(writer, value.videoUrl)
    writer.name("body_html")
    stringAdapter.toJson(writer, value.bodyHtml)
    writer.name("books")
    listOfQuestionCategoryAdapter.toJson(writer, value.categories)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("featured")
    booleanAdapter.toJson(writer, value.featured)
    writer.name("date_updated")
    nullableStringAdapter.toJson(writer, value.lastUpdated)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value.rating)
    writer.name("related_items")
    listOfQuestionAdapter.toJson(writer, value.relatedQuestions)
    writer.endObject()
  }
}
