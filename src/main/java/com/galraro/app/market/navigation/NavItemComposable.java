package com.galraro.app.market.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serving four composable bodies, chosen by classId. 0 and 1 are the icon and label
 * slots; 2 and 3 are the restart blocks installed by NavigationIcon and NavigationLabel.
 */
public final class NavItemComposable implements Function2 {
    public final int classId;
    public final Screen screen;
    public final SharedAppState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        Integer $changed = (Integer) obj2;
        switch (classId) {
            case 0: {
                int intValue = $changed;
                GapComposer gapComposerStartRestartGroup = (GapComposer) $composer;
                // The slot is skipped only when not forced and its flags read 2.
                if (gapComposerStartRestartGroup.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    NavComposerKt.NavigationIcon(this.screen, this.state, gapComposerStartRestartGroup, 0);
                } else {
                    gapComposerStartRestartGroup.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = $changed;
                GapComposer gapComposerStartRestartGroup2 = (GapComposer) $composer;
                if (gapComposerStartRestartGroup2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    NavComposerKt.NavigationLabel(this.screen, this.state, gapComposerStartRestartGroup2, 0);
                } else {
                    gapComposerStartRestartGroup2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                $changed.getClass();
                // updateChangedFlags(1) passes just the force bit. The restarted call must execute
                // and re-compares every argument rather than trusting earlier flags.
                int i2 = Updater.updateChangedFlags(1);
                NavComposerKt.NavigationIcon(this.screen, this.state, $composer, i2);
                break;
            }
            default: {
                $changed.getClass();
                int i3 = Updater.updateChangedFlags(1);
                NavComposerKt.NavigationLabel(this.screen, this.state, $composer, i3);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public NavItemComposable(Screen screen, SharedAppState sharedAppState, int i) {
        this.classId = i;
        this.screen = screen;
        this.state = sharedAppState;
    }

    /**
     * The third argument is not stored; i2 becomes the classId.
     */
    public NavItemComposable(Screen screen, SharedAppState sharedAppState, int i, int i2) {
        this.classId = i2;
        this.screen = screen;
        this.state = sharedAppState;
    }
}
