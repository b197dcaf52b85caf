package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ApiError. Both fields are nullable, so an explicit JSON null is accepted for
 * either key.
 */
internal class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "success")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

    override fun fromJson(reader: JsonReader): ApiError {
        var message: String? = null
        var success: Boolean? = null
        // Each set bit tells the synthetic constructor to use that parameter's default. Starting
        // at -1 sets every bit, so every parameter defaults unless its bit is cleared below.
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
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The reflective lookup is cached. A race only repeats the lookup, and @Volatile makes the
        // cached reference visible to other threads.
        val ctor = constructorRef ?: ApiError::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            Map::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The keys this adapter does not read get null, and their set bits give them their
        // defaults. The trailing null fills the DefaultConstructorMarker slot that the synthetic
        // defaults constructor requires.
        return ctor.newInstance(message, null, success, null, null, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            // This adapter never writes a bare JSON null itself. Callers that need that must use
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("success")
        nullableBooleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
