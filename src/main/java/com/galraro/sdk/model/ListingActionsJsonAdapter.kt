package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [ListingActions].
 */
class ListingActionsJsonAdapter(moshi: Moshi) : JsonAdapter<ListingActions>() {

    /**
     * Index positions 0 to 4 line up with the branches below.
     */
    private val options = JsonReader.Options.of(
        "can_extend", "can_deactivate", "can_reactivate", "can_comment", "can_edit"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "extend")

    @Volatile
    private var constructorRef: Constructor<ListingActions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListingActions)"

    override fun fromJson(reader: JsonReader): ListingActions {
        var extend: Boolean? = null
        var deactivate: Boolean? = null
        var reactivate: Boolean? = null
        // Placeholders only: while bit 0 (edit) or bit 4 (comment) of mask0 stays set, the
        // constructor ignores this value and applies the class default.
        var edit: Boolean? = false
        var comment: Boolean? = false
        // Bits 0 and 4 stay set while "can_edit" and "can_comment" are absent, so the class defaults are used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> extend = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extend", "can_extend", reader)
                1 -> deactivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deactivate", "can_deactivate", reader)
                2 -> reactivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reactivate", "can_reactivate", reader)
                3 -> {
                    comment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "can_comment", reader)
                    // Clearing bit 4 tells the defaults constructor to keep the parsed value.
                    // Example: -1 with bit 4 cleared is -17.
                    mask0 = mask0 and (1 shl 4).inv()
                }
                4 -> {
                    edit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("edit", "can_edit", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The constructor is looked up once and cached; a race only repeats the lookup and stores
        // an equivalent value.
        val localConstructor: Constructor<ListingActions> = this.constructorRef
            ?: ListingActions::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Argument order is the five booleans, then the mask, then null for the marker slot.
        // Unlike "can_edit" and "can_comment", the other three flags have no default and throw if
        // absent.
        return localConstructor.newInstance(
            edit,
            extend ?: throw Util.missingProperty("extend", "can_extend", reader),
            deactivate ?: throw Util.missingProperty("deactivate", "can_deactivate", reader),
            reactivate ?: throw Util.missingProperty("reactivate", "can_reactivate", reader),
            comment,
            mask0,
            null
        )
    }

    /**
     * Writing always emits all five keys, including "can_edit" and "can_comment", even when they
     * hold the class default.
     */
    override fun toJson(writer: JsonWriter, value: ListingActions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("can_edit")
        booleanAdapter.toJson(writer, value.edit)
        writer.name("can_extend")
        booleanAdapter.toJson(writer, value.extend)
        writer.name("can_deactivate")
        booleanAdapter.toJson(writer, value.deactivate)
        writer.name("can_reactivate")
        booleanAdapter.toJson(writer, value.reactivate)
        writer.name("can_comment")
        booleanAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
