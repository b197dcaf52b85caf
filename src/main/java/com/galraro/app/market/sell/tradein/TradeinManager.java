/*
 * Two pieces of trade-in support sit together here. A static helper registers an activity-result
 * launcher for a web process contract, and it keeps the result callback wrapper across
 * recompositions. The instance side holds an optional PayPal link and returns its URL. $r8$classId
 * chooses which missing-link message is used, trade-in for 0 and PayPal otherwise.
 */
package com.galraro.app.market.sell.tradein;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.snapshots.SnapshotKt$$ExternalSyntheticLambda3;

import com.galraro.app.market.sdk.data.network.login.WebProcessContract;
import com.galraro.sdk.model.PaypalLink;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.InstantKt;

import okio.Buffer$$ExternalSyntheticBUOutline0;

public final class TradeinManager {
    public final int $r8$classId;
    public PaypalLink tradeinLink;

    public TradeinManager(int i) {
        this.$r8$classId = i;
    }

    /**
     * Must be called during composition with the current composer, which is cast to GapComposer.
     */
    public static ManagedActivityResultLauncher createLauncher(Composer composer, final Function1 onResult) {
        WebProcessContract webProcessContract = new WebProcessContract(0);
        GapComposer gapComposer = (GapComposer) composer;
        boolean zChanged = gapComposer.changed(onResult);
        Object objRememberedValue = gapComposer.rememberedValue();
        // Empty marks a slot with nothing remembered yet. The wrapper is built on the first
        // composition and rebuilt only when onResult changes, and otherwise the stored one is
        // reused.
        if (zChanged || objRememberedValue == Composer$Companion.Empty) {
            objRememberedValue = new SnapshotKt$$ExternalSyntheticLambda3(onResult, 4);
            gapComposer.updateRememberedValue(objRememberedValue);
        }
        return InstantKt.rememberLauncherForActivityResult(webProcessContract, (Function1) objRememberedValue, gapComposer);
    }

    /**
     * Returns the link's URL. When the link or its URL is null, it passes a message to m$3 and
     * returns null.
     */
    public final String getUrl() {
        switch (this.$r8$classId) {
            case 0:
                PaypalLink paypalLink = this.tradeinLink;
                String strUrl = paypalLink != null ? paypalLink.getUrl() : null;
                if (strUrl != null) {
                    return strUrl;
                }
                Buffer$$ExternalSyntheticBUOutline0.m$3("Trade-in link url must not be null.");
                return null;
            default:
                PaypalLink paypalLink2 = this.tradeinLink;
                String strUrl2 = paypalLink2 != null ? paypalLink2.getUrl() : null;
                if (strUrl2 != null) {
                    return strUrl2;
                }
                Buffer$$ExternalSyntheticBUOutline0.m$3("Paypal link url must not be null.");
                return null;
        }
    }
}
