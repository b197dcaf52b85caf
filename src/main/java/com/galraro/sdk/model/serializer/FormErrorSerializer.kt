/*
 * Decodes the server's form-error array into FormErrors for kotlinx.serialization's JSON format.
 * It reads through JsonDecoder, so no other format can use it.
 */
package com.galraro.sdk.model.serializer

import com.galraro.sdk.model.FormErrors
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Turns a JSON array of {"field", "messages"} objects into FormErrors, mapping each field name to
 * its messages.
 */
object FormErrorSerializer : KSerializer<FormErrors> {

    /**
     * Described as a map from string to a list of strings, the shape that FormErrors holds.
     */
    override val descriptor: SerialDescriptor =
        MapSerializer(String.serializer(), ListSerializer(String.serializer())).descriptor

    private fun createMap(decoder: Decoder): HashMap<String, List<String>>? {
        // The input must be a JSON array. An empty array yields null rather than an empty map.
        val elements = (decoder as JsonDecoder).decodeJsonElement() as JsonArray
        if (elements.isEmpty()) return null
        val map = HashMap<String, List<String>>()
        for (element in elements) {
            // Each element must be an object, its field a primitive and its messages an array;
            // anything else throws ClassCastException.
            val jsonObject = element as JsonObject
            // A missing "field" or "messages" key throws NullPointerException here.
            val content = (jsonObject["field"]!! as JsonPrimitive).content
            val jsonArray = jsonObject["messages"]!! as JsonArray
            // Entries with an empty field name or no messages are dropped. A repeated field
            // replaces the earlier entry.
            if (content.isNotEmpty() && jsonArray.size > 0) {
                // For [{"field":"email","messages":["Taken"]},{"field":"","messages":["x"]}] only
                // email=[Taken] is kept. A HashMap does not keep the order of the fields.
                map[content] = extractStringList(jsonArray)
            }
        }
        // A non-empty array whose entries were all dropped gives an empty map, not null.
        return map
    }

    // Every message must be a JSON primitive. content is the text without its JSON quotes.
    private fun extractStringList(array: JsonArray): List<String> = array.map { (it as JsonPrimitive).content }

    /**
     * The null map from an empty array goes into FormErrors as it is.
     */
    override fun deserialize(decoder: Decoder): FormErrors = FormErrors(createMap(decoder))

    override fun serialize(encoder: Encoder, value: FormErrors) {
    }
}
