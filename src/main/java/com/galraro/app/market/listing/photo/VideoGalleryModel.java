package com.galraro.app.market.listing.photo;

import android.os.Build;
import android.view.Surface;

import androidx.compose.ui.node.NodeChain;
import androidx.fragment.app.Fragment$$ExternalSyntheticLambda0;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Format$$ExternalSyntheticLambda0;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaLibraryInfo;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.StuckPlayerDetector$1;
import androidx.media3.common.util.SystemHandlerWrapper;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImpl$MediaSourceHolderSnapshot;
import androidx.media3.exoplayer.ExoPlayerImpl$VirtualDeviceIdChangeListener;
import androidx.media3.exoplayer.ExoPlayerImplInternal;
import androidx.media3.exoplayer.ExoPlayerImplInternal$MediaSourceListUpdateMessage;
import androidx.media3.exoplayer.MediaSourceList$MediaSourceHolder;
import androidx.media3.exoplayer.PlaybackInfo;
import androidx.media3.exoplayer.PlaylistTimeline;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.ShuffleOrder$DefaultShuffleOrder;
import androidx.media3.exoplayer.upstream.BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.RegularImmutableList;

import io.ktor.http.URLParserException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoGalleryModel extends ViewModel {
    public final ExoPlayerImpl exoPlayer;
    public final List videos;

    public VideoGalleryModel(List list, ExoPlayerImpl exoPlayer) {
        list.getClass();
        this.videos = list;
        this.exoPlayer = exoPlayer;
        // Loads the first video before prepare(). With an empty list setIndex returns early and
        // the player is prepared with nothing queued.
        setIndex(0);
        exoPlayer.prepare();
        // 1 is REPEAT_MODE_ONE, so the single queued video loops.
        exoPlayer.setRepeatMode(1);
    }

    // Releases the player and everything it holds.
    public final void onCleared() {
        ExoPlayerImpl exoPlayer = this.exoPlayer;
        exoPlayer.getClass();
        StringBuilder builder = new StringBuilder("Release ")
                .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [AndroidXMedia3/1.9.0] [")
                .append(Util.DEVICE_DEBUG_INFO).append("] [");
        HashSet registeredModules = MediaLibraryInfo.registeredModules;
        String registeredModulesString;
        synchronized (MediaLibraryInfo.class) {
            registeredModulesString = MediaLibraryInfo.registeredModulesString;
        }
        Log.i("ExoPlayerImpl", builder.append(registeredModulesString).append("]").toString());
        // Release must happen on the player's application thread. The remaining steps assume that.
        exoPlayer.verifyApplicationThread();
        exoPlayer.audioBecomingNoisyManager.setEnabled();
        exoPlayer.wakeLockManager.setStayAwake(false);
        exoPlayer.wifiLockManager.setStayAwake(false);
        ExoPlayerImpl$VirtualDeviceIdChangeListener virtualDeviceIdChangeListener = exoPlayer.virtualDeviceIdChangeListener;
        // The virtual device listener is only unregistered on API 34 and above.
        if (virtualDeviceIdChangeListener != null && Build.VERSION.SDK_INT >= 34) {
            ExoPlayerImpl$VirtualDeviceIdChangeListener._access$400(virtualDeviceIdChangeListener);
        }
        // Stops the stuck-player checks first, so none fire while the player is being torn down.
        NodeChain stuckPlayerDetector = exoPlayer.stuckPlayerDetector;
        ((SystemHandlerWrapper) stuckPlayerDetector.head).handler.removeCallbacksAndMessages(null);
        ((ExoPlayerImpl) stuckPlayerDetector.layoutNode)
                .removeListener((StuckPlayerDetector$1) stuckPlayerDetector.sentinelHead);
        ExoPlayerImplInternal internalPlayer = exoPlayer.internalPlayer;
        boolean releasedInTime;
        // The release message is sent at most once, and only while the playback thread is alive.
        // Otherwise release counts as done in time.
        if (!internalPlayer.releasedOnApplicationThread && internalPlayer.playbackLooper.getThread().isAlive()) {
            internalPlayer.releasedOnApplicationThread = true;
            ConditionVariable condition = new ConditionVariable(internalPlayer.clock);
            internalPlayer.handler.obtainMessage(7, condition).sendToTarget();
            // Blocks the calling thread for up to releaseTimeoutMs. The result is false if the
            // playback thread did not confirm in time.
            releasedInTime = condition.blockUninterruptible(internalPlayer.releaseTimeoutMs);
        } else {
            releasedInTime = true;
        }
        if (!releasedInTime) {
            // The timeout has to be reported before the listener set is released on the next line,
            // or no one would receive it.
            exoPlayer.listeners.sendEvent(10, new Format$$ExternalSyntheticLambda0(10));
        }
        exoPlayer.listeners.release();
        exoPlayer.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
        DefaultBandwidthMeter bandwidthMeter = exoPlayer.bandwidthMeter;
        DefaultAnalyticsCollector analyticsCollector = exoPlayer.analyticsCollector;
        CopyOnWriteArrayList handlerAndListeners = (CopyOnWriteArrayList) bandwidthMeter.eventDispatcher.set;
        // CopyOnWriteArrayList iterates a snapshot, so removing entries inside the loop does not
        // throw.
        for (BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener handlerAndListener : (CopyOnWriteArrayList<BandwidthMeter$EventListener$EventDispatcher$HandlerAndListener>) handlerAndListeners) {
            if (handlerAndListener.listener == analyticsCollector) {
                handlerAndListener.released = true;
                handlerAndListeners.remove(handlerAndListener);
            }
        }
        PlaybackInfo playbackInfo = exoPlayer.playbackInfo;
        // While sleeping for offload the stored position is stale, so it is re-estimated before
        // masking.
        if (playbackInfo.sleepingForOffload) {
            exoPlayer.playbackInfo = playbackInfo.copyWithEstimatedPosition();
        }
        // State 1 is idle. The loading period is reset to the current one, with nothing buffered.
        PlaybackInfo idleInfo = ExoPlayerImpl.maskPlaybackState(exoPlayer.playbackInfo, 1);
        exoPlayer.playbackInfo = idleInfo;
        PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
        exoPlayer.playbackInfo = loadingInfo;
        loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
        exoPlayer.playbackInfo.totalBufferedDurationUs = 0L;
        DefaultAnalyticsCollector currentAnalyticsCollector = exoPlayer.analyticsCollector;
        SystemHandlerWrapper handler = currentAnalyticsCollector.handler;
        handler.getClass();
        // Analytics release runs later on the collector's own handler, not inline.
        handler.post(new Fragment$$ExternalSyntheticLambda0(22, currentAnalyticsCollector));
        exoPlayer.removeSurfaceCallbacks();
        Surface ownedSurface = exoPlayer.ownedSurface;
        // Only a surface the player created itself is released here.
        if (ownedSurface != null) {
            ownedSurface.release();
            exoPlayer.ownedSurface = null;
        }
        exoPlayer.currentCueGroup = CueGroup.EMPTY_TIME_ZERO;
        // Set last, after every resource above has been let go.
        exoPlayer.playerReleased = true;
    }

    // Replaces the player's playlist with the video at the given index.
    public final void setIndex(int i) {
        List list = this.videos;
        // An index at or past the end is ignored. A negative index reaches list.get and throws.
        if (i >= list.size()) {
            return;
        }
        MediaItem fromUri = MediaItem.fromUri((String) list.get(i));
        ExoPlayerImpl exoPlayer = this.exoPlayer;
        exoPlayer.getClass();
        RegularImmutableList mediaItems = ImmutableList.of(fromUri);
        exoPlayer.verifyApplicationThread();
        ArrayList mediaSources = new ArrayList<>();
        for (int index = 0; index < mediaItems.size; index++) {
            mediaSources.add(exoPlayer.mediaSourceFactory.createMediaSource((MediaItem) mediaItems.get(index)));
        }
        exoPlayer.verifyApplicationThread();
        exoPlayer.getCurrentWindowIndexInternal(exoPlayer.playbackInfo);
        exoPlayer.getCurrentPosition();
        int pendingOperationAcks = exoPlayer.pendingOperationAcks;
        boolean positionDiscontinuity = true;
        // One more acknowledgement is expected back from the playback thread for this playlist
        // change.
        exoPlayer.pendingOperationAcks = pendingOperationAcks + 1;
        ArrayList mediaSourceHolderSnapshots = exoPlayer.mediaSourceHolderSnapshots;
        // The playlist is replaced, not appended to.
        mediaSourceHolderSnapshots.clear();
        ArrayList holders = new ArrayList<>();
        for (int index = 0; index < mediaSources.size(); index++) {
            MediaSourceList$MediaSourceHolder holder = new MediaSourceList$MediaSourceHolder((BaseMediaSource) mediaSources.get(index),
                    exoPlayer.useLazyPreparation);
            holders.add(holder);
            mediaSourceHolderSnapshots.add(index,
                    new ExoPlayerImpl$MediaSourceHolderSnapshot(holder.uid, holder.mediaSource));
        }
        ShuffleOrder$DefaultShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
        int holderCount = holders.size();
        shuffleOrder.getClass();
        // The new shuffle order is seeded from the old one's random and sized to the new holder
        // count.
        exoPlayer.shuffleOrder = new ShuffleOrder$DefaultShuffleOrder(new Random(shuffleOrder.random.nextLong()))
                .cloneAndInsert(holderCount);
        PlaylistTimeline timeline = new PlaylistTimeline(mediaSourceHolderSnapshots, exoPlayer.shuffleOrder);
        boolean empty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        if (!empty && -1 >= windowCount) {
            throw new URLParserException();
        }
        int firstWindowIndex = timeline.getFirstWindowIndex(exoPlayer.shuffleModeEnabled);
        PlaybackInfo maskedInfo = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, timeline,
                exoPlayer.maskWindowPositionMsOrGetPeriodPositionUs(timeline, firstWindowIndex, -9223372036854775807L));
        int playbackState = maskedInfo.playbackState;
        // An idle player stays idle. Otherwise the state is buffering (2) for a valid first
        // window, or ended (4) for an empty timeline or an index past the end. Index -1 keeps the
        // masked state.
        if (playbackState == 1) {
            playbackState = 1;
        } else if (!timeline.isEmpty()) {
            if (firstWindowIndex != -1) {
                if (firstWindowIndex < windowCount) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
        } else {
            playbackState = 4;
        }
        PlaybackInfo newInfo = ExoPlayerImpl.maskPlaybackState(maskedInfo, playbackState);
        ExoPlayerImplInternal internalPlayer = exoPlayer.internalPlayer;
        // Converting TIME_UNSET keeps it unset, so the playback thread also uses the default
        // position.
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder$DefaultShuffleOrder newShuffleOrder = exoPlayer.shuffleOrder;
        // Message 17 hands the new sources to the playback thread. The masked state below is shown
        // until that thread reports back.
        internalPlayer.handler.obtainMessage(17,
                new ExoPlayerImplInternal$MediaSourceListUpdateMessage(holders, newShuffleOrder, firstWindowIndex, startPositionUs))
                .sendToTarget();
        // A position discontinuity (reason 4) is reported only when the period changes and the old
        // timeline was not empty.
        exoPlayer.updatePlaybackInfo(newInfo, 0,
                exoPlayer.playbackInfo.periodId.periodUid.equals(newInfo.periodId.periodUid)
                || exoPlayer.playbackInfo.timeline.isEmpty() ? false : positionDiscontinuity, 4,
                exoPlayer.getCurrentPositionUsInternal(newInfo), -1, false);
    }
}
