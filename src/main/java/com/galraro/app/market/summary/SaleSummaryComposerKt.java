package com.galraro.app.market.summary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;

import com.galraro.app.market.user.UserComposerKt$$ExternalSyntheticLambda5;
import com.galraro.sdk.model.Listing;

public abstract class SaleSummaryComposerKt {
    /**
     * Requires a non-null str, since the getClass call throws on null before any composition work
     * starts.
     */
    public static final void SaleLayout(Listing listing, String str, Modifier modifier, Composer composer, int i) {
        str.getClass();
        GapComposer gapComposer = (GapComposer) composer;
        gapComposer.startRestartGroup(-1319611916);
        int i2 = (gapComposer.changedInstance(listing) ? 4 : 2) | i;
        int i3 = i2 | (gapComposer.changed(str) ? 32 : 16);
        i3 |= gapComposer.changed(modifier) ? 256 : 128;
        // Bit 1 forces execution; otherwise the body is skipped only when all three arguments are
        // reported unchanged (147 masks their change bits, 146 is "all same").
        if (gapComposer.shouldExecute((i3 & 1) != 0, (i3 & 147) != 146)) {
            // The 384 passes true as unchanged; the shifts move the str and modifier bits to the
            // positions ListingLayout expects for its reordered parameters.
            ListingSummaryComposerKt.ListingLayout(listing, modifier, true, str, gapComposer, (i3 & 14) | 384 | ((i3 >> 3) & 112) | ((i3 << 6) & 7168), 16);
        } else {
            gapComposer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = gapComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers the lambda that recomposes this function with the same arguments when its
            // scope is invalidated.
            endRestartGroup.block = new UserComposerKt$$ExternalSyntheticLambda5(listing, str, modifier, i, 6);
        }
    }
}
