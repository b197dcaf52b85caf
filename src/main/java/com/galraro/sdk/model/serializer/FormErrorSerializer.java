package com.galraro.sdk.model.serializer;

import com.galraro.sdk.model.FormErrors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayClassDesc;
import kotlinx.serialization.internal.HashMapClassDesc;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Turns a JSON array of {"field", "messages"} objects into FormErrors, mapping each field name to
 * its messages.
 */
public final class FormErrorSerializer implements KSerializer {

    public static final FormErrorSerializer INSTANCE = new FormErrorSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PrimitiveSerialDescriptor stringDescriptor = StringSerializer.descriptor;
        ArrayClassDesc messagesDescriptor = new ArrayClassDesc(Objects.requireNonNull(stringDescriptor), 3);
        descriptor = new HashMapClassDesc("kotlin.collections.HashMap", stringDescriptor, messagesDescriptor);
    }

    private FormErrorSerializer() {
    }

    private HashMap<String, List<String>> createMap(Decoder decoder) {
        // The input must be a JSON array. An empty array yields null rather than an empty map.
        List<JsonElement> elements = (JsonArray) ((JsonDecoder) decoder).decodeJsonElement();
        if (!elements.isEmpty()) {
            HashMap map = new HashMap();

            for (Object stringJsonObjectEntry : elements) {
                stringJsonObjectEntry.getClass();
                JsonObject jsonObject = (JsonObject) stringJsonObjectEntry;
                // A missing "field" or "messages" key throws NullPointerException at the following
                // getClass check.
                JsonElement field = jsonObject.get("field");
                field.getClass();
                String content = ((JsonPrimitive) field).getContent();
                JsonElement messages = jsonObject.get("messages");
                messages.getClass();
                JsonArray jsonArray = (JsonArray) messages;

                // Entries with an empty field name or no messages are dropped. A repeated field
                // replaces the earlier entry.
                if (content != null && content.length() != 0) {
                    if (jsonArray.size() > 0) {
                        map.put(content, extractStringList(jsonArray));
                    }
                }
            }

            return map;
        } else {
            return null;
        }
    }

    private List<String> extractStringList(JsonArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            // Every message must be a JSON primitive. getContent returns the text without its JSON
            // quotes.
            list.add(((JsonPrimitive) element).getContent());
        }
        return list;
    }

    public FormErrors deserialize(Decoder decoder) {
        decoder.getClass();
        return new FormErrors(this.createMap(decoder));
    }

    public void serialize(Encoder encoder, FormErrors value) {
        encoder.getClass();
        value.getClass();
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        this.serialize(encoder, (FormErrors) value);
    }


}
