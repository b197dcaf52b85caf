/*
 * Holds a single listing count decoded by ProductListingsCountSerializer, which passes in a
 * bitmask of the fields it saw. Equality, hash and text form all derive from count alone.
 */
package com.galraro.sdk.network.catalog;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ProductListingsCount {

    public static final Companion Companion = new Companion();
    public final int count;

    /**
     * Bit 0 of seenFields marks count as read. If it is clear, as with seenFields 0,
     * throwMissingFieldException reports the absent field, and the throw null after it is never
     * reached.
     */
    public ProductListingsCount(int seenFields, int count) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ProductListingsCountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.count = count;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductListingsCount)) {
            return false;
        }
        return this.count == ((ProductListingsCount) obj).count;
    }

    public int hashCode() {
        return this.count;
    }

    public String toString() {
        return "ProductListingsCount(count=" + this.count + ')';
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return ProductListingsCountSerializer.INSTANCE;
        }
    }
}
