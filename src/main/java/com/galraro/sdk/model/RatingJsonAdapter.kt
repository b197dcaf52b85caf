/*
 * Converts a Rating to and from a JSON object of seven keys, where score, score_name and
 * date_rated are required and comment, from_user, about_user and product are optional. The date
 * travels as a java.util.Date through the Date adapter taken from moshi, so that Moshi must be
 * able to supply one. The date is turned into a kotlin.time.Instant when read and back into a Date
 * when written. fromJson gathers values in locals and constructs the Rating after endObject.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.time.Instant

public class RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score", "score_name",
      "date_rated", "comment", "from_user", "about_user", "product")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "scoreName")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "comment")

  /**
   * A single adapter handles both from_user and about_user.
   */
  private val nullableUserAdapter: JsonAdapter<DeprecatedUser?> = moshi.adapter<DeprecatedUser?>(DeprecatedUser::class.java,
      emptySet(), "fromUser")

  override fun toString(): String = "GeneratedJsonAdapter(Rating)"

  override fun fromJson(reader: JsonReader): Rating {
    reader.beginObject()
    var score: Int? = null
    var scoreName: String? = null
    var date: Date? = null
    var comment: String? = null
    var fromUser: DeprecatedUser? = null
    var aboutUser: DeprecatedUser? = null
    var product: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        1 -> scoreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scoreName",
            "score_name", reader)
        2 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date_rated",
            reader)
        // Optional fields treat a JSON null and an absent key alike as null; only the three
        // required fields go through unexpectedNull.
        3 -> comment = nullableStringAdapter.fromJson(reader)
        4 -> fromUser = nullableUserAdapter.fromJson(reader)
        5 -> aboutUser = nullableUserAdapter.fromJson(reader)
        6 -> product = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Rating(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        scoreName = scoreName ?: throw Util.missingProperty("scoreName", "score_name", reader),
        date = Instant.fromEpochMilliseconds((date ?: throw Util.missingProperty("date", "date_rated", reader)).time),
        comment = comment,
        fromUser = fromUser,
        aboutUser = aboutUser,
        product = product
    )
  }

  override fun toJson(writer: JsonWriter, value: Rating?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    intAdapter.toJson(writer, value.score)
    writer.name("score_name")
    stringAdapter.toJson(writer, value.scoreName)
    writer.name("date_rated")
    // Date holds only milliseconds, so any finer part of the Instant is dropped here and a
    // write-then-read round trip keeps only whole milliseconds.
    dateAdapter.toJson(writer, Date(value.date.toEpochMilliseconds()))
    writer.name("comment")
    // Whether a null optional appears as JSON null or is left out depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("from_user")
    nullableUserAdapter.toJson(writer, value.fromUser)
    writer.name("about_user")
    nullableUserAdapter.toJson(writer, value.aboutUser)
    writer.name("product")
    nullableStringAdapter.toJson(writer, value.product)
    writer.endObject()
  }
}
