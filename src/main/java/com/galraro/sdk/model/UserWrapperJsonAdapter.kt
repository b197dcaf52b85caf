package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Keys are `bull`, `profile`, `stats`, `business`. */
class UserWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<UserWrapper>() {
    @Volatile
    private var constructorRef: Constructor<UserWrapper>? = null

    /**
     * Bit positions in mask0 follow this order: bit 0 `bull`, bit 1 `profile`, bit 2 `stats`, bit 3
     * `business`.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bull", "profile", "stats", "business")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bull")
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "profile")
    private val nullableUserStatsAdapter: JsonAdapter<UserStats?> =
        moshi.adapter(UserStats::class.java, emptySet(), "stats")
    private val nullableBusinessAdapter: JsonAdapter<Business?> =
        moshi.adapter(Business::class.java, emptySet(), "business")

    override fun fromJson(reader: JsonReader): UserWrapper {
        var bull: String? = null
        var profile: User? = null
        var stats: UserStats? = null
        var business: Business? = null
        // Each key read clears its bit; set bits make the constructor use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // `bull` and `profile` reject an explicit null, but unlike `stats` an absent
                    // key is left to the constructor default.
                    bull = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bull", "bull", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    profile = userAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("profile", "profile", reader)
                    // 0xfffffffd clears bit 1 only; with all four keys present mask0 ends as -16,
                    // so no defaults apply.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // `stats` accepts null, and reading it still clears bit 2 so a null from the
                    // wire replaces the default.
                    stats = nullableUserStatsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    business = nullableBusinessAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserWrapper(bull ?: "", profile ?: throw Util.missingProperty("profile", "profile", reader), business)
            .also { if (mask0 and 4 == 0) it.stats = stats }
    }

    /**
     * Writing names all four keys; a null `stats` or `business` is written as JSON null when the
     * writer serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value: UserWrapper?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bull")
        stringAdapter.toJson(writer, value.username)
        writer.name("profile")
        userAdapter.toJson(writer, value.profile)
        writer.name("stats")
        nullableUserStatsAdapter.toJson(writer, value.stats)
        writer.name("business")
        nullableBusinessAdapter.toJson(writer, value.business)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserWrapper)"
}
