/*
 * Reads and writes FeedbackWrapper as a JSON object with one ratings array, handing each element
 * to whatever adapter Moshi supplies for Rating. Any other key is skipped, and ratings must be
 * present and non-null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeedbackWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ratings")

    /**
     * The parameterized List<Rating> type makes Moshi build a list adapter that converts every
     * element with the Rating adapter.
     */
    private val listOfRatingAdapter: JsonAdapter<List<Rating>> = moshi.adapter(Types.newParameterizedType(List::class.java, Rating::class.java), emptySet(), "ratings")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("FeedbackWrapper").append(')') }

    override fun fromJson(reader: JsonReader): FeedbackWrapper {
        var ratings: List<Rating>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An empty array yields an empty list and passes; only null throws here, and
                // absence throws after the loop.
                0 -> ratings = listOfRatingAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ratings", "ratings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If ratings appears twice, the last array read is the one kept.
        return FeedbackWrapper(
            ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackWrapper?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratings")
        listOfRatingAdapter.toJson(writer, value.ratings)
        writer.endObject()
    }
}
