/*
 * Converts Ratings to and from a JSON object of nine keys. Reading handles three groups
 * differently. galraro_rating, boneyard_rating, galraro_count and boneyard_count are set as
 * properties on the built object only when present. The four other counts always go to the
 * constructor, and score is a nullable constructor argument. The bit mask mask0 records which keys
 * of the first group were read, so the step after construction writes exactly those. Writing emits
 * all nine keys in the options order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Maps Ratings to and from JSON, where any of the nine keys may be absent and then falls back to
 * the constructor default.
 */
public class RatingsJsonAdapter(moshi: Moshi) : JsonAdapter<Ratings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("galraro_rating",
      "boneyard_rating", "galraro_count", "boneyard_count", "positive_count", "neutral_count",
      "negative_count", "count", "score")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "galraroRating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "galraroCount")

  /**
   * score uses the boxed Float type so that a JSON null can be read and written as null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(
      Float::class.javaObjectType, emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<Ratings>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Ratings)"

  override fun fromJson(reader: JsonReader): Ratings {
    var galraroRating: Float? = 0f
    var boneyardRating: Float? = 0f
    var galraroCount: Int? = 0
    var boneyardCount: Int? = 0
    // These go to the constructor whether read or not, so they start at its defaults.
    var positiveCount: Int? = -1
    var neutralCount: Int? = -1
    var negativeCount: Int? = -1
    var count: Int? = -1
    // An absent score and a JSON null score both leave it null, and it has no mask bit.
    var score: Float? = null
    // Each bit cleared here marks a property read from JSON; set bits use the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          galraroRating = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("galraroRating", "galraro_rating", reader)
          // Each mask constant has one bit off: fffffffe clears bit 0, fffffffd bit 1, fffffffb
          // bit 2 and fffffff7 bit 3, matching the tests against 1, 2, 4 and 8 below.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          boneyardRating = floatAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("boneyardRating", "boneyard_rating", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          galraroCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("galraroCount", "galraro_count", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          boneyardCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("boneyardCount", "boneyard_count", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // Keys 4 to 7 need no mask bit because their locals are passed to the constructor as they
        // stand, so an absent key sends -1 while a JSON null throws.
        4 -> positiveCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("positiveCount", "positive_count", reader)
        5 -> neutralCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("neutralCount", "neutral_count", reader)
        6 -> negativeCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("negativeCount", "negative_count", reader)
        7 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        8 -> score = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The !! on the four counts cannot fail, since each local starts at -1 and is replaced only by
    // a non-null read.
    return Ratings(positiveCount = positiveCount!!, neutralCount = neutralCount!!,
        negativeCount = negativeCount!!, count = count!!, score = score).also {
      // For example, reading galraro_rating and galraro_count leaves mask0 as ...fffa with bits 0
      // and 2 clear. Only galraroRating and galraroCount are then assigned, while boneyardRating
      // and boneyardCount keep the values the constructed object already holds.
      if (mask0 and 1 == 0) it.galraroRating = galraroRating!!
      if (mask0 and 2 == 0) it.boneyardRating = boneyardRating!!
      if (mask0 and 4 == 0) it.galraroCount = galraroCount!!
      if (mask0 and 8 == 0) it.boneyardCount = boneyardCount!!
    }
  }

  override fun toJson(writer: JsonWriter, value: Ratings?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("galraro_rating")
    floatAdapter.toJson(writer, value.galraroRating)
    writer.name("boneyard_rating")
    floatAdapter.toJson(writer, value.boneyardRating)
    writer.name("galraro_count")
    intAdapter.toJson(writer, value.galraroCount)
    writer.name("boneyard_count")
    intAdapter.toJson(writer, value.boneyardCount)
    writer.name("positive_count")
    intAdapter.toJson(writer, value.positiveCount)
    writer.name("neutral_count")
    intAdapter.toJson(writer, value.neutralCount)
    writer.name("negative_count")
    intAdapter.toJson(writer, value.negativeCount)
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, value.score)
    writer.endObject()
  }
}
