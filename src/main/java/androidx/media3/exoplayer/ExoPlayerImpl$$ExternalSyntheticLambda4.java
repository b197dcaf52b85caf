/*
 * Listener event for a timeline change or a media item transition. With kind 0, holder is treated
 * as a PlaybackInfo and only the reason reaches onTimelineChanged. With any other kind, holder is
 * treated as the MediaItem and is passed along with the reason.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet$Event;

public final class ExoPlayerImpl$$ExternalSyntheticLambda4 implements ListenerSet$Event {
    public final int kind;
    /**
     * The type of holder depends on kind, and a mismatch throws ClassCastException when invoke
     * runs.
     */
    public final Object holder;
    public final int reason;

    public ExoPlayerImpl$$ExternalSyntheticLambda4(int reason, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                Timeline timeline = ((PlaybackInfo) this.holder).timeline;
                ((Player$Listener) listener).onTimelineChanged(this.reason);
                return;
            default:
                ((Player$Listener) listener).onMediaItemTransition((MediaItem) this.holder, this.reason);
                return;
        }
    }
}
