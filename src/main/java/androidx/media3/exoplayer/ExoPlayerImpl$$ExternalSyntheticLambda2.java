/*
 * Listener event that carries one boolean and passes it to the shuffle mode callback when kind is
 * 0, or to the skip silence callback for any other kind.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.util.ListenerSet$Event;

public final class ExoPlayerImpl$$ExternalSyntheticLambda2 implements ListenerSet$Event {
    public final int kind;
    public final boolean enabled;

    public ExoPlayerImpl$$ExternalSyntheticLambda2(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player$Listener) listener).onShuffleModeEnabledChanged(this.enabled);
                return;
            // Every kind other than 0 lands here, not just 1.
            default:
                ((Player$Listener) listener).onSkipSilenceEnabledChanged(this.enabled);
                return;
        }
    }
}
