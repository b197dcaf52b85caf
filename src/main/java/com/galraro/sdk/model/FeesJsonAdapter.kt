/*
 * Reads and writes Fees as a JSON object holding one map entry, a TreeMap from Int keys to
 * BigDecimal amounts. The conversion of that map is left to the adapter Moshi returns for the
 * type. Other keys are skipped, and map must be present and non-null.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.TreeMap

public class FeesJsonAdapter(moshi: Moshi) : JsonAdapter<Fees>() {
    private val options: JsonReader.Options = JsonReader.Options.of("map")

    /**
     * Int::class.javaObjectType gives the boxed Integer, since a type argument cannot be the
     * primitive int.
     */
    private val treeMapOfIntBigDecimalAdapter: JsonAdapter<TreeMap<Int, BigDecimal>> = moshi.adapter(Types.newParameterizedType(TreeMap::class.java, Int::class.javaObjectType, BigDecimal::class.java), emptySet(), "map")

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Fees").append(')') }

    override fun fromJson(reader: JsonReader): Fees {
        var `map`: TreeMap<Int, BigDecimal>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for map throws here; a missing map throws after the loop.
                0 -> `map` = treeMapOfIntBigDecimalAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("map", "map", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Fees(
            `map` = `map` ?: throw Util.missingProperty("map", "map", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Fees?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map")
        // Writing goes through the same map adapter used by fromJson, under the same map key.
        treeMapOfIntBigDecimalAdapter.toJson(writer, value.map)
        writer.endObject()
    }
}
