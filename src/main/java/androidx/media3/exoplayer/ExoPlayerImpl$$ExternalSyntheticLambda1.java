/*
 * Listener event and function object that carry one int. invoke picks a path by kind: kind 0
 * passes the int to the audio session id callback, kind 1 passes it to the repeat mode callback,
 * and any other kind writes it into a MediaMetricsListener's discontinuity state. apply ignores
 * its input and returns the stored int.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Player$Listener;
import androidx.media3.common.Player$PositionInfo;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.common.base.Function;

public final class ExoPlayerImpl$$ExternalSyntheticLambda1 implements ListenerSet$Event, Function {
    public final int kind;
    public final int argument;

    public ExoPlayerImpl$$ExternalSyntheticLambda1(AnalyticsListener$EventTime eventTime, int reason,
            Player$PositionInfo oldPosition, Player$PositionInfo newPosition) {
        // This constructor keeps only the reason and fixes kind at 3, so invoke takes the default
        // branch.
        this.kind = 3;
        this.argument = reason;
    }

    @Override
    public Object apply(Object input) {
        // The result is the boxed argument, whatever the input is.
        return this.argument;
    }

    @Override
    public void invoke(Object listener) {
        int i = this.kind;
        int i2 = this.argument;
        switch (i) {
            case 0:
                ((Player$Listener) listener).onAudioSessionIdChanged(i2);
                return;
            case 1:
                ((Player$Listener) listener).onRepeatModeChanged(i2);
                return;
            default:
                // The default branch requires a MediaMetricsListener, so any other
                // AnalyticsListener throws ClassCastException on this cast.
                MediaMetricsListener metricsListener = (MediaMetricsListener) ((AnalyticsListener) listener);
                // A seek discontinuity marks the listener as seeking.
                if (i2 == 1) {
                    metricsListener.isSeeking = true;
                }
                // The reason is stored for every value. A reason of 1 sets both fields, and a
                // later reason overwrites discontinuityReason without clearing isSeeking here.
                metricsListener.discontinuityReason = i2;
                return;
        }
    }

    public ExoPlayerImpl$$ExternalSyntheticLambda1(int value, int kind) {
        this.kind = kind;
        this.argument = value;
    }
}
