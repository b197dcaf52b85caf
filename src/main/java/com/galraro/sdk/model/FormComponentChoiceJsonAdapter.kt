/*
 * Converts FormComponentChoice objects to and from JSON objects with the keys text, val,
 * attributes and isChecked. Each value is handed to a child adapter that the constructor obtains
 * from the Moshi instance. fromJson reads the keys in any order and records in a bit mask which of
 * the first three were present. It then builds the object through the defaults constructor, which
 * is looked up once and cached in constructorRef, and afterwards assigns isChecked as a property.
 * toJson writes the same four keys back, so its output can be read again by fromJson.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormComponentChoiceJsonAdapter : JsonAdapter<FormComponentChoice> {
    constructor(moshi: Moshi) {
        // The index order here is the order in which selectName reports keys, so it must match the
        // when branches in fromJson: 0 text, 1 val, 2 attributes, 3 isChecked.
        options = JsonReader.Options.of("text", "val", "attributes",
            "isChecked")
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
        nullableListOfStringAdapter =
            moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
                String::class.java), emptySet(), "attributes")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isChecked")
    }

    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

    private val booleanAdapter: JsonAdapter<Boolean>

    @Volatile
    private var constructorRef: Constructor<FormComponentChoice>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FormComponentChoice)"
    }

    override fun fromJson(reader: JsonReader): FormComponentChoice {
        var text: String? = null
        var `val`: String? = null
        var attributes: List<String>? = null
        var isChecked: Boolean? = null

        // Starts with every bit set, and each key read clears its bit so the defaults constructor
        // uses the parsed value instead of the default. For example, reading only text and
        // attributes gives -1 and ~1 and ~4 = -6, leaving bit 1 set, so only val takes its
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    `val` = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    attributes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // isChecked is not a constructor argument, so this branch leaves the mask
                    // untouched; an explicit JSON null is rejected here rather than stored.
                    isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
                        "isChecked", reader)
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
        val localConstructor: Constructor<FormComponentChoice> =
            this.constructorRef ?: FormComponentChoice::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // mask0 supplies the default flags, and the trailing null fills the marker parameter.
        val result = localConstructor.newInstance(text,
            `val`,
            attributes,
            mask0,
            null)
        // When isChecked was absent from the JSON, the object keeps whatever value construction
        // gave it.
        result.isChecked = isChecked ?: result.isChecked
        return result
    }

    /**
     * A null value throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() is how to allow null.
     */
    override fun toJson(writer: JsonWriter, value_: FormComponentChoice?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("val")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("attributes")
        nullableListOfStringAdapter.toJson(writer, value_.attributes)
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.endObject()
    }
}
