/*
 * Converts between a JSON object of five integer counters and StatsItem, reading every counter
 * through one shared primitive Int adapter. fromJson walks the object's keys, records in a bit
 * mask which ones appeared, and builds the item with 0 for any counter that was left out. toJson
 * always writes all five keys in a fixed order. The JSON key completed maps to the soldCompleted
 * property in both directions.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class StatsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatsItem>() {
    /**
     * The position of each name, 0 to 4, is what selectName returns, and it picks both the when
     * branch and the mask bit, so reordering these names would change which property each key
     * fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sold", "completed", "bought",
        "active", "comments")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "sold")

    @Volatile
    private var constructorRef: Constructor<StatsItem>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StatsItem").append(')') }

    override fun fromJson(reader: JsonReader): StatsItem {
        // The locals start at 0, so the non-null assertions in the return hold, even though a
        // local is read only when its key's bit was cleared.
        var sold: Int? = 0
        var completed: Int? = 0
        var bought: Int? = 0
        var active: Int? = 0
        var comments: Int? = 0
        // A cleared bit marks a property present in the JSON; the others get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside the five options are dropped together with their whole value,
                    // so extra fields in the payload never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a counter is rejected rather than turned into 0, and a
                    // repeated key simply overwrites the earlier value.
                    sold = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sold",
                        "sold", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    completed = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                        "completed", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bought = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bought",
                        "bought", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    active = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
                        "active", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    comments = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comments",
                        "comments", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Each bit test takes the parsed value only when its key appeared. For example, with just
        // sold and active present, the mask is -1 with bits 0 and 3 cleared, which is -10, so
        // completed, bought and comments become 0.
        return StatsItem(
            sold = if (mask0 and 1 == 0) sold!! else 0,
            soldCompleted = if (mask0 and 2 == 0) completed!! else 0,
            bought = if (mask0 and 4 == 0) bought!! else 0,
            active = if (mask0 and 8 == 0) active!! else 0,
            comments = if (mask0 and 16 == 0) comments!! else 0
        )
    }

    override fun toJson(writer: JsonWriter, value: StatsItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sold")
        this.intAdapter.toJson(writer, value.sold)
        writer.name("completed")
        this.intAdapter.toJson(writer, value.soldCompleted)
        writer.name("bought")
        this.intAdapter.toJson(writer, value.bought)
        writer.name("active")
        this.intAdapter.toJson(writer, value.active)
        writer.name("comments")
        this.intAdapter.toJson(writer, value.comments)
        writer.endObject()
    }
}
