/*
 * Converts a user's listings preview between a JSON object and UserListingsPreview, using the
 * `total_count` and `items` keys. fromJson reads the object once, matches each name to an index in
 * options, and hands the value to the int or list adapter. toJson writes both keys in a fixed
 * order through the same two adapters. Both values are required: a JSON null for either fails at
 * once, and a missing key fails only after the whole object has been read.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * `ListingsPreview` on a user profile. Keys are `total_count` and `items`.
 */
class UserListingsPreviewJsonAdapter(moshi: Moshi) : JsonAdapter<UserListingsPreview>() {
    /**
     * Index 0 is `total_count` and index 1 is `items` in the when branches below, so this order
     * must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_count", "items")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")
    /**
     * The list type is built with Types so Moshi resolves an adapter for UserListing elements
     * rather than for a raw List.
     */
    private val listOfUserListingAdapter: JsonAdapter<List<UserListing>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserListing::class.java),
            emptySet(),
            "items",
        )

    override fun fromJson(reader: JsonReader): UserListingsPreview {
        var count: Int? = null
        var items: List<UserListing>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "total_count", reader)
                1 -> items = listOfUserListingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                else -> {
                    // An unknown key is skipped together with its value so the reader stays
                    // aligned for the keys after it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run after endObject, so both keys may appear in any order; if a
        // key repeats, its last value wins.
        return UserListingsPreview(
            count = count ?: throw Util.missingProperty("count", "total_count", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserListingsPreview?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_count")
        intAdapter.toJson(writer, value.count)
        writer.name("items")
        listOfUserListingAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserListingsPreview)"
}
