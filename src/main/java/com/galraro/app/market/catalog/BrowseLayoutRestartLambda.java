/*
 * Stores a browse item, a modifier and a layout selector, and when the Compose runtime invokes it
 * with a composer, calls the selected layout composable again with the stored browse and modifier.
 * Selectors 0 to 3 pick the catalog tile, the tall or wide browse summary and the tall section
 * summary.
 */
package com.galraro.app.market.catalog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.galraro.app.market.summary.BrowseSummaryComposerKt;
import com.galraro.app.market.summary.SectionSummaryComposerKt;
import com.galraro.sdk.model.Browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Re-runs one of the browse layouts with its original arguments when its scope recomposes. */
public final class BrowseLayoutRestartLambda implements Function2 {
    public final int layoutId;
    public final Browse browse;
    public final Modifier modifier;

    public BrowseLayoutRestartLambda(Browse browse, Modifier modifier, int changed, int layoutId) {
        this.layoutId = layoutId;
        this.browse = browse;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Any selector outside 0 to 3, such as 7 or -1, falls through to the wide section summary.
        switch (layoutId) {
            case 0:
                // The incoming changed argument is never read; every branch passes flags derived
                // from 1 instead.
                CatalogComposerKtKt.CategoryItemLayout(browse, modifier, composer, Updater.updateChangedFlags(1));
                break;
            case 1:
                BrowseSummaryComposerKt.BrowseLayoutTall(browse, modifier, composer, Updater.updateChangedFlags(1));
                break;
            case 2:
                BrowseSummaryComposerKt.BrowseLayoutWide(browse, modifier, composer, Updater.updateChangedFlags(1));
                break;
            case 3:
                SectionSummaryComposerKt.SectionLayoutTall(browse, modifier, composer, Updater.updateChangedFlags(1));
                break;
            default:
                SectionSummaryComposerKt.SectionLayoutWide(browse, modifier, composer, Updater.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
