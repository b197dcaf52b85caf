/*
 * Turns ktor Parameters into a JSON object for kotlinx.serialization, with one string entry per
 * parameter name. serialize builds the entries in a LinkedHashMap, so keys keep the order names()
 * yields them, then writes the object through JsonElementSerializer. Reading Parameters back is
 * not supported.
 */
package com.galraro.sdk.network.serializer;

import io.ktor.http.Parameters;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NotImplementedError;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;

/**
 * A kotlinx-serialization serializer for [Parameters].
 */
public final class ParameterSerializer implements KSerializer {
    /**
     * The serializer has no instance fields, so this one instance can be reused everywhere.
     */
    public static final ParameterSerializer INSTANCE = new ParameterSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Writes each parameter's first value as a JSON string; only JSON encoders are written to
    @Override
    public void serialize(Encoder encoder, Object value) {
        Parameters parameters = (Parameters) value;
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (String name : parameters.names()) {
            // get gives only the first value, so for a=1&a=2 the entry is "a":"1"; a name with no
            // value is dropped.
            String first = parameters.get(name);
            if (first != null) {
                map.put(name, JsonElementKt.JsonPrimitive(first));
            }
        }

        JsonObject paramList = new JsonObject(map);
        if (encoder instanceof StreamingJsonEncoder) {
            ((StreamingJsonEncoder) encoder).encodeSerializableValue(JsonElementSerializer.INSTANCE, paramList);
        }

    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Any attempt to decode Parameters with this serializer throws NotImplementedError.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    static {
        // Built once when the class loads: a primitive descriptor named "Parameter".
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Parameter", PrimitiveKind.INT.INSTANCE);
    }
}
