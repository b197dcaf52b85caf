/*
 * Decodes a JSON object whose keys are quantities and whose values are prices into Fees, a list of
 * Fees.Fee sorted by ascending price. deserialize reads the whole object as one JsonElement,
 * builds one Fee per entry, sorts them and wraps the sorted copy in Fees.
 */
package com.galraro.sdk.model.serializer;

import com.galraro.sdk.model.Fees;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class FeeSerializer implements KSerializer<Fees> {

    public static final FeeSerializer INSTANCE = new FeeSerializer();

    /**
     * Built once in the static block from a map serializer of int keys to int values, and shared
     * by every call.
     */
    private static final SerialDescriptor descriptor;

    static {
        descriptor = BuiltinSerializersKt.MapSerializer(IntSerializer.INSTANCE, IntSerializer.INSTANCE).getDescriptor();
    }

    private FeeSerializer() {
    }

    public Fees deserialize(Decoder decoder) {
        decoder.getClass();

        // The cast means only JSON decoders work here; any other Decoder raises
        // ClassCastException.
        JsonObject jsonObject = (JsonObject) ((JsonDecoder) decoder).decodeJsonElement();
        ArrayList list = new ArrayList();

        // Keys are quantities, values are the prices for them
        for (Map.Entry<String, JsonElement> jsonElementEntry : jsonObject.entrySet()) {
            // parseInt throws NumberFormatException on a key that is not an integer, and the
            // value's JSON text is parsed into a BigDecimal price.
            list.add(new Fees.Fee(Integer.parseInt(jsonElementEntry.getKey()), new java.math.BigDecimal(jsonElementEntry.getValue().toString())));
        }

        // Sorting is ascending by price, so {"10": 5.00, "1": 0.75} yields Fee(1, 0.75) then
        // Fee(10, 5.00). Lists with zero or one entry are left as they are.
        if (list.size() > 1) {
            java.util.Collections.sort(list, new Comparator<Object>() {
                public int compare(Object o1, Object o2) {
                    return ComparisonsKt.compareValues(((Fees.Fee) o1).getPrice(), ((Fees.Fee) o2).getPrice());
                }
            });
        }
        return new Fees(CollectionsKt.toList(list));
    }

    public void serialize(Encoder encoder, Fees value) {
        encoder.getClass();
        value.getClass();
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }



}
