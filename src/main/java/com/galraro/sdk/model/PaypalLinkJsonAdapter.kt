/*
 * Converts the JSON object for a PaypalLink to and from the model. fromJson walks the object once
 * and matches each name to an index in options. It stores each value in a local and clears one bit
 * of mask0 per field seen. It then calls the synthetic defaults constructor through reflection,
 * cached in constructorRef, so fields missing from the JSON take the class's own defaults. toJson
 * writes the same five keys in the same order, and the order of names in options must stay in step
 * with the when branches and the bit positions.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for [PaypalLink]. Always builds the model through its
 * defaults constructor, passing a bit mask of the fields that were read.
 */
class PaypalLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PaypalLink>() {
    /**
     * selectName returns positions in this list, and branch n clears bit n of mask0, so reordering
     * names means changing both.
     */
    private val options = JsonReader.Options.of(
        "success",
        "message",
        "url",
        "sale_uuid",
        "user_confirmation_required",
    )

    /**
     * For success and user_confirmation_required, a JSON null comes back as null here, and the
     * branches then throw unexpectedNull instead of using a default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")
    /**
     * One adapter serves message, url and sale_uuid, and a JSON null is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Caches the reflective constructor lookup. Volatile makes a cached value visible across
     * threads, though concurrent first calls may each do the lookup.
     */
    @Volatile private var constructorRef: Constructor<PaypalLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaypalLink)"

    override fun fromJson(reader: JsonReader): PaypalLink {
        // These starting values are placeholders: when a field is absent, its bit stays set and
        // the defaults constructor ignores the value passed in.
        var success: Boolean = false
        var message: String? = null
        var url: String? = null
        var tempSaleCode: String? = null
        var userConfirmationRequired: Boolean = false
        // Each field that is present clears its bit; set bits tell the constructor to use the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success", "success", reader,
                    )
                    // Clears bit 0. For example, a body with only success and url ends with mask0
                    // = -1 and not 1 and not 4 = 0xFFFFFFFA, so message, sale_uuid and
                    // user_confirmation_required take defaults.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // The JSON key sale_uuid is stored in tempSaleCode, because the key and the
                    // property name differ.
                    tempSaleCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    userConfirmationRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userConfirmationRequired",
                            "user_confirmation_required",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // both the name and the value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The parameter list is the five properties, then the Int mask, then the marker type that
        // marks the synthetic defaults constructor apart from the primary one.
        val localConstructor = this.constructorRef ?: PaypalLink::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter. Any exception the constructor throws
        // reaches the caller wrapped in InvocationTargetException.
        return localConstructor.newInstance(
            success,
            message,
            url,
            tempSaleCode,
            userConfirmationRequired,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: PaypalLink?) {
        // A null value throws NullPointerException with this message, so callers writing nullable
        // values must wrap the adapter with nullSafe.
        val v: PaypalLink = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.") as PaypalLink
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, v.success)
        writer.name("message")
        nullableStringAdapter.toJson(writer, v.message)
        writer.name("url")
        nullableStringAdapter.toJson(writer, v.url)
        writer.name("sale_uuid")
        // Written under sale_uuid so the output can be read back by fromJson.
        nullableStringAdapter.toJson(writer, v.tempSaleCode)
        writer.name("user_confirmation_required")
        booleanAdapter.toJson(writer, v.userConfirmationRequired)
        writer.endObject()
    }
}
