package com.galraro.sdk.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.galraro.sdk.model.FormErrors

class FormErrorTypeAdapter : JsonAdapter<FormErrors>() {
    override fun fromJson(reader: JsonReader): FormErrors {
        val formErrors = FormErrors()
        createMap(reader)?.let {
            formErrors.map = it
        }
        return formErrors
    }

    // Writes through the app SDK's copy, in the shape fromJson reads.
    override fun toJson(writer: JsonWriter, value: FormErrors?) =
        com.galraro.app.market.sdk.data.network.FormErrorTypeAdapter().toJson(writer, value)

    private fun createMap(reader: JsonReader): HashMap<String, List<String>>? {
        var hashMap: HashMap<String, List<String>>? = null
        // Only an array of objects is read; any other value is skipped and the result is null, so
        // fromJson keeps the FormErrors default map.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            hashMap = HashMap()
            reader.beginArray()
            while (reader.peek() != JsonReader.Token.END_ARRAY) {
                reader.beginObject()
                var field: String? = null
                var messages: List<String>? = null
                while( reader.peek() != JsonReader.Token.END_OBJECT) {
                    // Only a NAME token is expected inside the object; any other token here would
                    // loop without advancing the reader.
                    if (reader.peek() == JsonReader.Token.NAME) {
                        when (reader.nextName()) {
                            "field" -> {
                                field = reader.nextString()
                            }

                            "messages" -> {
                                messages = extractStringList(reader)
                            }

                            else -> {
                                // Unknown keys are skipped so extra properties in an error entry
                                // do not break parsing.
                                reader.skipValue()
                            }
                        }
                    }
                }
                reader.endObject()
                // Entries missing a field name or with no messages are dropped; a repeated field
                // replaces the earlier messages.
                if (!field.isNullOrEmpty() && messages != null && messages.isNotEmpty()) {
                    hashMap[field] = messages
                }
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
        return hashMap
    }

    private fun extractStringList(reader: JsonReader): List<String>? {
        var stringList: MutableList<String>? = null
        // A non-array value is skipped and yields null; the caller then treats the entry as having
        // no messages.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray()
            stringList = ArrayList()
            while (reader.peek() != JsonReader.Token.END_ARRAY) {
                stringList.add(reader.nextString())
            }
            reader.endArray()
        } else {
            reader.skipValue()
        }
        return stringList
    }
}
