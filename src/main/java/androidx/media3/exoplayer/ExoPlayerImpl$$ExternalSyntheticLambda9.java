/*
 * Shares three fields between two roles, and the constructor that was used decides what they hold.
 * As a listener event, it reports a position discontinuity with the reason and the old and new
 * positions. As a critical section, it schedules a transport context again through a log event
 * builder. Calling the method that does not match the constructor throws ClassCastException.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.Player$PositionInfo;
import androidx.media3.common.util.ListenerSet$Event;

import coil3.ImageLoader$Builder;

import com.google.android.datatransport.cct.internal.AutoValue_LogEvent$Builder;
import com.google.android.datatransport.runtime.AutoValue_TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard$CriticalSection;

public final class ExoPlayerImpl$$ExternalSyntheticLambda9 implements ListenerSet$Event,
        SynchronizationGuard$CriticalSection {
    public final int reason;
    public final Object first;
    public final Object second;

    public ExoPlayerImpl$$ExternalSyntheticLambda9(int reason, Player$PositionInfo oldPosition,
            Player$PositionInfo newPosition) {
        this.reason = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    @Override
    public Object execute() {
        ((ImageLoader$Builder) ((AutoValue_LogEvent$Builder) this.first).eventCode).schedule((AutoValue_TransportContext) this.second, this.reason + 1, false);
        // The critical section returns null because it has no result.
        return null;
    }

    @Override
    public void invoke(Object obj) {
        Player$Listener listener = (Player$Listener) obj;
        listener.onPositionDiscontinuity(this.reason, (Player$PositionInfo) this.first, (Player$PositionInfo) this.second);
    }

    public ExoPlayerImpl$$ExternalSyntheticLambda9(AutoValue_LogEvent$Builder builder,
            AutoValue_TransportContext transportContext, int attempt) {
        this.first = builder;
        this.second = transportContext;
        // The attempt count is kept in reason so that execute can add one to it.
        this.reason = attempt;
    }
}
