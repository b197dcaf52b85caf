package com.galraro.app.market.listing.photo;

import androidx.lifecycle.ViewModel;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * Holds the gallery's videos and the one player that shows them; the player lives as long as this
 * model.
 */
public final class VideoGalleryModel extends ViewModel {
    public final ExoPlayer exoPlayer;
    public final List<String> videos;

    public VideoGalleryModel(List<String> list, ExoPlayer exoPlayer) {
        list.getClass();
        this.videos = list;
        this.exoPlayer = exoPlayer;
        // Loads the first video before prepare(). With an empty list setIndex returns early and
        // the player is prepared with nothing queued.
        setIndex(0);
        exoPlayer.prepare();
        // The single queued video loops.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
    }

    // Releases the player and everything it holds.
    @Override
    public void onCleared() {
        exoPlayer.release();
    }

    // Replaces the player's playlist with the video at the given index.
    public final void setIndex(int i) {
        // An index at or past the end is ignored. A negative index reaches list.get and throws.
        if (i >= videos.size()) {
            return;
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(videos.get(i)));
    }
}
