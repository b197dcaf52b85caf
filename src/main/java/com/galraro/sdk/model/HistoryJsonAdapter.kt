/*
 * Converts between a JSON object with "date" and "sold_price_avg" and History. It bridges the
 * java.util.Date handled by the Moshi adapter and the model's kotlin.time.Instant through epoch
 * milliseconds. Both keys are required, so there is no mask and no defaults constructor.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class HistoryJsonAdapter(moshi: Moshi) : JsonAdapter<History>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "sold_price_avg")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "prices")

  override fun fromJson(reader: JsonReader): History {
    var date: Date? = null
    var prices: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = dateAdapter.fromJson(reader)
          // An explicit JSON null fails here with unexpectedNull; a key absent from the object is
          // caught later by missingProperty.
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        1 -> {
          prices = listOfIntAdapter.fromJson(reader)
          if (prices == null) {
            throw Util.unexpectedNull("prices", "sold_price_avg", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run here because a key absent from the object leaves its local
    // null. The Date becomes an Instant through its millisecond count.
    return History(
        date = kotlin.time.Instant.fromEpochMilliseconds((date ?: throw Util.missingProperty("date", "date", reader)).time),
        prices = prices ?: throw Util.missingProperty("prices", "sold_price_avg",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: History?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    // Only whole milliseconds survive the conversion back to Date, so any part of the Instant
    // finer than a millisecond is not written.
    dateAdapter.toJson(writer, Date(value.date.toEpochMilliseconds()))
    writer.name("sold_price_avg")
    listOfIntAdapter.toJson(writer, value.prices)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "History" + ")"
}
