/*
 * A single Compose lambda type whose classId picks one of four composable bodies. Each body checks
 * its change bits to decide whether to compose or to keep its previous output. Case 0 receives
 * PaddingValues and hosts the app's navigation graph inside that padding, using appState's
 * navController. The other cases run in a RowScope and each draws one IconButton. Each button's
 * click handler is built from appState with a different numeric tag, and its icon content comes
 * from a different lambda.
 */
package com.galraro.app.market.navigation;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier$Companion;

import com.galraro.app.market.buy.BuyComposerKt$$ExternalSyntheticLambda2;
import com.galraro.app.market.support.SupportComposerKt;
import com.galraro.app.market.support.faq.FaqListComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class NavSlotContent implements Function3 {
    /**
     * Fixed at construction. Values 0, 1 and 2 pick their own case, and any other value falls
     * through to the default button.
     */
    public final int classId;
    /**
     * Shared by every case, both as the nav host's state and as the captured input for each
     * button's click handler.
     */
    public final SharedAppState appState;

    public NavSlotContent(SharedAppState sharedAppState, int i) {
        this.classId = i;
        this.appState = sharedAppState;
    }

    /**
     * Takes the three Function3 arguments as (content parameter, Composer, change bits). Every
     * case returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (classId) {
            case 0: {
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer $composer = (Composer) obj2;
                int i2 = (Integer) obj3;
                // Calling getClass forces a NullPointerException here if the padding is null,
                // before any composing starts.
                paddingValues.getClass();
                int $dirty = i2;
                // When bits 1–2 are zero, the caller has not said whether the padding changed, so
                // the composer is asked. It adds 4 if the padding changed and 2 if it is the same.
                if ((i2 & 6) == 0) {
                    $dirty |= ((GapComposer) $composer).changed(paddingValues) ? 4 : 2;
                }
                // Skipping needs the masked bits to be exactly 18 (bits 1 and 4 set, bit 0 clear).
                // If changed() added 4, bit 1 is still clear, so the host always recomposes. A set
                // force bit 0 also always recomposes.
                boolean shouldCompose = ($dirty & 19) != 18;
                GapComposer gapComposer = (GapComposer) $composer;
                if (gapComposer.shouldExecute(shouldCompose, $dirty & 1)) {
                    SharedAppStateKt.GalraroNavHost(this.appState, OffsetKt.padding(Modifier$Companion.$$INSTANCE, paddingValues), this.appState.navController, null, gapComposer, 0);
                } else {
                    // On a skip, the group's earlier output stays in place untouched.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope $receiver = (RowScope) obj;
                Composer $composer2 = (Composer) obj2;
                int i3 = (Integer) obj3;
                int $dirty2 = i3;
                // The receiver is never tested, so only bits 0 and 4 matter. For example, 16
                // skips, but 17 (force set) or 0 composes.
                boolean shouldCompose2 = ($dirty2 & 17) != 16;
                GapComposer gapComposer2 = (GapComposer) $composer2;
                if (gapComposer2.shouldExecute(shouldCompose2, $dirty2 & 1)) {
                    SharedAppState sharedAppState = this.appState;
                    // The click lambda is rebuilt only when appState is a different instance or
                    // nothing has been cached yet. Otherwise the same handler object is reused, so
                    // IconButton gets a stable onClick.
                    boolean changedInstance = gapComposer2.changedInstance(sharedAppState);
                    Object objRememberedValue = gapComposer2.rememberedValue();
                    if (changedInstance || objRememberedValue == Composer$Companion.Empty) {
                        // Tag 11 picks this button's action inside the shared lambda class. Cases
                        // 2 and default use 12 and 13.
                        objRememberedValue = new BuyComposerKt$$ExternalSyntheticLambda2(sharedAppState, 11);
                        gapComposer2.updateRememberedValue(objRememberedValue);
                    }
                    CardKt.IconButton((Function0) objRememberedValue, null, false, null, null, SupportComposerKt.lambda$84625204, gapComposer2, 1572864, 62);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope $receiver2 = (RowScope) obj;
                Composer $composer3 = (Composer) obj2;
                int i4 = (Integer) obj3;
                int $dirty3 = i4;
                boolean shouldCompose3 = ($dirty3 & 17) != 16;
                GapComposer gapComposer3 = (GapComposer) $composer3;
                if (gapComposer3.shouldExecute(shouldCompose3, $dirty3 & 1)) {
                    SharedAppState sharedAppState2 = this.appState;
                    // Same caching rule as case 1, keyed on the appState instance.
                    boolean changedInstance2 = gapComposer3.changedInstance(sharedAppState2);
                    Object objRememberedValue2 = gapComposer3.rememberedValue();
                    if (changedInstance2 || objRememberedValue2 == Composer$Companion.Empty) {
                        objRememberedValue2 = new BuyComposerKt$$ExternalSyntheticLambda2(sharedAppState2, 12);
                        gapComposer3.updateRememberedValue(objRememberedValue2);
                    }
                    // Differs from case 1 only in its action tag and its icon content lambda.
                    CardKt.IconButton((Function0) objRememberedValue2, null, false, null, null, FaqListComposerKt._lambda$_1200564215, gapComposer3, 1572864, 62);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope $receiver3 = (RowScope) obj;
                Composer $composer4 = (Composer) obj2;
                int i5 = (Integer) obj3;
                int $dirty4 = i5;
                boolean shouldCompose4 = ($dirty4 & 17) != 16;
                GapComposer gapComposer4 = (GapComposer) $composer4;
                if (gapComposer4.shouldExecute(shouldCompose4, $dirty4 & 1)) {
                    SharedAppState sharedAppState3 = this.appState;
                    // Same caching rule again, and this branch serves every classId other than 0,
                    // 1 and 2.
                    boolean changedInstance3 = gapComposer4.changedInstance(sharedAppState3);
                    Object objRememberedValue3 = gapComposer4.rememberedValue();
                    if (changedInstance3 || objRememberedValue3 == Composer$Companion.Empty) {
                        objRememberedValue3 = new BuyComposerKt$$ExternalSyntheticLambda2(sharedAppState3, 13);
                        gapComposer4.updateRememberedValue(objRememberedValue3);
                    }
                    CardKt.IconButton((Function0) objRememberedValue3, null, false, null, null, FaqListComposerKt._lambda$_295237430, gapComposer4, 1572864, 62);
                } else {
                    gapComposer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
