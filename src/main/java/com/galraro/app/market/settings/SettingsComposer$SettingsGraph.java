package com.galraro.app.market.settings;

import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton marking the settings graph; every instance compares equal to the others.
 */
@Serializable
public final class SettingsComposer$SettingsGraph {
    public static final SettingsComposer$SettingsGraph INSTANCE = new SettingsComposer$SettingsGraph();
    /**
     * The serializer is built lazily on first request and then cached.
     */
    public static final Object $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SaleComposerKt$$ExternalSyntheticLambda4(23));

    public final String toString() {
        return "SettingsGraph";
    }

    public final int hashCode() {
        // Constant hash, in line with type-only equality.
        return -1038707005;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsComposer$SettingsGraph)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
