/*
 * Reads an ApiError from a JSON object and writes a reduced form of it back. fromJson matches each
 * key against the options table and decodes the value with the adapter for its type. It clears one
 * mask bit for each key it sees, then passes the values and the mask to the model's synthetic
 * defaults constructor, which is found once by reflection and then cached. toJson emits only the
 * message and success keys.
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
 * Moshi adapter for ApiError. Every field is nullable, so an explicit JSON null is accepted for
 * any key.
 */
internal class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {

    /**
     * The index order here fixes the case numbers in fromJson. error_description, at index 4, is
     * read into authError.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "success", "detail", "errors",
        "error_description")

    /**
     * This one String adapter is reused for the message, detail and error_description keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * javaObjectType requests the boxed Boolean, so success can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError {
        var message: String? = null
        var success: Boolean? = null
        var detail: String? = null
        var errors: Map<String, List<String>>? = null
        var authError: String? = null
        // With -1 every bit is set, so every parameter starts on its default. Bits 0 to 4 follow
        // the constructor order (message, detail, success, errors, authError), not the key order
        // in options.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // ~1 clears bit 0, so the constructor keeps the message read here.
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    success = nullableBooleanAdapter.fromJson(reader)
                    // 4294967291L.toInt() is ~4 (0xFFFFFFFB). It clears bit 2, so a "success" key,
                    // even one holding null, replaces the default for the third parameter.
                    mask = mask and 4294967291L.toInt()
                }
                2 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    // ~2 clears bit 1 for detail, the second constructor parameter.
                    mask = mask and 4294967293L.toInt()
                }
                3 -> {
                    errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    // ~8 clears bit 3 for errors, the fourth parameter.
                    mask = mask and 4294967287L.toInt()
                }
                4 -> {
                    authError = nullableStringAdapter.fromJson(reader)
                    // ~16 clears bit 4 for authError. A repeated key overwrites the earlier value,
                    // and its bit stays cleared.
                    mask = mask and 4294967279L.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body holding only message and success leaves mask at 0xFFFFFFFA, so detail,
        // errors and authError take their defaults.
        val ctor = constructorRef ?: ApiError::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Map::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Absent keys keep their set bits, which give them their defaults. The trailing null fills
        // the DefaultConstructorMarker slot that the synthetic defaults constructor requires.
        return ctor.newInstance(message, detail, success, errors, authError, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only message and success are written. After a write and a read, detail, errors and
        // authError therefore come back as their defaults.
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
