/*
 * Converts ApiResult to and from a JSON object with the keys success, message and status. fromJson
 * decodes each known key and clears that key's bit in a mask. It then passes the values and the
 * mask to the model's synthetic defaults constructor, which is looked up once by reflection and
 * cached. toJson writes all three keys back.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ApiResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ApiResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiResult)"

    override fun fromJson(reader: JsonReader): ApiResult {
        // success starts as false, not null, because it fills a primitive boolean slot. When the
        // key is absent, bit 0 stays set and the constructor uses the model default in place of
        // this false.
        var success: Boolean? = false
        var message: String? = null
        var status: String? = null
        // Bits 0, 1 and 2 stand for success, message and status, the constructor order.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for success fails the read and does not fall back to the
                    // default.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("success", "success", reader)
                    mask = mask and 4294967294L.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967293L.toInt()
                }
                2 -> {
                    // Example: an object with only success and status leaves mask at 0xFFFFFFFA,
                    // so only message takes its default.
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4294967291L.toInt()
                }
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter types must match the synthetic constructor exactly, primitive boolean and
        // int included, or getDeclaredConstructor throws NoSuchMethodException.
        val ctor = constructorRef ?: ApiResult::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return ctor.newInstance(success, message, status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All three keys are written, so output that fromJson reads back clears every mask bit.
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
