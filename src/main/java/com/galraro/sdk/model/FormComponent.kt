/*
 * Describes one form field that both kotlinx.serialization and Moshi can read and write. The
 * fields property nests components, so a form can be a tree of components. The Widget enum picks
 * the kind of input from its wire name. The companion repeats those wire names as plain strings
 * and lists five field names that isEsn checks. Most properties are mutable, so after decoding a
 * caller can set value, multiValue, booleanValue or error on the same instance.
 */
package com.galraro.sdk.model

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Object that represents a form field.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class FormComponent(

    val label: String? = null,
    var name: String? = null,
    @SerialName("help_text")
    var help: String? = null,
    @SerialName("is_required") val isRequired: Boolean = false,
    val widget: Widget? = null,
    var choices: List<FormComponentChoice>? = null,
    var fields: List<FormComponent>? = null,
    var combinations: List<Map<String, String>>? = null,
    var value: String? = null,
    var multiValue: Set<String>? = null,
    var error: String? = null

) {

    // Kept outside the primary constructor, so it takes no part in copy, equals, hashCode or toString
    @SerialName("boolValue")
    var booleanValue: Boolean? = null

    /**
     * Builds a field that holds only choices; every other property keeps its default of null or
     * false.
     */
    constructor(choices: List<FormComponentChoice>): this() {
        this.choices = choices
    }

    /**
     * Builds a bare name and value pair with no widget or label; with name "esn", isEsn returns
     * true.
     */
    constructor(name: String, value: String): this() {
        this.name = name
        this.value = value
    }

    /**
     * Each constant's SerialName and type hold the same string, so decoding "Select" gives
     * SPINNER, and SPINNER.type is "Select".
     */
    @Serializable
    enum class Widget(val type: String) {

        @SerialName("TextInput")
        EDITTEXT_SINGLE_LINE("TextInput"),

        @SerialName("Textarea")
        EDITTEXT_MULTI_LINE("Textarea"),

        @SerialName("EmailInput")
        EDITTEXT_EMAIL("EmailInput"),

        @SerialName("URLInput")
        EDITTEXT_URL("URLInput"),

        @SerialName("NumberInput")
        EDITTEXT_NUMBER("NumberInput"),

        @SerialName("PriceInput")
        EDITTEXT_PRICE("PriceInput"),

        @SerialName("ClearableFileInput")
        UPLOAD_FILE("ClearableFileInput"),

        @SerialName("CheckboxInput")
        CHECKBOX("CheckboxInput"),

        @SerialName("Select")
        SPINNER("Select"),

        @SerialName("ComboSelect")
        COMBO_SPINNER("ComboSelect"),

        @SerialName("RadioSelect")
        RADIO("RadioSelect"),

        @SerialName("CheckboxSelectMultiple")
        CHECKBOXES("CheckboxSelectMultiple"),

        @SerialName("HiddenInput")
        HIDE("HiddenInput")
    }

    /**
     * If the form is for an ESN field.
     */
    val isEsn: Boolean
        get() = name == ESN_FIELD_1 || name == ESN_FIELD_2 || name == ESN_FIELD_3 ||
            name == ESN_FIELD_4 || name == ESN_FIELD_5

    companion object {

        /**
         * Each string equals the type of the Widget constant with the same name.
         */
        const val EDITTEXT_SINGLE_LINE: String = "TextInput"
        const val EDITTEXT_MULTI_LINE: String = "Textarea"
        const val EDITTEXT_EMAIL: String = "EmailInput"
        const val EDITTEXT_URL: String = "URLInput"
        const val EDITTEXT_NUMBER: String = "NumberInput"
        const val EDITTEXT_PRICE: String = "PriceInput"
        const val CHECKBOX: String = "CheckboxInput"
        const val SPINNER: String = "Select"
        const val COMBO_SPINNER: String = "ComboSelect"
        const val CHECKBOXES: String = "CheckboxSelectMultiple"
        const val RADIO: String = "RadioSelect"
        const val UPLOAD_FILE: String = "ClearableFileInput"
        const val HIDE: String = "HiddenInput"

        /**
         * isEsn compares name to these exactly, so "ESN" or a null name gives false.
         */
        const val ESN_FIELD_1: String = "esn"
        const val ESN_FIELD_2: String = "device_esn"
        const val ESN_FIELD_3: String = "device_meid"
        const val ESN_FIELD_4: String = "device_imei"
        const val ESN_FIELD_5: String = "serial_number"

    }

}
