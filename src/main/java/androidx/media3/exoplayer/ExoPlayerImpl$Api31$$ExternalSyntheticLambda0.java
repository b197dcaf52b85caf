/*
 * Runnable whose two jobs are chosen by kind. Kind 0 creates a media metrics listener for a
 * context, adds it to the player's analytics collector when the flag is set, and assigns its log
 * session id to a PlayerId while holding that PlayerId's lock. Kind 1 passes a coordinator, a
 * report event, its metadata and the flag to a static method of SessionReportingCoordinator.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.metrics.LogSessionId;

import androidx.compose.ui.scrollcapture.ScrollCapture;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.analytics.PlayerId;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ExoPlayerImpl$Api31$$ExternalSyntheticLambda0 implements Runnable {
    public final int kind;
    public final Object first;
    /**
     * For kind 0, the flag decides whether the metrics listener is registered. For kind 1, it is
     * passed through unchanged.
     */
    public final boolean flag;
    public final Object second;
    public final Object third;

    public ExoPlayerImpl$Api31$$ExternalSyntheticLambda0(Context context, boolean z, ExoPlayerImpl exoPlayerImpl, PlayerId playerId) {
        this.kind = 0;
        this.first = context;
        this.flag = z;
        this.second = exoPlayerImpl;
        this.third = playerId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.first;
        boolean z = this.flag;
        Object obj2 = this.second;
        Object obj3 = this.third;
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                MediaMetricsListener mediaMetricsListener = MediaMetricsListener.create(context);
                // When create returns null, the code only logs a warning. No listener is added,
                // and the PlayerId keeps whatever log session id it already had.
                if (mediaMetricsListener == null) {
                    Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The flag controls only the analytics registration. The session id is applied
                // either way.
                if (z) {
                    ((ExoPlayerImpl) obj2).analyticsCollector.listeners.add(mediaMetricsListener);
                }
                LogSessionId sessionId = mediaMetricsListener.getLogSessionId();
                PlayerId playerId = (PlayerId) obj3;
                // Holding the PlayerId's lock keeps this assignment from interleaving with other
                // code that synchronizes on the same PlayerId.
                synchronized (playerId) {
                    ScrollCapture logSessionIdApi31 = playerId.logSessionIdApi31;
                    logSessionIdApi31.setLogSessionId(sessionId);
                }
                return;
            default:
                SessionReportingCoordinator.$r8$lambda$DUwnwpDR4ha4kVUqZB7wdkmMrec((SessionReportingCoordinator) obj, (CrashlyticsReport.Session.Event) obj2, (EventMetadata) obj3, z);
                return;
        }
    }

    public ExoPlayerImpl$Api31$$ExternalSyntheticLambda0(SessionReportingCoordinator sessionReportingCoordinator, CrashlyticsReport.Session.Event event, EventMetadata eventMetadata, boolean z) {
        this.kind = 1;
        this.first = sessionReportingCoordinator;
        this.second = event;
        this.third = eventMetadata;
        this.flag = z;
    }
}
