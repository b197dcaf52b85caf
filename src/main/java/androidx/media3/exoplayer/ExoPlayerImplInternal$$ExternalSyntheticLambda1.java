/*
 * Runnable whose three jobs are chosen by kind. Kind 0 reports a renderer's change in ready state
 * through the player's analytics collector, with the renderer index and track type. Kind 1
 * forwards an audio focus change to a wrapped listener. Any other kind records a new audio session
 * id in the player's state holder and queues an event that carries the id in the background.
 */
package androidx.media3.exoplayer;

import android.os.Looper;

import androidx.activity.ComponentActivity$$ExternalSyntheticLambda10;
import androidx.compose.ui.node.RulerTrackingMap;
import androidx.media3.common.audio.AudioFocusRequestCompat$OnAudioFocusChangeListenerHandlerCompat;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.paging.ConflatedEventBus;

import com.google.common.base.Preconditions;

public final class ExoPlayerImplInternal$$ExternalSyntheticLambda1 implements Runnable {
    public final int kind;
    public final Object holder;
    public final int argument;
    public final boolean ready;

    public ExoPlayerImplInternal$$ExternalSyntheticLambda1(ExoPlayerImplInternal exoPlayerImplInternal, int rendererIndex, boolean z) {
        this.kind = 0;
        this.holder = exoPlayerImplInternal;
        this.argument = rendererIndex;
        this.ready = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        int i2 = this.argument;
        Object obj = this.holder;
        switch (i) {
            case 0:
                ExoPlayerImplInternal exoPlayerImplInternal = (ExoPlayerImplInternal) obj;
                DefaultAnalyticsCollector defaultAnalyticsCollector = exoPlayerImplInternal.analyticsCollector;
                // The renderer index selects the renderer whose primary renderer's track type is
                // reported along with the index.
                int trackType = exoPlayerImplInternal.renderers[i2].primaryRenderer.trackType;
                boolean ready = this.ready;
                // The event time comes from the media period that is currently being read.
                AnalyticsListener$EventTime eventTime = defaultAnalyticsCollector.generateReadingMediaPeriodEventTime();
                defaultAnalyticsCollector.sendEvent(eventTime, 1033, listener -> ((AnalyticsListener) listener).onRendererReadyChanged(eventTime, i2, trackType, ready));
                return;
            case 1:
                ((AudioFocusRequestCompat$OnAudioFocusChangeListenerHandlerCompat) obj).listener.onAudioFocusChange(i2);
                return;
            default:
                ExoPlayerImpl$ComponentListener componentListener = (ExoPlayerImpl$ComponentListener) ((ConflatedEventBus) obj).flow;
                String deviceDebugInfo = Util.DEVICE_DEBUG_INFO;
                RulerTrackingMap rulerTrackingMap = componentListener.player.audioSessionIdState;
                // Kind 2 is not 0 or 1, so when this event is invoked it takes the
                // MediaMetricsListener discontinuity branch of
                // ExoPlayerImpl$$ExternalSyntheticLambda1.
                ExoPlayerImpl$$ExternalSyntheticLambda1 audioSessionIdEvent = new ExoPlayerImpl$$ExternalSyntheticLambda1(i2, 2);
                // This must run on the looper of the state holder's handler. Otherwise checkState
                // throws IllegalStateException before any state changes.
                Preconditions.checkState(Looper.myLooper() == ((SystemHandlerWrapper) rulerTrackingMap.values).handler.getLooper());
                // The counter is incremented before the background task that sends the event is
                // queued.
                rulerTrackingMap.size++;
                rulerTrackingMap.runInBackground(new ComponentActivity$$ExternalSyntheticLambda10(11, rulerTrackingMap, audioSessionIdEvent));
                Integer previousValue = (Integer) rulerTrackingMap.layoutNodes;
                // The foreground value is updated with the new id only after the background task
                // has been queued.
                rulerTrackingMap.updateStateInForeground(i2);
                return;
        }
    }

    /**
     * This constructor serves kinds 1 and 2. ready matters only for kind 0, so it is fixed at
     * false here.
     */
    public ExoPlayerImplInternal$$ExternalSyntheticLambda1(int argument, int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
        this.ready = false;
    }
}
