/*
 * Converts between a JSON array of {"field": ..., "messages": [...]} objects and a FormErrors
 * whose map keys each field to its message list. fromJson builds an empty FormErrors and only
 * replaces its map when createMap reads an array. createMap walks each object and hands the
 * "messages" value to extractStringList. Entries without a non-empty field and at least one
 * message are dropped, so [{"field":"email","messages":[]}] gives an empty map.
 */
package com.galraro.app.market.sdk.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.galraro.sdk.model.FormErrors
import java.io.IOException

class FormErrorTypeAdapter : JsonAdapter<FormErrors>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FormErrors {
        val formErrors = FormErrors()
        val hashMap = createMap(reader)

        // A null here means the top-level value was not an array, so the map FormErrors() started
        // with is kept.
        if (hashMap != null)
            formErrors.map = hashMap

        return formErrors
    }

    /** Writes the map back in the shape fromJson reads: [{"field": ..., "messages": [...]}]. */
    override fun toJson(writer: JsonWriter, value: FormErrors?) {
        writer.beginArray()
        value?.map?.forEach { (field, messages) ->
            writer.beginObject().name("field").value(field).name("messages").beginArray()
            messages.forEach { writer.value(it) }
            writer.endArray().endObject()
        }
        writer.endArray()
    }


    @Throws(IOException::class)
    private fun createMap(reader: JsonReader): HashMap<String, List<String>>? {
        var hashMap: HashMap<String, List<String>>? = null

        // Only an array is parsed; any other value is skipped and the map stays null.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            hashMap = HashMap()
            reader.beginArray()

            while (reader.peek() != JsonReader.Token.END_ARRAY) {


                var field: String?
                var strings: List<String>? = null

                reader.beginObject()

                // Reset for every object, so a field name never carries over from the previous
                // entry.
                field = null

                while (reader.peek() != JsonReader.Token.END_OBJECT) {
                    if (reader.peek() == JsonReader.Token.NAME) {
                        val keyField = reader.nextName()

                        // Keys other than "field" and "messages" are skipped, and keys may come in
                        // any order.
                        if ("field" == keyField) {
                            field = reader.nextString()
                        } else if ("messages" == keyField) {
                            strings = extractStringList(reader)
                        } else {
                            reader.skipValue()
                        }
                    }
                }

                reader.endObject()

                if (field != null && !field.isEmpty() && strings != null && strings.size > 0) {
                    // A repeated field replaces the earlier entry's messages rather than merging
                    // them.
                    hashMap.put(field, strings)
                }

            }
            reader.endArray()
        } else {
            reader.skipValue()
        }

        return hashMap
    }

    @Throws(IOException::class)
    private fun extractStringList(reader: JsonReader): List<String>? {
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray()
            val strings = ArrayList<String>()

            while (reader.peek() != JsonReader.Token.END_ARRAY) {
                // A null or nested element makes nextString throw, which fails the whole parse.
                strings.add(reader.nextString())
            }
            reader.endArray()

            return strings
        }

        // consume the non-array value so the caller can move on to the next name
        reader.skipValue()
        return null
    }
}
