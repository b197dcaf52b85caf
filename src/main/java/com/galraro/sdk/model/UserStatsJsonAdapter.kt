/*
 * Converts between a single-key `galraro` JSON object and UserStats, where the value is optional
 * and may be null. fromJson records in a bit mask whether the key was seen. It then builds the
 * object through the Kotlin default-arguments constructor, found once by reflection and cached in
 * constructorRef. toJson always writes the key, even when its value is null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Single-key wrapper around `galraro`.
 */
class UserStatsJsonAdapter(moshi: Moshi) : JsonAdapter<UserStats>() {
    /**
     * Volatile makes a constructor cached by one thread visible to the others; threads that race
     * here each repeat the same lookup, and any of the results can be kept.
     */
    @Volatile
    private var constructorRef: Constructor<UserStats>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("galraro")

    private val nullableStatsItemAdapter: JsonAdapter<StatsItem?> =
        moshi.adapter(StatsItem::class.java, emptySet(), "galraro")

    override fun fromJson(reader: JsonReader): UserStats {
        var galraro: StatsItem? = null
        // Each key read clears its bit; set bits make the constructor use the default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    galraro = nullableStatsItemAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, so mask0 goes from -1 to -2 and the constructor
                    // keeps the value read, even an explicit JSON null, instead of applying the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<UserStats> = this.constructorRef
            ?: UserStats::class.java.getDeclaredConstructor(
                StatsItem::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // With the key absent, mask0 stays -1 and the constructor applies the default for
        // `galraro`.
        return localConstructor.newInstance(galraro, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UserStats?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("galraro")
        nullableStatsItemAdapter.toJson(writer, value.galraro)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserStats)"
}
