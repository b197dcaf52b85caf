/*
 * Converts FormGroup, a title with a list of FormComponent entries, to and from JSON with the keys
 * title and fields. fromJson reads both keys in any order and rejects a null fields value. It
 * builds the object through the defaults constructor cached in constructorRef, so absent keys take
 * their defaults. Each element of fields is handled by whatever adapter Moshi supplies for
 * FormComponent, and toJson writes both keys back.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormGroupJsonAdapter : JsonAdapter<FormGroup> {
    constructor(moshi: Moshi) {
        options = JsonReader.Options.of("title", "fields")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "title")
        nullableListOfFormComponentAdapter =
                moshi.adapter<List<FormComponent>?>(Types.newParameterizedType(List::class.java, FormComponent::class.java),
                        emptySet(), "fields")
    }

    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableListOfFormComponentAdapter: JsonAdapter<List<FormComponent>?>

    @Volatile
    private var constructorRef: Constructor<FormGroup>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FormGroup)"
    }

    override fun fromJson(reader: JsonReader): FormGroup {
        var title: String? = null
        var fields: List<FormComponent>? = null

        // Bit 0 marks title and bit 1 marks fields. For input containing only title, the mask ends
        // as -2 with bit 1 still set, so fields gets its constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null for fields throws, whereas a missing fields key falls back
                    // to the default.
                    fields = nullableListOfFormComponentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fields", "fields", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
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
        val localConstructor: Constructor<FormGroup> =
            this.constructorRef ?: FormGroup::class.java.getDeclaredConstructor(String::class.java,
                MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The arguments follow the declared parameter types in order: String, List, the int mask
        // and the marker.
        return localConstructor.newInstance(title,
            fields,
            mask0,
            null)
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FormGroup?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("fields")
        nullableListOfFormComponentAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
