/*
 * Reads and writes ProductListingsCount as a structure with one int element named listings_count,
 * so JSON {"listings_count": 7} maps to count 7. The single INSTANCE and its descriptor are built
 * once in the static block. deserialize walks the element indices the decoder returns, records
 * each field it sees in a bitmask, and hands that mask to the ProductListingsCount constructor,
 * which rejects input without the element.
 */
package com.galraro.sdk.network.catalog;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ProductListingsCountSerializer implements
        GeneratedSerializer {

    public static final ProductListingsCountSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    private ProductListingsCountSerializer() {
    }

    static {
        ProductListingsCountSerializer serializer = new ProductListingsCountSerializer();
        INSTANCE = serializer;
        String serialName = "com.galraro.sdk.network.catalog.ProductListingsCount";
        // The last argument declares one element, and addElement with false marks it as not
        // optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(serialName, serializer, 1);
        pluginDescriptor.addElement("listings_count", false);
        descriptor = pluginDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    public Object deserialize(Decoder decoder) {
        int seenFields = 0;
        SerialDescriptor valueSet = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(valueSet);
        boolean reading = true;
        int count = 0;
        while (reading) {
            // Index 0 is listings_count and -1 means the structure has no more elements; any other
            // index throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(valueSet);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    count = compositeDecoder.decodeIntElement(valueSet, 0);
                    // Setting bit 0 records that count was read. With input {} the loop ends at
                    // once, seenFields stays 0 and the constructor throws.
                    seenFields |= 1;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // This closes the structure opened by beginStructure before the object is built; every
        // begin needs its matching end.
        compositeDecoder.endStructure(valueSet);
        return new ProductListingsCount(seenFields, count);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        ProductListingsCount listingsCount = (ProductListingsCount) value;
        // getClass throws NullPointerException if the value is null, before anything is written.
        listingsCount.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeIntElement(serialDescriptor, 0, listingsCount.count);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

}
