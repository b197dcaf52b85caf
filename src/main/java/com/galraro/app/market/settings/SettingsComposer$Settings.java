package com.galraro.app.market.settings;

import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Singleton navigation destination; equality depends only on the type.
 */
@Serializable
public final class SettingsComposer$Settings {
    public static final SettingsComposer$Settings INSTANCE = new SettingsComposer$Settings();
    /**
     * The serializer is created on first use and shared afterwards, and racing threads may each
     * create one.
     */
    public static final Object $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SaleComposerKt$$ExternalSyntheticLambda4(22));

    public final String toString() {
        return "Settings";
    }

    public final int hashCode() {
        // Constant hash, so equal instances always hash alike.
        return 514675019;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsComposer$Settings)) {
            return false;
        }
        return true;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
