/*
 * Converts FormComponent objects, including their choices and child components, to and from JSON.
 * fromJson maps keys such as help_text and is_required onto the properties and resolves the widget
 * string to a FormComponent.Widget entry. It then calls the primary constructor with named
 * arguments. The four keys boolValue, error, multiValue and value are not constructor parameters;
 * each is assigned afterwards, and only when its key appeared. Nested lists go through child
 * adapters from the Moshi instance, so each element of fields is read by whatever adapter Moshi
 * supplies for FormComponent. toJson writes all twelve keys under the same names that fromJson
 * reads.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FormComponentJsonAdapter : JsonAdapter<FormComponent> {
    constructor(moshi: Moshi) {
        // Option indexes 0 to 11 match the when branches in fromJson. The JSON names differ from
        // the Kotlin names for help_text (help), is_required (isRequired) and boolValue
        // (booleanValue).
        options =
            JsonReader.Options.of("label", "name", "help_text", "is_required", "widget", "choices", "fields", "combinations",
                "boolValue", "error", "multiValue",                "value")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "label")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "isRequired")
        nullableListOfFormComponentChoiceAdapter =
                moshi.adapter<List<FormComponentChoice>?>(Types.newParameterizedType(List::class.java,
                        FormComponentChoice::class.java),
                        emptySet(),
                        "choices")
        nullableListOfFormComponentAdapter =
                moshi.adapter<List<FormComponent>?>(Types.newParameterizedType(List::class.java, FormComponent::class.java),
                        emptySet(), "fields")
        nullableListOfMapOfStringStringAdapter =
            moshi.adapter<List<Map<String, String>>?>(Types.newParameterizedType(List::class.java,
                Types.newParameterizedType(MutableMap::class.java, String::class.java,
                    String::class.java)), emptySet(), "combinations")
        // Uses the boxed Boolean type, for which Moshi accepts JSON null, unlike booleanAdapter,
        // which rejects it.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "booleanValue")
        nullableSetOfStringAdapter =
                moshi.adapter<Set<String>?>(Types.newParameterizedType(Set::class.java, String::class.java),
                        emptySet(),
                        "multiValue")
    }

    private val options: JsonReader.Options

    private val nullableStringAdapter: JsonAdapter<String?>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableListOfFormComponentChoiceAdapter: JsonAdapter<List<FormComponentChoice>?>

    private val nullableListOfFormComponentAdapter: JsonAdapter<List<FormComponent>?>

    private val nullableListOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?>

    @Volatile
    private var constructorRef: Constructor<FormComponent>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FormComponent)"
    }

    override fun fromJson(reader: JsonReader): FormComponent {
        var booleanValue: Boolean? = null
        var error: String? = null
        var multiValue: Set<String>? = null
        var `value`: String? = null
        var label: String? = null
        var name: String? = null
        var help: String? = null
        // Starts as false, so a missing is_required key yields false, while a present null throws
        // in branch 3.
        var isRequired: Boolean? = false
        var widget: String? = null
        var choices: List<FormComponentChoice>? = null
        var fields: List<FormComponent>? = null
        var combinations: List<Map<String, String>>? = null
        // These flags tell an absent key apart from one present with null, since both cases leave
        // the matching value variable null.
        var isSetBooleanValue = false
        var isSetError = false
        var isSetMultiValue = false
        var isSetValue = false
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    help = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired",
                        "is_required", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    widget = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    choices = nullableListOfFormComponentChoiceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    fields = nullableListOfFormComponentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    combinations = nullableListOfMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    booleanValue = nullableBooleanAdapter.fromJson(reader)
                    isSetBooleanValue = true
                }
                9 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    isSetError = true
                }
                10 -> {
                    multiValue = nullableSetOfStringAdapter.fromJson(reader)
                    isSetMultiValue = true
                }
                11 -> {
                    `value` = nullableStringAdapter.fromJson(reader)
                    isSetValue = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The widget string is compared with each Widget entry's type, and the first match wins.
        // An unknown string, a missing key or a null value all give a null widget rather than an
        // error.
        return FormComponent(label = label, name = name, help = help, isRequired = isRequired ?: false,
            widget = FormComponent.Widget.entries.firstOrNull { it.type == widget }, choices = choices,
            fields = fields, combinations = combinations).let {
                // A key present with null overwrites the property's initial value with null. An
                // absent key keeps whatever the constructor set.
                it.booleanValue = if (isSetBooleanValue) booleanValue else it.booleanValue
                it.error = if (isSetError) error else it.error
                it.multiValue = if (isSetMultiValue) multiValue else it.multiValue
                it.value = if (isSetValue) `value` else it.value
                it
        }
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FormComponent?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("help_text")
        nullableStringAdapter.toJson(writer, value_.help)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("widget")
        // Writes the widget's type string, the same form fromJson matches on, so it can be
        // resolved again. A null widget writes null.
        nullableStringAdapter.toJson(writer, value_.widget?.type)
        writer.name("choices")
        nullableListOfFormComponentChoiceAdapter.toJson(writer, value_.choices)
        writer.name("fields")
        nullableListOfFormComponentAdapter.toJson(writer, value_.fields)
        writer.name("combinations")
        nullableListOfMapOfStringStringAdapter.toJson(writer, value_.combinations)
        // The value is written under boolValue even though the property is booleanValue, matching
        // the key that fromJson reads.
        writer.name("boolValue")
        nullableBooleanAdapter.toJson(writer, value_.booleanValue)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("multiValue")
        nullableSetOfStringAdapter.toJson(writer, value_.multiValue)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
