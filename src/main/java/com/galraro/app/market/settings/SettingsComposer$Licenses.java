package com.galraro.app.market.settings;

import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton navigation destination; all instances compare equal and share a single hash.
 */
@Serializable
public final class SettingsComposer$Licenses {
    public static final SettingsComposer$Licenses INSTANCE = new SettingsComposer$Licenses();
    /**
     * PUBLICATION mode may build the serializer more than once under a race but always publishes
     * one value.
     */
    public static final Object $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SaleComposerKt$$ExternalSyntheticLambda4(21));

    public final String toString() {
        return "Licenses";
    }

    public final int hashCode() {
        // Fixed hash, consistent with equals treating every instance of this type as equal.
        return -45442694;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsComposer$Licenses)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
