/*
 * Listener event that carries a new video size. Kind 0 comes from the one-argument constructor and
 * forwards the size to onVideoSizeChanged. Kind 1 comes from the constructor that takes an event
 * time and treats the listener as a MediaMetricsListener. If that listener's pending video format
 * has a height of -1, the entry is replaced with a copy that carries the new width and height.
 */
package androidx.media3.exoplayer;

import androidx.media3.common.Format;
import androidx.media3.common.Format$Builder;
import androidx.media3.common.Player$Listener;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet$Event;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener$EventTime;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;

import com.google.common.base.Splitter;

public final class ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda0 implements ListenerSet$Event {
    public final int kind;
    public final VideoSize videoSize;

    public ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda0(VideoSize videoSize) {
        this.kind = 0;
        this.videoSize = videoSize;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player$Listener) listener).onVideoSizeChanged(this.videoSize);
                return;
            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                MediaMetricsListener mediaMetricsListener = (MediaMetricsListener) analyticsListener;
                // pendingVideoFormat is a Splitter whose trimmer holds the Format. Its limit and
                // strategy are copied into the replacement entry.
                Splitter splitter = mediaMetricsListener.pendingVideoFormat;
                VideoSize videoSize = this.videoSize;
                if (splitter != null) {
                    Format format = (Format) splitter.trimmer;
                    // Fill in the size of a pending video format that has none yet.
                    if (format.height == -1) {
                        // The format is rebuilt through buildUpon instead of being changed in
                        // place. For example, a pending format with height -1 and a size of 1280
                        // by 720 becomes a copy with width 1280 and height 720. A format that
                        // already has a height stays as it is.
                        Format$Builder buildUpon = format.buildUpon();
                        buildUpon.width = videoSize.width;
                        buildUpon.height = videoSize.height;
                        // The listener field is swapped for a new Splitter, so any code still
                        // holding the old entry keeps the old format.
                        mediaMetricsListener.pendingVideoFormat = new Splitter(new Format(buildUpon), splitter.limit, (String) splitter.strategy);
                    }
                }
                int i = videoSize.width;
                return;
        }
    }

    public ExoPlayerImpl$ComponentListener$$ExternalSyntheticLambda0(AnalyticsListener$EventTime eventTime, VideoSize videoSize) {
        // Only the size is stored, and kind 1 selects the metrics branch in invoke.
        this.kind = 1;
        this.videoSize = videoSize;
    }
}
