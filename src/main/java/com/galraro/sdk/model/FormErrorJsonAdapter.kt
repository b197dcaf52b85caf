/*
 * Converts FormError to and from a JSON object whose only key is messagesMap, a map from string
 * keys to lists of strings. fromJson skips any other key and builds the object through the
 * defaults constructor cached in constructorRef. toJson writes the map back under the same key.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormErrorJsonAdapter : JsonAdapter<FormError> {
    constructor(moshi: Moshi) {
        options = JsonReader.Options.of("messagesMap")
        nullableMapOfStringListOfStringAdapter =
            moshi.adapter<Map<String, List<String>>?>(Types.newParameterizedType(MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "messagesMap")
    }

    private val options: JsonReader.Options

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?>

    @Volatile
    private var constructorRef: Constructor<FormError>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FormError)"
    }

    override fun fromJson(reader: JsonReader): FormError {
        var messagesMap: Map<String, List<String>>? = null

        // Clearing bit 0 marks messagesMap as present; if the bit stays set, the constructor
        // applies its default. A present null also clears the bit, so null is passed through
        // instead of being replaced by the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messagesMap = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST", "RedundantCast")
        val localConstructor: Constructor<FormError> =
            this.constructorRef ?: FormError::class.java.getDeclaredConstructor(Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 selects which defaults apply, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(messagesMap,
            mask0,
            null)
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FormError?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messagesMap")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.messagesMap)
        writer.endObject()
    }
}
