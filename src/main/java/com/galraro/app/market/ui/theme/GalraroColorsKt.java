package com.galraro.app.market.ui.theme;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.galraro.app.market.sale.SaleComposerKt$$ExternalSyntheticLambda4;

public abstract class GalraroColorsKt {
    /**
     * Static local: changing the provided value recomposes the whole providing subtree rather than
     * tracking individual readers, which fits a palette that rarely changes.
     */
    public static final StaticProvidableCompositionLocal LocalGalraroColors = new StaticProvidableCompositionLocal(new SaleComposerKt$$ExternalSyntheticLambda4(27));
}
