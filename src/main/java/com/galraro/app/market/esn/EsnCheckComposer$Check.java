package com.galraro.app.market.esn;

import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class EsnCheckComposer$Check {
    public static final EsnCheckComposer$Check INSTANCE = new EsnCheckComposer$Check();

    /**
     * The serializer is built on first use. In PUBLICATION mode concurrent callers may each run
     * the initializer, but all of them get the first published value.
     */
    public static final Object $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SaleComposerKt$$ExternalSyntheticLambda4(2));

    /**
     * Every instance equals every other, so the type acts as a single value. The constant hash
     * code stays consistent with that.
     */
    public final boolean equals(Object other) {
        return this == other || (other instanceof EsnCheckComposer$Check);
    }

    public final int hashCode() {
        return -667658120;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public final String toString() {
        return "Check";
    }
}
