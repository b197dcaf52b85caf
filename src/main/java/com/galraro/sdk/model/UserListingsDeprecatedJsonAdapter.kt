/*
 * Converts UserListingsDeprecated to and from a JSON object with a single "listings" array. It
 * uses a list adapter that Moshi builds for List of ListingDeprecated. Unknown keys are skipped on
 * read, and a missing or null "listings" raises JsonDataException.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserListingsDeprecatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserListingsDeprecated>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listings")

  /**
   * Passing the parameterized List type lets Moshi pick the element adapter for ListingDeprecated
   * instead of treating the list as raw.
   */
  private val listOfListingDeprecatedAdapter: JsonAdapter<List<ListingDeprecated>> =
      moshi.adapter<List<ListingDeprecated>>(Types.newParameterizedType(List::class.java,
      ListingDeprecated::class.java), emptySet(), "listings")

  override fun fromJson(reader: JsonReader): UserListingsDeprecated {
    var listings: List<ListingDeprecated>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "listings" appears twice, the later value replaces the earlier one.
        0 -> listings = listOfListingDeprecatedAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'listings' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader sits just past this object when the
    // result is returned.
    reader.endObject()
    return UserListingsDeprecated(
        listings = listings ?: throw JsonDataException("Required property 'listings' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: UserListingsDeprecated?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listings")
    listOfListingDeprecatedAdapter.toJson(writer, value.listings)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UserListingsDeprecated").append(')')
  }
}
