/*
 * Converts Property objects to and from JSON objects keyed by snake_case names, handing each value
 * to a Moshi adapter for its type. fromJson reads keys in any order, records which of the eight
 * properties appeared in a bit mask, and passes the values plus that mask to Property's synthetic
 * defaults constructor, which is found by reflection once and cached in constructorRef. toJson
 * writes all eight keys in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Property] that builds instances through the synthetic defaults constructor.
 */
class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {

    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for "slug" through
     * 7 for "checked", and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("slug", "name", "type", "type_name", "size_gb", "hex_code", "attributes",
            "checked")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slug")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "attributes"
    )
    /**
     * Using the primitive Int class gives an adapter for non-null numbers, so a JSON null comes
     * back as null and the size_gb branch rejects it.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "size")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "checked")

    /**
     * Caches the reflective lookup; volatile, so a constructor stored by one thread is seen by the
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Property>? = null

    override fun fromJson(reader: JsonReader): Property {
        var slug: String? = null
        var name: String? = null
        var type: String? = null
        var typeName: String? = null
        var size = 0
        var colorHex: String? = null
        var attributes: List<String>? = null
        var checked = false
        // Each cleared bit marks a parameter that was read; set bits fall back to their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                    // Clears bit 0: -1 becomes 0xfffffffe. Bit i lines up with constructor
                    // parameter i, from slug at bit 0 to checked at bit 7. For example, JSON
                    // holding only slug and name leaves 0xfffffffc, so type through checked take
                    // their declared defaults.
                    mask = mask and 0xfffffffeL.toInt()
                    // A null for a required string is rejected even though the key was present; an
                    // absent slug key is not caught here.
                    if (slug == null) throw Util.unexpectedNull("slug", "slug", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffdL.toInt()
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // type, type_name, hex_code and attributes accept a JSON null, which is stored
                    // and still clears the bit, so an explicit null replaces any default.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffbL.toInt()
                }
                3 -> {
                    typeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7L.toInt()
                }
                4 -> {
                    size = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size_gb", reader)
                    mask = mask and 0xffffffefL.toInt()
                }
                5 -> {
                    colorHex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdfL.toInt()
                }
                6 -> {
                    attributes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbfL.toInt()
                }
                7 -> {
                    checked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checked", "checked", reader)
                    mask = mask and 0xffffff7fL.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed with their values, so the reader stays aligned for
                    // the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var constructor = constructorRef
        if (constructor == null) {
            // Parameter types must match the synthetic constructor exactly: the eight properties,
            // then the Int mask, then the marker type.
            constructor = Property::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // The trailing null fills the marker parameter. A repeated key simply overwrites the
        // earlier value.
        return constructor.newInstance(slug, name, type, typeName, size, colorHex, attributes, checked, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Property?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("type_name")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("size_gb")
        intAdapter.toJson(writer, value.size)
        // colorHex is written as hex_code and size as size_gb, the same names fromJson reads.
        writer.name("hex_code")
        nullableStringAdapter.toJson(writer, value.colorHex)
        writer.name("attributes")
        nullableListOfStringAdapter.toJson(writer, value.attributes)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Property)"
}
