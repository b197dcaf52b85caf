/*
 * Converts Provider objects to and from JSON objects with the keys id, slug, name and isFeatured.
 * fromJson collects values in any key order and tracks which ones were read in a bit mask. It
 * builds the result through Provider's synthetic defaults constructor, which is looked up by
 * reflection once and cached. toJson writes the four keys in a fixed order.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [Provider] that builds instances through the synthetic defaults constructor.
 */
class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {

    /**
     * Branch numbers in fromJson follow this order: id is 0, isFeatured is 3, and unknown keys
     * give -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "slug", "name", "isFeatured")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "slug")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isFeatured")

    /**
     * Filled on the first fromJson call; volatile, so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<Provider>? = null

    override fun fromJson(reader: JsonReader): Provider {
        var id = 0
        var slug: String? = null
        var name: String? = null
        var isFeatured = false
        // Each cleared bit marks a parameter that was read; set bits fall back to their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Bit i marks parameter i as read. Reading only id and name gives -1 & ~1 & ~4
                    // = 0xfffffffa, which leaves slug and isFeatured at their declared defaults.
                    mask = mask and 0xfffffffeL.toInt()
                }
                1 -> {
                    // A JSON null for slug is kept and still counts as read, so it overrides any
                    // default.
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffdL.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffbL.toInt()
                    // A null name is rejected, but an absent name is not checked here.
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    isFeatured = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFeatured", "isFeatured", reader)
                    mask = mask and 0xfffffff7L.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list mirrors Provider's properties, followed by the Int mask and the
            // marker type. It has to change whenever Provider's constructor does.
            constructor = Provider::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // The final null fills the marker slot.
        return constructor.newInstance(id, slug, name, isFeatured, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Provider?) {
        // Null Provider values have to be handled by a nullSafe wrapper before this point.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isFeatured")
        booleanAdapter.toJson(writer, value.isFeatured)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Provider)"
}
