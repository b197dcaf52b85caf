/*
 * Converts a Question to and from a JSON object with the keys title, slug, sort_rank and
 * has_video. fromJson matches each key to an index in options and keeps its value in a local. It
 * builds the Question only after endObject, so a missing or null key fails the whole read. toJson
 * writes the same four keys in the same order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "slug", "sort_rank",
      "has_video")

  /**
   * One String adapter serves both title and slug.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "sort")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "video")

  override fun toString(): String = "GeneratedJsonAdapter(Question)"

  override fun fromJson(reader: JsonReader): Question {
    reader.beginObject()
    var title: String? = null
    var slug: String? = null
    var sort: Int? = null
    var video: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The index numbers follow the order of names in options, so a new key means extending
        // options and this when together.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug",
            reader)
        2 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort_rank",
            reader)
        3 -> video = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video",
            "has_video", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"a","slug":"b","sort_rank":2} reaches here with video still null and
    // throws missingProperty for has_video; a repeated key simply overwrites the earlier value.
    return Question(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort_rank", reader),
        video = video ?: throw Util.missingProperty("video", "has_video", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Question?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("sort_rank")
    intAdapter.toJson(writer, value.sort)
    writer.name("has_video")
    booleanAdapter.toJson(writer, value.video)
    writer.endObject()
  }
}
